/*
 * Gives typed access to the views of the fragment_on_delivery_to_customer layout resource, so
 * callers never look views up by id themselves. Both inflate methods end in bind, and a view
 * inflated elsewhere can also go straight to bind. bind looks up fifteen child views by id in a
 * fixed order. Only when all fifteen are found does it build the object through the private
 * constructor; otherwise it throws, naming the first id it could not find. Every reference is
 * final, so the set of views is fixed for the life of the object.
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
 * Holds one final reference per required view plus the root, and instances come only from bind, so
 * a caller holding one can use every field without null checks.
 */
public final class FragmentOnDeliveryToCustomerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so a root of
   * any other type makes bind fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is a descendant of rootView found by its own id; if the view
   * under that id has a different type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonArrived;

  @NonNull
  public final Button buttonEnd;

  @NonNull
  public final Button buttonNavigate;

  @NonNull
  public final FrameLayout frameMapContainerDeliveryToCustomer;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ImageView imageCustomer;

  @NonNull
  public final ImageView imageMyLocation;

  @NonNull
  public final ImageView imageReceipt;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeMap;

  @NonNull
  public final TextView textCustomerAddress;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textSupport;

  /**
   * Does no checking of its own and relies on bind having already found and null-checked all
   * sixteen arguments.
   */
  private FragmentOnDeliveryToCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonArrived, @NonNull Button buttonEnd, @NonNull Button buttonNavigate,
      @NonNull FrameLayout frameMapContainerDeliveryToCustomer, @NonNull ImageView imageCall,
      @NonNull ImageView imageCustomer, @NonNull ImageView imageMyLocation,
      @NonNull ImageView imageReceipt, @NonNull LinearLayout linearBottom,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout relativeMap,
      @NonNull TextView textCustomerAddress, @NonNull TextView textCustomerName,
      @NonNull TextView textOrderNo, @NonNull TextView textSupport) {
    this.rootView = rootView;
    this.buttonArrived = buttonArrived;
    this.buttonEnd = buttonEnd;
    this.buttonNavigate = buttonNavigate;
    this.frameMapContainerDeliveryToCustomer = frameMapContainerDeliveryToCustomer;
    this.imageCall = imageCall;
    this.imageCustomer = imageCustomer;
    this.imageMyLocation = imageMyLocation;
    this.imageReceipt = imageReceipt;
    this.linearBottom = linearBottom;
    this.ratingBar = ratingBar;
    this.relativeMap = relativeMap;
    this.textCustomerAddress = textCustomerAddress;
    this.textCustomerName = textCustomerName;
    this.textOrderNo = textOrderNo;
    this.textSupport = textSupport;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and hands back the same instance on
   * every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root stays detached
   * and gets no layout params from a container.
   */
  @NonNull
  public static FragmentOnDeliveryToCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDeliveryToCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only lets it build layout params for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_on_delivery_to_customer, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains every required id, whether or not it came from inflate; the
   * lookups search the descendants of rootView.
   */
  @NonNull
  public static FragmentOnDeliveryToCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the message names the earliest:
    // if button_end and image_call are both missing, id still holds button_end when the break
    // fires, and the later lookups never run.
    missingId: {
      id = R.id.button_arrived;
      Button buttonArrived = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrived == null) {
        break missingId;
      }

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

      id = R.id.frame_map_container_delivery_to_customer;
      FrameLayout frameMapContainerDeliveryToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainerDeliveryToCustomer == null) {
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

      id = R.id.image_receipt;
      ImageView imageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imageReceipt == null) {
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

      id = R.id.text_customer_address;
      TextView textCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerAddress == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_order_no;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.text_support;
      TextView textSupport = ViewBindings.findChildViewById(rootView, id);
      if (textSupport == null) {
        break missingId;
      }

      return new FragmentOnDeliveryToCustomerBinding((ConstraintLayout) rootView, buttonArrived,
          buttonEnd, buttonNavigate, frameMapContainerDeliveryToCustomer, imageCall, imageCustomer,
          imageMyLocation, imageReceipt, linearBottom, ratingBar, relativeMap, textCustomerAddress,
          textCustomerName, textOrderNo, textSupport);
    }
    // Turns the integer id into its full resource name for a readable message; an id these
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
