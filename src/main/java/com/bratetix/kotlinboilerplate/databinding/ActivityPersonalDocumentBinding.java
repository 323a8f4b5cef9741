/*
 * Binds the activity_personal_document layout, which pairs five cards with five images, plus a
 * button, a linear layout and an included header. bind walks thirteen ids in a fixed order, stops
 * at the first one not found and reports its resource name. It wraps the included header through
 * that layout's own bind. Only when all thirteen succeed is the root cast and the private
 * constructor called, so a returned instance has every field set to a non-null view.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityPersonalDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddVehicle;

  @NonNull
  public final CardView cardLicenseBack;

  @NonNull
  public final CardView cardLicenseFront;

  @NonNull
  public final CardView cardNicBack;

  @NonNull
  public final CardView cardNicFront;

  @NonNull
  public final CardView cardProfilePicture;

  @NonNull
  public final ImageView imageLicenseBack;

  @NonNull
  public final ImageView imageLicenseFront;

  @NonNull
  public final ImageView imageNicBack;

  @NonNull
  public final ImageView imageNicFront;

  @NonNull
  public final ImageView imageProfilePicture;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The header is exposed as its binding, so its views are reached through partialIncludedHeader
   * rather than by id lookups on this root.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Called only from bind, after every lookup has returned non-null. Many parameters share a type,
   * so swapping two CardView or ImageView arguments in bind would compile and silently bind the
   * wrong views.
   */
  private ActivityPersonalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddVehicle, @NonNull CardView cardLicenseBack,
      @NonNull CardView cardLicenseFront, @NonNull CardView cardNicBack,
      @NonNull CardView cardNicFront, @NonNull CardView cardProfilePicture,
      @NonNull ImageView imageLicenseBack, @NonNull ImageView imageLicenseFront,
      @NonNull ImageView imageNicBack, @NonNull ImageView imageNicFront,
      @NonNull ImageView imageProfilePicture, @NonNull LinearLayout linearLayout,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader) {
    this.rootView = rootView;
    this.buttonAddVehicle = buttonAddVehicle;
    this.cardLicenseBack = cardLicenseBack;
    this.cardLicenseFront = cardLicenseFront;
    this.cardNicBack = cardNicBack;
    this.cardNicFront = cardNicFront;
    this.cardProfilePicture = cardProfilePicture;
    this.imageLicenseBack = imageLicenseBack;
    this.imageLicenseFront = imageLicenseFront;
    this.imageNicBack = imageNicBack;
    this.imageNicFront = imageNicFront;
    this.imageProfilePicture = imageProfilePicture;
    this.linearLayout = linearLayout;
    this.partialIncludedHeader = partialIncludedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent's layout params but is never attached by the inflater
    // itself; the flag check below decides that. With the single-argument overload the parent is
    // null, so the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.activity_personal_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order. If card_nic_back and image_nic_front are both absent, id
    // still holds R.id.card_nic_back at the break, since card_nic_back is checked fourth and
    // image_nic_front tenth. Only that one is reported.
    missingId: {
      id = R.id.button_add_vehicle;
      Button buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVehicle == null) {
        break missingId;
      }

      id = R.id.card_license_back;
      CardView cardLicenseBack = ViewBindings.findChildViewById(rootView, id);
      if (cardLicenseBack == null) {
        break missingId;
      }

      id = R.id.card_license_front;
      CardView cardLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (cardLicenseFront == null) {
        break missingId;
      }

      id = R.id.card_nic_back;
      CardView cardNicBack = ViewBindings.findChildViewById(rootView, id);
      if (cardNicBack == null) {
        break missingId;
      }

      id = R.id.card_nic_front;
      CardView cardNicFront = ViewBindings.findChildViewById(rootView, id);
      if (cardNicFront == null) {
        break missingId;
      }

      id = R.id.card_profile_picture;
      CardView cardProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (cardProfilePicture == null) {
        break missingId;
      }

      id = R.id.image_license_back;
      ImageView imageLicenseBack = ViewBindings.findChildViewById(rootView, id);
      if (imageLicenseBack == null) {
        break missingId;
      }

      id = R.id.image_license_front;
      ImageView imageLicenseFront = ViewBindings.findChildViewById(rootView, id);
      if (imageLicenseFront == null) {
        break missingId;
      }

      id = R.id.image_nic_back;
      ImageView imageNicBack = ViewBindings.findChildViewById(rootView, id);
      if (imageNicBack == null) {
        break missingId;
      }

      id = R.id.image_nic_front;
      ImageView imageNicFront = ViewBindings.findChildViewById(rootView, id);
      if (imageNicFront == null) {
        break missingId;
      }

      id = R.id.image_profile_picture;
      ImageView imageProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePicture == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The header is the last lookup, so its nested bind runs only after all twelve views before
      // it were found.
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      // Arguments line up with the constructor's parameters one for one. The cast to
      // ConstraintLayout is the only check left, and a different root type fails with
      // ClassCastException instead of the message below.
      return new ActivityPersonalDocumentBinding((ConstraintLayout) rootView, buttonAddVehicle,
          cardLicenseBack, cardLicenseFront, cardNicBack, cardNicFront, cardProfilePicture,
          imageLicenseBack, imageLicenseFront, imageNicBack, imageNicFront, imageProfilePicture,
          linearLayout, binding_partialIncludedHeader);
    }
    // Reached only through a break, so id names the first absent view; getResourceName renders it
    // as the package name followed by id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
