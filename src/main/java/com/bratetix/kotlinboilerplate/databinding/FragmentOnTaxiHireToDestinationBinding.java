/*
 * Holds typed references to the ConstraintLayout root of layout
 * fragment_on_taxi_hire_to_destination and sixteen required views inside it. Both inflate
 * overloads build the tree and pass it to bind, and a caller that already has the tree can call
 * bind directly. bind resolves the sixteen IDs in field order and reaches the private constructor
 * only when every lookup succeeds; otherwise it throws, naming the first ID that was not found.
 * Each field is set once, and nothing else is stored.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class FragmentOnTaxiHireToDestinationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which returns the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null from construction on, since bind calls the constructor only
   * after all sixteen lookups have returned a view.
   */
  @NonNull
  public final Button buttonEnd;

  @NonNull
  public final Button buttonNavigate;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final FrameLayout frameMapContainerTaxiHireToDestination;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ImageView imageMeter;

  @NonNull
  public final ImageView imageMyLocation;

  @NonNull
  public final ImageView imagePassenger;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeMap;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textHireNo;

  @NonNull
  public final TextView textPassengerName;

  @NonNull
  public final TextView textSupport;

  private FragmentOnTaxiHireToDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnd, @NonNull Button buttonNavigate, @NonNull Button buttonStart,
      @NonNull FrameLayout frameMapContainerTaxiHireToDestination, @NonNull ImageView imageCall,
      @NonNull ImageView imageMeter, @NonNull ImageView imageMyLocation,
      @NonNull ImageView imagePassenger, @NonNull LinearLayout linearAddress,
      @NonNull LinearLayout linearBottom, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout relativeMap, @NonNull TextView textAddress,
      @NonNull TextView textHireNo, @NonNull TextView textPassengerName,
      @NonNull TextView textSupport) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonNavigate = buttonNavigate;
    this.buttonStart = buttonStart;
    this.frameMapContainerTaxiHireToDestination = frameMapContainerTaxiHireToDestination;
    this.imageCall = imageCall;
    this.imageMeter = imageMeter;
    this.imageMyLocation = imageMyLocation;
    this.imagePassenger = imagePassenger;
    this.linearAddress = linearAddress;
    this.linearBottom = linearBottom;
    this.ratingBar = ratingBar;
    this.relativeMap = relativeMap;
    this.textAddress = textAddress;
    this.textHireNo = textHireNo;
    this.textPassengerName = textPassengerName;
    this.textSupport = textSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and the view is
   * left unattached.
   */
  @NonNull
  public static FragmentOnTaxiHireToDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the View returned is this layout's root rather than
   * parent, then adds it with addView if attachToParent is true. Passing parent when not attaching
   * still lets LayoutInflater build the root's layout params. Attaching requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentOnTaxiHireToDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_taxi_hire_to_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each ID in id just before its lookup; ViewBindings.findChildViewById searches the
   * root's children, not the root itself. A null result breaks out of the block with id still
   * naming that view, and every later lookup is skipped. Example: with button_end and
   * button_navigate found but button_start absent, id is R.id.button_start and only that view is
   * reported.
   */
  @NonNull
  public static FragmentOnTaxiHireToDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Success returns from inside this labelled block, so the code after it runs only on a break,
    // that is, only on failure.
    missingId: {
      id = R.id.button_end;
      Button buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.button_navigate;
      Button buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.frame_map_container_taxi_hire_to_destination;
      FrameLayout frameMapContainerTaxiHireToDestination = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainerTaxiHireToDestination == null) {
        break missingId;
      }

      id = R.id.image_call;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.image_meter;
      ImageView imageMeter = ViewBindings.findChildViewById(rootView, id);
      if (imageMeter == null) {
        break missingId;
      }

      id = R.id.image_my_location;
      ImageView imageMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageMyLocation == null) {
        break missingId;
      }

      id = R.id.image_passenger;
      ImageView imagePassenger = ViewBindings.findChildViewById(rootView, id);
      if (imagePassenger == null) {
        break missingId;
      }

      id = R.id.linear_address;
      LinearLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.relative_map;
      RelativeLayout relativeMap = ViewBindings.findChildViewById(rootView, id);
      if (relativeMap == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_hire_no;
      TextView textHireNo = ViewBindings.findChildViewById(rootView, id);
      if (textHireNo == null) {
        break missingId;
      }

      id = R.id.text_passenger_name;
      TextView textPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerName == null) {
        break missingId;
      }

      id = R.id.text_support;
      TextView textSupport = ViewBindings.findChildViewById(rootView, id);
      if (textSupport == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // then fails with ClassCastException instead of the missing-view error.
      return new FragmentOnTaxiHireToDestinationBinding((ConstraintLayout) rootView, buttonEnd,
          buttonNavigate, buttonStart, frameMapContainerTaxiHireToDestination, imageCall,
          imageMeter, imageMyLocation, imagePassenger, linearAddress, linearBottom, ratingBar,
          relativeMap, textAddress, textHireNo, textPassengerName, textSupport);
    }
    // Converts the int ID to its resource name in the form package:id/entry, so the message names
    // the view, for example one ending in id/button_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
