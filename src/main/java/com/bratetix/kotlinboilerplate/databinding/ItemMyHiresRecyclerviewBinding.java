/*
 * Typed view references for one hire row: a status image and nine texts inside a CardView root.
 * inflate produces the root and passes it to bind. bind resolves each child by id in field order
 * and throws on the first one absent. The private constructor just stores the results, so no
 * public field is ever null once a binding exists.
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

/**
 * Binding for item_my_hires_recyclerview: a CardView root with the status dot and the hire
 * texts of one row.
 */
public final class ItemMyHiresRecyclerviewBinding implements ViewBinding {
  /**
   * The card that forms the row. getRoot returns it, and bind casts to CardView, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only ImageView here. Its id must name an ImageView in the layout.
   */
  @NonNull
  public final ImageView imageStatus;

  /**
   * textAmount and every TextView after it must each be present under its own id.
   */
  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDropLocation;

  @NonNull
  public final TextView textMoreDetails;

  @NonNull
  public final TextView textPickLocation;

  @NonNull
  public final TextView textRating;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTripId;

  @NonNull
  public final TextView textVehicleType;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ItemMyHiresRecyclerviewBinding(@NonNull CardView rootView, @NonNull ImageView imageStatus,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textDropLocation,
      @NonNull TextView textMoreDetails, @NonNull TextView textPickLocation,
      @NonNull TextView textRating, @NonNull TextView textStatus, @NonNull TextView textTripId,
      @NonNull TextView textVehicleType) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textDropLocation = textDropLocation;
    this.textMoreDetails = textMoreDetails;
    this.textPickLocation = textPickLocation;
    this.textRating = textRating;
    this.textStatus = textStatus;
    this.textTripId = textTripId;
    this.textVehicleType = textVehicleType;
  }

  /**
   * Returns the CardView type itself, so callers can use card properties without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyHiresRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, which leaves the card detached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ItemMyHiresRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with false, so the card gets layout params but is not added.
    View root = inflater.inflate(R.layout.item_my_hires_recyclerview, parent, false);
    if (attachToParent) {
      // Added by hand after inflating, keeping the params already set on the view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order. The first null breaks out to throw, so a binding always
   * has all ten views.
   */
  @NonNull
  public static ItemMyHiresRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Breaking out keeps id at the failed lookup, which the message below names.
    missingId: {
      // id is assigned before each search so the error can name it.
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_drop_location;
      TextView textDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (textDropLocation == null) {
        break missingId;
      }

      id = R.id.text_more_details;
      TextView textMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (textMoreDetails == null) {
        break missingId;
      }

      id = R.id.text_pick_location;
      TextView textPickLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPickLocation == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_trip_id;
      TextView textTripId = ViewBindings.findChildViewById(rootView, id);
      if (textTripId == null) {
        break missingId;
      }

      // The tenth and last lookup. Getting past it means all ten views were found.
      id = R.id.text_vehicle_type;
      TextView textVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleType == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root must be a CardView for the cast.
      return new ItemMyHiresRecyclerviewBinding((CardView) rootView, imageStatus, textAmount,
          textDate, textDropLocation, textMoreDetails, textPickLocation, textRating, textStatus,
          textTripId, textVehicleType);
    }
    // Full resource name of the view not found, for example ending in id/text_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
