/*
 * Binds the activity_on_road_trip layout: a start button, a map frame, a locate image and two
 * included sub-layouts, each sub-layout exposed through its own binding type. inflate builds the
 * tree and defers to bind, which checks the ids one after another. bind wraps each included
 * layout's root with that layout's own bind before moving on, and builds the object only when all
 * five are found.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityOnRoadTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStartRoadTrip;

  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final ImageView imageLocateCurrentLocation;

  /**
   * Holds a nested binding rather than a raw View, so the included layout's own views are reached
   * through this object.
   */
  @NonNull
  public final PartialCommonBottomSheetMeterBinding includeBottomMeter;

  @NonNull
  public final PartialLayoutInsideTopBackBinding includedTopNavigation;

  private ActivityOnRoadTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonStartRoadTrip, @NonNull FrameLayout frameMapContainer,
      @NonNull ImageView imageLocateCurrentLocation,
      @NonNull PartialCommonBottomSheetMeterBinding includeBottomMeter,
      @NonNull PartialLayoutInsideTopBackBinding includedTopNavigation) {
    this.rootView = rootView;
    this.buttonStartRoadTrip = buttonStartRoadTrip;
    this.frameMapContainer = frameMapContainer;
    this.imageLocateCurrentLocation = imageLocateCurrentLocation;
    this.includeBottomMeter = includeBottomMeter;
    this.includedTopNavigation = includedTopNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnRoadTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnRoadTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hard-wiring the inflater's attach flag to false lets the code below decide, while passing
    // the parent still gives the root layout params sized for it. attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_on_road_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnRoadTripBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters for error reporting. If both the map frame and the locate image are absent, id
    // holds R.id.frame_map_container when the break happens, so only that name appears in the
    // message.
    missingId: {
      id = R.id.button_start_road_trip;
      Button buttonStartRoadTrip = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartRoadTrip == null) {
        break missingId;
      }

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.image_locate_current_location;
      ImageView imageLocateCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocateCurrentLocation == null) {
        break missingId;
      }

      id = R.id.include_bottom_meter;
      View includeBottomMeter = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomMeter == null) {
        break missingId;
      }
      // The nested bind runs here, before the next lookup, so any failure inside the included
      // layout surfaces before included_top_navigation is even searched for.
      PartialCommonBottomSheetMeterBinding binding_includeBottomMeter = PartialCommonBottomSheetMeterBinding.bind(includeBottomMeter);

      id = R.id.included_top_navigation;
      View includedTopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includedTopNavigation == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_includedTopNavigation = PartialLayoutInsideTopBackBinding.bind(includedTopNavigation);

      // The cast to ConstraintLayout comes only after every lookup passes, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityOnRoadTripBinding((ConstraintLayout) rootView, buttonStartRoadTrip,
          frameMapContainer, imageLocateCurrentLocation, binding_includeBottomMeter,
          binding_includedTopNavigation);
    }
    // getResourceName turns the int id into a package:type/entry string, such as
    // id/button_start_road_trip preceded by the package name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
