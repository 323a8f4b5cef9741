/*
 * Holds the inflated vehicle-model card and its text child, found once at bind time rather than by
 * later lookups. The inflate overloads produce the view tree and bind checks it, throwing
 * NullPointerException with the resource name when text_model is not found below the root.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemSelectVehicleModelRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textModel;

  /**
   * The constructor is private, so instances come only from bind, after the child has been found.
   */
  private ItemSelectVehicleModelRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull TextView textModel) {
    this.rootView = rootView;
    this.textModel = textModel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVehicleModelRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-specific LayoutParams are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVehicleModelRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_vehicle_model_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVehicleModelRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.text_model;
      TextView textModel = ViewBindings.findChildViewById(rootView, id);
      if (textModel == null) {
        break missingId;
      }

      // The cast of the root to CardView throws ClassCastException if the layout root is another
      // type; the child check runs first.
      return new ItemSelectVehicleModelRecyclerviewBinding((CardView) rootView, textModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
