/*
 * Provides the LinearLayout root and two TextViews of layout
 * item_individual_customisation_recyclerview. The root comes from inflate or from a view the
 * caller already has. bind resolves text_customisation_name before text_item_details and returns a
 * binding only when both exist.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemIndividualCustomisationRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCustomisationName;

  @NonNull
  public final TextView textItemDetails;

  private ItemIndividualCustomisationRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCustomisationName, @NonNull TextView textItemDetails) {
    this.rootView = rootView;
    this.textCustomisationName = textCustomisationName;
    this.textItemDetails = textItemDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndividualCustomisationRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndividualCustomisationRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_individual_customisation_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so the code after the labelled block can name the view that
   * was missing. With two children, the reported name is text_customisation_name whenever that one
   * is absent, whatever the state of text_item_details.
   */
  @NonNull
  public static ItemIndividualCustomisationRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.text_customisation_name;
      TextView textCustomisationName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomisationName == null) {
        break missingId;
      }

      id = R.id.text_item_details;
      TextView textItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (textItemDetails == null) {
        break missingId;
      }

      return new ItemIndividualCustomisationRecyclerviewBinding((LinearLayout) rootView,
          textCustomisationName, textItemDetails);
    }
    // Runs only after a break; getResources().getResourceName gives the package:id/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
