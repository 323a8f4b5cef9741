/*
 * Binds a vehicle-class summary card, exposing two ImageViews and two TextViews found below a
 * CardView root. Either inflate path ends in bind, which checks the four children in order and
 * stops at the first absent one, throwing NullPointerException with its resource name. A returned
 * binding therefore has all five references non-null.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemVehicleClassSummaryRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageEndArrow;

  @NonNull
  public final ImageView imageVehicle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * The two ImageView and two TextView parameters share types, so a swapped argument in bind would
   * still compile; the order must match the fields being assigned.
   */
  private ItemVehicleClassSummaryRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imageEndArrow, @NonNull ImageView imageVehicle,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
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
  public static ItemVehicleClassSummaryRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleClassSummaryRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_class_summary_recyclerview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleClassSummaryRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // The order is image_end_arrow, image_vehicle, text_description, text_title. With both images
    // present and text_description missing, the break leaves id at text_description, so that name
    // is reported even if text_title is also missing.
    missingId: {
      id = R.id.image_end_arrow;
      ImageView imageEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageEndArrow == null) {
        break missingId;
      }

      id = R.id.image_vehicle;
      ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicle == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemVehicleClassSummaryRecyclerviewBinding((CardView) rootView, imageEndArrow,
          imageVehicle, textDescription, textTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
