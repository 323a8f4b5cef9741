/*
 * Gives typed access to the views of the fragment_on_taxi_hire_to_customer layout resource.
 * Callers get an instance either by inflating through one of the two inflate methods, both of
 * which finish in bind, or by calling bind on a view they already have. bind fetches fifteen child
 * views by id in a set order and throws, naming the first absent id, as soon as one is missing.
 * When all are found, the private constructor stores them with the root in final fields, so the
 * object always reflects one complete hierarchy.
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

/**
 * Instances exist only through bind, so each public field refers to a view that was present when
 * binding ran.
 */
public final class FragmentOnTaxiHireToCustomerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming view to that class; any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a descendant of rootView located by id, and a view of an unexpected type
   * under that id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button buttonArrived;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonNavigate;

  @NonNull
  public final FrameLayout frameMapContainerTaxiHireToCustomer;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final ImageView imageMyLocation;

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

  /**
   * Stores the arguments as given; all sixteen are already known to be non-null because bind
   * checks them before calling.
   */
  private FragmentOnTaxiHireToCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonArrived, @NonNull Button buttonCancel, @NonNull Button buttonNavigate,
      @NonNull FrameLayout frameMapContainerTaxiHireToCustomer, @NonNull ImageView imageCall,
      @NonNull ImageView imageCustomer, @NonNull ImageView imageMyLocation,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearBottom,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout relativeMap,
      @NonNull TextView textAddress, @NonNull TextView textHireNo,
      @NonNull TextView textPassengerName, @NonNull TextView textSupport) {
    this.rootView = rootView;
    this.buttonArrived = buttonArrived;
    this.buttonCancel = buttonCancel;
    this.buttonNavigate = buttonNavigate;
    this.frameMapContainerTaxiHireToCustomer = frameMapContainerTaxiHireToCustomer;
    this.imageCall = imageCall;
    this.imageCustomer = imageCustomer;
    this.imageMyLocation = imageMyLocation;
    this.linearAddress = linearAddress;
    this.linearBottom = linearBottom;
    this.ratingBar = ratingBar;
    this.relativeMap = relativeMap;
    this.textAddress = textAddress;
    this.textHireNo = textHireNo;
    this.textPassengerName = textPassengerName;
    this.textSupport = textSupport;
  }

  /**
   * Returns the same root on every call, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentOnTaxiHireToCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnTaxiHireToCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach; parent contributes only the root's layout
    // params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_on_taxi_hire_to_customer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a hierarchy inflated elsewhere, provided it holds every required id beneath
   * rootView.
   */
  @NonNull
  public static FragmentOnTaxiHireToCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order, so the earliest missing id wins: if button_cancel and
    // linear_address are both absent, id still holds button_cancel at the break, and the later
    // lookups never run.
    missingId: {
      id = R.id.button_arrived;
      Button buttonArrived = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrived == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_navigate;
      Button buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      id = R.id.frame_map_container_taxi_hire_to_customer;
      FrameLayout frameMapContainerTaxiHireToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainerTaxiHireToCustomer == null) {
        break missingId;
      }

      id = R.id.image_call;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.image_customer;
      ImageView imageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomer == null) {
        break missingId;
      }

      id = R.id.image_my_location;
      ImageView imageMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageMyLocation == null) {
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

      return new FragmentOnTaxiHireToCustomerBinding((ConstraintLayout) rootView, buttonArrived,
          buttonCancel, buttonNavigate, frameMapContainerTaxiHireToCustomer, imageCall,
          imageCustomer, imageMyLocation, linearAddress, linearBottom, ratingBar, relativeMap,
          textAddress, textHireNo, textPassengerName, textSupport);
    }
    // Converts the id to its full resource name so the message is readable; an id these resources
    // do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
