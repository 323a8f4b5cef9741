/*
 * Gives typed access to the views of the fragment_on_delivery_to_store layout resource. The
 * inflate methods create the view hierarchy and pass it on to bind, and bind can also take a view
 * inflated by other means. bind resolves fifteen children by id one after another and stops at the
 * first one missing, throwing with that id's resource name. On success it passes the root and
 * every child to the private constructor, which stores them in final fields.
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
 * Every instance wraps one fully resolved hierarchy; since bind is the only way to create one,
 * none of the public fields is ever null.
 */
public final class FragmentOnDeliveryToStoreBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so this layout's root has to be one for
   * binding to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are descendants of rootView matched by id; a view of a different type under
   * the same id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button buttonNavigate;

  @NonNull
  public final Button buttonPickup;

  @NonNull
  public final Button buttonWaiting;

  @NonNull
  public final FrameLayout frameMapContainerDeliveryToStore;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ImageView imageMyLocation;

  @NonNull
  public final ImageView imageReceipt;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout relativeMap;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textStoreAddress;

  @NonNull
  public final TextView textStoreName;

  @NonNull
  public final TextView textSupport;

  /**
   * Only bind calls this, after it has null-checked each of the sixteen arguments.
   */
  private FragmentOnDeliveryToStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNavigate, @NonNull Button buttonPickup, @NonNull Button buttonWaiting,
      @NonNull FrameLayout frameMapContainerDeliveryToStore, @NonNull ImageView imageCall,
      @NonNull ImageView imageMyLocation, @NonNull ImageView imageReceipt,
      @NonNull ImageView imageStore, @NonNull LinearLayout linearBottom,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout relativeMap,
      @NonNull TextView textOrderNo, @NonNull TextView textStoreAddress,
      @NonNull TextView textStoreName, @NonNull TextView textSupport) {
    this.rootView = rootView;
    this.buttonNavigate = buttonNavigate;
    this.buttonPickup = buttonPickup;
    this.buttonWaiting = buttonWaiting;
    this.frameMapContainerDeliveryToStore = frameMapContainerDeliveryToStore;
    this.imageCall = imageCall;
    this.imageMyLocation = imageMyLocation;
    this.imageReceipt = imageReceipt;
    this.imageStore = imageStore;
    this.linearBottom = linearBottom;
    this.ratingBar = ratingBar;
    this.relativeMap = relativeMap;
    this.textOrderNo = textOrderNo;
    this.textStoreAddress = textStoreAddress;
    this.textStoreName = textStoreName;
    this.textSupport = textSupport;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than the plain View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the new root is not placed in any
   * container.
   */
  @NonNull
  public static FragmentOnDeliveryToStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnDeliveryToStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; parent is used only to build the root's layout
    // params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_on_delivery_to_store, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, so it can bind a hierarchy inflated by other code as long as
   * all fifteen ids are present.
   */
  @NonNull
  public static FragmentOnDeliveryToStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported: with both button_pickup and
    // image_store absent, the break fires at button_pickup while id still holds that value, and
    // image_store is never looked up.
    missingId: {
      id = R.id.button_navigate;
      Button buttonNavigate = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigate == null) {
        break missingId;
      }

      id = R.id.button_pickup;
      Button buttonPickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickup == null) {
        break missingId;
      }

      id = R.id.button_waiting;
      Button buttonWaiting = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaiting == null) {
        break missingId;
      }

      id = R.id.frame_map_container_delivery_to_store;
      FrameLayout frameMapContainerDeliveryToStore = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainerDeliveryToStore == null) {
        break missingId;
      }

      id = R.id.image_call;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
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

      id = R.id.image_store;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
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

      id = R.id.text_order_no;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_support;
      TextView textSupport = ViewBindings.findChildViewById(rootView, id);
      if (textSupport == null) {
        break missingId;
      }

      return new FragmentOnDeliveryToStoreBinding((ConstraintLayout) rootView, buttonNavigate,
          buttonPickup, buttonWaiting, frameMapContainerDeliveryToStore, imageCall, imageMyLocation,
          imageReceipt, imageStore, linearBottom, ratingBar, relativeMap, textOrderNo,
          textStoreAddress, textStoreName, textSupport);
    }
    // Resolves the stored id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
