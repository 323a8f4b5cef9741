/*
 * Binds the meter bottom-sheet layout, whose CoordinatorLayout root holds fourteen required
 * children: two buttons, a switch, a Lottie animation view, five TickerViews, text views,
 * containers and a plain View. Both inflate overloads pass the inflated tree to bind, which
 * resolves the children one by one and throws NullPointerException naming the first id not found
 * under the root. A binding is built only once all fourteen lookups succeed, so callers can use
 * every field without null checks.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;
import com.robinhood.ticker.TickerView;

/**
 * All fields are final and set once in the constructor; rootView is private and reached through
 * getRoot.
 */
public final class PartialCommonBottomSheetMeterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonEndHireBottom;

  @NonNull
  public final Button buttonEndHireTop;

  @NonNull
  public final TextView labelTotalTripFare;

  @NonNull
  public final LinearLayoutCompat linearMeterContentContainer;

  /**
   * This field is typed as the framework LinearLayout, unlike linearMeterContentContainer, which
   * is a LinearLayoutCompat; each lookup result is cast to whichever type is declared.
   */
  @NonNull
  public final LinearLayout linearWaitingStatusChangingContainer;

  @NonNull
  public final LottieAnimationView lottieAnimationWaitingStatusIndicator;

  @NonNull
  public final SwitchCompat switchCalculateWaitingTime;

  @NonNull
  public final TextView textRoadTripStatus;

  /**
   * The five TickerView fields share one type, so only the id used in bind decides which field
   * gets which view.
   */
  @NonNull
  public final TickerView tickerViewTotalDistance;

  @NonNull
  public final TickerView tickerViewTotalFare;

  @NonNull
  public final TickerView tickerViewTotalTripTime;

  @NonNull
  public final TickerView tickerViewTotalWaitingFee;

  @NonNull
  public final TickerView tickerViewTotalWaitingTime;

  /**
   * Declared as a plain View, so whatever view carries view_drag_image_view is accepted without a
   * cast failing.
   */
  @NonNull
  public final View viewDragImageView;

  /**
   * Fifteen positional parameters with repeated types; bind must pass them in this exact order,
   * since swapping two TickerViews or two Buttons compiles but wires the wrong view to a field.
   */
  private PartialCommonBottomSheetMeterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonEndHireBottom, @NonNull Button buttonEndHireTop,
      @NonNull TextView labelTotalTripFare,
      @NonNull LinearLayoutCompat linearMeterContentContainer,
      @NonNull LinearLayout linearWaitingStatusChangingContainer,
      @NonNull LottieAnimationView lottieAnimationWaitingStatusIndicator,
      @NonNull SwitchCompat switchCalculateWaitingTime, @NonNull TextView textRoadTripStatus,
      @NonNull TickerView tickerViewTotalDistance, @NonNull TickerView tickerViewTotalFare,
      @NonNull TickerView tickerViewTotalTripTime, @NonNull TickerView tickerViewTotalWaitingFee,
      @NonNull TickerView tickerViewTotalWaitingTime, @NonNull View viewDragImageView) {
    this.rootView = rootView;
    this.buttonEndHireBottom = buttonEndHireBottom;
    this.buttonEndHireTop = buttonEndHireTop;
    this.labelTotalTripFare = labelTotalTripFare;
    this.linearMeterContentContainer = linearMeterContentContainer;
    this.linearWaitingStatusChangingContainer = linearWaitingStatusChangingContainer;
    this.lottieAnimationWaitingStatusIndicator = lottieAnimationWaitingStatusIndicator;
    this.switchCalculateWaitingTime = switchCalculateWaitingTime;
    this.textRoadTripStatus = textRoadTripStatus;
    this.tickerViewTotalDistance = tickerViewTotalDistance;
    this.tickerViewTotalFare = tickerViewTotalFare;
    this.tickerViewTotalTripTime = tickerViewTotalTripTime;
    this.tickerViewTotalWaitingFee = tickerViewTotalWaitingFee;
    this.tickerViewTotalWaitingTime = tickerViewTotalWaitingTime;
    this.viewDragImageView = viewDragImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as a CoordinatorLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static PartialCommonBottomSheetMeterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCommonBottomSheetMeterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below is the only attach step, and it
    // dereferences parent, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.partial_common_bottom_sheet_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCommonBottomSheetMeterBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Ids are checked in alphabetical order of their names, so when several are missing the
    // message names the alphabetically first, for example button_end_hire_top before
    // ticker_view_total_fare.
    missingId: {
      id = R.id.button_end_hire_bottom;
      Button buttonEndHireBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndHireBottom == null) {
        break missingId;
      }

      id = R.id.button_end_hire_top;
      Button buttonEndHireTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndHireTop == null) {
        break missingId;
      }

      id = R.id.label_total_trip_fare;
      TextView labelTotalTripFare = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalTripFare == null) {
        break missingId;
      }

      id = R.id.linear_meter_content_container;
      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // an incompatible class under this id throws ClassCastException here instead of reaching the
      // null check.
      LinearLayoutCompat linearMeterContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearMeterContentContainer == null) {
        break missingId;
      }

      id = R.id.linear_waiting_status_changing_container;
      LinearLayout linearWaitingStatusChangingContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearWaitingStatusChangingContainer == null) {
        break missingId;
      }

      id = R.id.lottie_animation_waiting_status_indicator;
      LottieAnimationView lottieAnimationWaitingStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationWaitingStatusIndicator == null) {
        break missingId;
      }

      id = R.id.switch_calculate_waiting_time;
      SwitchCompat switchCalculateWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (switchCalculateWaitingTime == null) {
        break missingId;
      }

      id = R.id.text_road_trip_status;
      TextView textRoadTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (textRoadTripStatus == null) {
        break missingId;
      }

      id = R.id.ticker_view_total_distance;
      TickerView tickerViewTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTotalDistance == null) {
        break missingId;
      }

      id = R.id.ticker_view_total_fare;
      TickerView tickerViewTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTotalFare == null) {
        break missingId;
      }

      id = R.id.ticker_view_total_trip_time;
      TickerView tickerViewTotalTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTotalTripTime == null) {
        break missingId;
      }

      id = R.id.ticker_view_total_waiting_fee;
      TickerView tickerViewTotalWaitingFee = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTotalWaitingFee == null) {
        break missingId;
      }

      id = R.id.ticker_view_total_waiting_time;
      TickerView tickerViewTotalWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tickerViewTotalWaitingTime == null) {
        break missingId;
      }

      id = R.id.view_drag_image_view;
      // With a plain View type, this lookup can only fail because the view is absent, never
      // because of its class.
      View viewDragImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewDragImageView == null) {
        break missingId;
      }

      // Reached only when all fourteen locals are non-null; the root cast then throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new PartialCommonBottomSheetMeterBinding((CoordinatorLayout) rootView,
          buttonEndHireBottom, buttonEndHireTop, labelTotalTripFare, linearMeterContentContainer,
          linearWaitingStatusChangingContainer, lottieAnimationWaitingStatusIndicator,
          switchCalculateWaitingTime, textRoadTripStatus, tickerViewTotalDistance,
          tickerViewTotalFare, tickerViewTotalTripTime, tickerViewTotalWaitingFee,
          tickerViewTotalWaitingTime, viewDragImageView);
    }
    // Runs after any break, when id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
