/*
 * Gives typed access to the brand text inside an inflated card layout for a vehicle-brand list
 * item. Either inflate overload ends in bind, which resolves the one child under the root.
 * Instances exist only after that check passes, and a missing child raises NullPointerException
 * naming its resource.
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

public final class ItemSelectVehicleBrandRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textBrand;

  private ItemSelectVehicleBrandRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull TextView textBrand) {
    this.rootView = rootView;
    this.textBrand = textBrand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVehicleBrandRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the layout root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVehicleBrandRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so parent only supplies LayoutParams unless attachToParent
    // asks for addView, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_vehicle_brand_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVehicleBrandRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.text_brand;
      TextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      return new ItemSelectVehicleBrandRecyclerviewBinding((CardView) rootView, textBrand);
    }
    // Reached only after a break, with id set to text_brand, the sole child checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
