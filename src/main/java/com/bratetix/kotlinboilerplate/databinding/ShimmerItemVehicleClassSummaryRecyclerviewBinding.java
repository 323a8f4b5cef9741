/*
 * Binds the shimmer_item_vehicle_class_summary_recyclerview layout, whose root CardView holds four
 * required child views typed as plain View. Both inflate overloads inflate the layout, optionally
 * add it to the parent, and pass the root to bind. bind looks up the children in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ShimmerItemVehicleClassSummaryRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: the layout's root is itself the cardview.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final View imageEndArrow;

  @NonNull
  public final View imageVehicle;

  @NonNull
  public final View textDescription;

  @NonNull
  public final View textTitle;

  private ShimmerItemVehicleClassSummaryRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull CardView cardview, @NonNull View imageEndArrow, @NonNull View imageVehicle,
      @NonNull View textDescription, @NonNull View textTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageEndArrow = imageEndArrow;
    this.imageVehicle = imageVehicle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemVehicleClassSummaryRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemVehicleClassSummaryRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens separately below;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.shimmer_item_vehicle_class_summary_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemVehicleClassSummaryRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast, not searched for; a root that is not a CardView throws
      // ClassCastException here.
      CardView cardview = (CardView) rootView;

      // Each id is assigned before its lookup, so after a break it names the view that was
      // missing. Lookups stop at the first miss, in the order image_end_arrow, image_vehicle,
      // text_description, text_title.
      id = R.id.image_end_arrow;
      View imageEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageEndArrow == null) {
        break missingId;
      }

      id = R.id.image_vehicle;
      View imageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicle == null) {
        break missingId;
      }

      id = R.id.text_description;
      View textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ShimmerItemVehicleClassSummaryRecyclerviewBinding((CardView) rootView, cardview,
          imageEndArrow, imageVehicle, textDescription, textTitle);
    }
    // Example: if image_end_arrow is found but image_vehicle is not, id is R.id.image_vehicle, and
    // the message ends with its full name in package:id/image_vehicle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
