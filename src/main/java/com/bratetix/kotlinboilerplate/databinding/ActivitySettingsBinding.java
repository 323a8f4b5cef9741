/*
 * Wraps the views of the activity_settings layout in typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand it to bind, and
 * bind can also be called directly on a tree that is already built. bind finds nine required views
 * plus the included header, wraps that header in its own binding class, and passes everything to
 * the private constructor. The object never changes after construction, and getRoot returns the
 * same view the fields were found under. If any required view is absent, binding stops with a
 * NullPointerException that names that view's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAddVehicle;

  @NonNull
  public final CardView cardMyVehicleDetails;

  @NonNull
  public final CardView cardSelectYourVehicle;

  @NonNull
  public final ImageView imageAddVehicle;

  @NonNull
  public final ImageView imageMyVehicleDetails;

  @NonNull
  public final ImageView imageSelectYourVehicle;

  /**
   * Holds a binding object for the included header rather than a raw View, so the header's inner
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TextView textAddVehicle;

  @NonNull
  public final TextView textMyVehicleDetails;

  @NonNull
  public final TextView textSelectYourVehicle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what the
   * NonNull annotations on these fields rely on.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAddVehicle, @NonNull CardView cardMyVehicleDetails,
      @NonNull CardView cardSelectYourVehicle, @NonNull ImageView imageAddVehicle,
      @NonNull ImageView imageMyVehicleDetails, @NonNull ImageView imageSelectYourVehicle,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TextView textAddVehicle, @NonNull TextView textMyVehicleDetails,
      @NonNull TextView textSelectYourVehicle) {
    this.rootView = rootView;
    this.cardAddVehicle = cardAddVehicle;
    this.cardMyVehicleDetails = cardMyVehicleDetails;
    this.cardSelectYourVehicle = cardSelectYourVehicle;
    this.imageAddVehicle = imageAddVehicle;
    this.imageMyVehicleDetails = imageMyVehicleDetails;
    this.imageSelectYourVehicle = imageSelectYourVehicle;
    this.partialIncludedHeader = partialIncludedHeader;
    this.textAddVehicle = textAddVehicle;
    this.textMyVehicleDetails = textMyVehicleDetails;
    this.textSelectYourVehicle = textSelectYourVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below, so bind always receives the
    // inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every path through this block either returns a finished binding or breaks out, so the code
    // after the block runs only when a lookup failed, with id still set to that view's id.
    missingId: {
      id = R.id.card_add_vehicle;
      CardView cardAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardAddVehicle == null) {
        break missingId;
      }

      id = R.id.card_my_vehicle_details;
      CardView cardMyVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardMyVehicleDetails == null) {
        break missingId;
      }

      id = R.id.card_select_your_vehicle;
      CardView cardSelectYourVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectYourVehicle == null) {
        break missingId;
      }

      id = R.id.image_add_vehicle;
      ImageView imageAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageAddVehicle == null) {
        break missingId;
      }

      id = R.id.image_my_vehicle_details;
      ImageView imageMyVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageMyVehicleDetails == null) {
        break missingId;
      }

      id = R.id.image_select_your_vehicle;
      ImageView imageSelectYourVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectYourVehicle == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The included header is wrapped as soon as it is found, before the text lookups below it
      // run.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.text_add_vehicle;
      TextView textAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textAddVehicle == null) {
        break missingId;
      }

      id = R.id.text_my_vehicle_details;
      TextView textMyVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (textMyVehicleDetails == null) {
        break missingId;
      }

      id = R.id.text_select_your_vehicle;
      TextView textSelectYourVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectYourVehicle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three CardViews, three ImageViews
      // and three TextViews share types, so a swap would still compile and bind the wrong views.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, cardAddVehicle,
          cardMyVehicleDetails, cardSelectYourVehicle, imageAddVehicle, imageMyVehicleDetails,
          imageSelectYourVehicle, binding_partialIncludedHeader, textAddVehicle,
          textMyVehicleDetails, textSelectYourVehicle);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    // For example, if card_add_vehicle is found but card_my_vehicle_details is not, id still holds
    // R.id.card_my_vehicle_details here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
