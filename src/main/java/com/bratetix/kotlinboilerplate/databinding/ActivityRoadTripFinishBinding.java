/*
 * Holds typed references to the views of the road-trip finish screen, so callers reach each view
 * through a final field instead of searching by id. Both inflate overloads create the layout and
 * pass its root to bind. bind can also be called directly on a view that already exists. It looks
 * up all fifteen child views in a fixed order and throws on the first one it cannot find, so it
 * never returns a partly filled binding. After construction the object only holds references, and
 * every field keeps the same value for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityRoadTripFinishBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and is reached only through getRoot, which callers use
   * to display or attach the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout linearLocationTexts;

  @NonNull
  public final LinearLayout linearReceipt;

  @NonNull
  public final LinearLayout linearTimeAndDistance;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textDropLocation;

  @NonNull
  public final TextView textInitialAmount;

  @NonNull
  public final TextView textPickupLocation;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTripSummary;

  @NonNull
  public final TextView textWaitingFee;

  @NonNull
  public final TextView textWaitingTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBelowTimeAndDistance;

  @NonNull
  public final View viewBelowTotal;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found and is not null.
   */
  private ActivityRoadTripFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDone, @NonNull LinearLayout linearLocationTexts,
      @NonNull LinearLayout linearReceipt, @NonNull LinearLayout linearTimeAndDistance,
      @NonNull TextView textDistance, @NonNull TextView textDropLocation,
      @NonNull TextView textInitialAmount, @NonNull TextView textPickupLocation,
      @NonNull TextView textTime, @NonNull TextView textTotal, @NonNull TextView textTripSummary,
      @NonNull TextView textWaitingFee, @NonNull TextView textWaitingTime,
      @NonNull View viewBelowTimeAndDistance, @NonNull View viewBelowTotal) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.linearLocationTexts = linearLocationTexts;
    this.linearReceipt = linearReceipt;
    this.linearTimeAndDistance = linearTimeAndDistance;
    this.textDistance = textDistance;
    this.textDropLocation = textDropLocation;
    this.textInitialAmount = textInitialAmount;
    this.textPickupLocation = textPickupLocation;
    this.textTime = textTime;
    this.textTotal = textTotal;
    this.textTripSummary = textTripSummary;
    this.textWaitingFee = textWaitingFee;
    this.textWaitingTime = textWaitingTime;
    this.viewBelowTimeAndDistance = viewBelowTimeAndDistance;
    this.viewBelowTotal = viewBelowTotal;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored; the narrower return type lets
   * callers skip their own cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityRoadTripFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because the attach step calls
   * addView on it.
   */
  @NonNull
  public static ActivityRoadTripFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below still lets the parent supply layout params during
    // inflation, and bind receives this layout's own root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_road_trip_finish, parent, false);
    // For example, inflate(inflater, null, true) reaches parent.addView with a null parent and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with every id below among its descendants; otherwise this
   * throws instead of returning a binding.
   */
  @NonNull
  public static ActivityRoadTripFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that was not found; when every lookup succeeds the block returns and
    // that code is never reached.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.linear_location_texts;
      LinearLayout linearLocationTexts = ViewBindings.findChildViewById(rootView, id);
      if (linearLocationTexts == null) {
        break missingId;
      }

      id = R.id.linear_receipt;
      LinearLayout linearReceipt = ViewBindings.findChildViewById(rootView, id);
      if (linearReceipt == null) {
        break missingId;
      }

      id = R.id.linear_time_and_distance;
      LinearLayout linearTimeAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (linearTimeAndDistance == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_drop_location;
      TextView textDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (textDropLocation == null) {
        break missingId;
      }

      id = R.id.text_initial_amount;
      TextView textInitialAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInitialAmount == null) {
        break missingId;
      }

      id = R.id.text_pickup_location;
      TextView textPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (textPickupLocation == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_trip_summary;
      TextView textTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (textTripSummary == null) {
        break missingId;
      }

      id = R.id.text_waiting_fee;
      TextView textWaitingFee = ViewBindings.findChildViewById(rootView, id);
      if (textWaitingFee == null) {
        break missingId;
      }

      id = R.id.text_waiting_time;
      TextView textWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (textWaitingTime == null) {
        break missingId;
      }

      id = R.id.view_below_time_and_distance;
      View viewBelowTimeAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTimeAndDistance == null) {
        break missingId;
      }

      id = R.id.view_below_total;
      View viewBelowTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is any other view type, even when
      // all fifteen children were found.
      return new ActivityRoadTripFinishBinding((ConstraintLayout) rootView, buttonDone,
          linearLocationTexts, linearReceipt, linearTimeAndDistance, textDistance, textDropLocation,
          textInitialAmount, textPickupLocation, textTime, textTotal, textTripSummary,
          textWaitingFee, textWaitingTime, viewBelowTimeAndDistance, viewBelowTotal);
    }
    // Only the first missing view is named: if both button_done and text_total are absent, the
    // message reports button_done because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, in package:type/entry form, makes the message readable where the raw
    // integer id would not be.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
