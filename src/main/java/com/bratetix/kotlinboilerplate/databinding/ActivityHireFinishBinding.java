/*
 * Binds the hire-finish layout, rooted at a LinearLayout, to 23 typed fields: buttons, a feedback
 * input, a ScaleRatingBar, LinearLayout groups and TextViews. inflate builds the tree from
 * R.layout.activity_hire_finish and hands it to bind. bind checks each required ID in turn and
 * builds the instance only if every view was found. Because the constructor is private and bind
 * rejects any null, every public field of a returned binding refers to a view inside the tree
 * getRoot returns. This layout has no included header binding.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityHireFinishBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGoToHome;

  @NonNull
  public final Button buttonSkipRating;

  @NonNull
  public final Button buttonSubmitRating;

  @NonNull
  public final EditText editFeedback;

  /**
   * Declared as LinearLayout, so the view carrying each of these IDs must be a LinearLayout.
   * findChildViewById's generic result is cast at the assignment in bind, so another widget type
   * fails there with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout linearBonusPayment;

  @NonNull
  public final LinearLayout linearMyTripIncome;

  @NonNull
  public final LinearLayout linearPickupPayment;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final LinearLayout linearWaitingFee;

  /**
   * The rating_bar view must be a com.willy.ratingbar ScaleRatingBar for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView textBonusPayment;

  @NonNull
  public final TextView textCollectAmount;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textMyTripIncome;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textPickupPayment;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalDistance;

  @NonNull
  public final TextView textTotalTime;

  @NonNull
  public final TextView textTotalWaitingFee;

  @NonNull
  public final TextView textTotalWaitingTime;

  @NonNull
  public final TextView textTripNo;

  /**
   * Argument order must match both these assignments and the call at the end of bind. Many
   * arguments share the TextView type, so swapping two still compiles but wires the wrong views to
   * the fields.
   */
  private ActivityHireFinishBinding(@NonNull LinearLayout rootView, @NonNull Button buttonGoToHome,
      @NonNull Button buttonSkipRating, @NonNull Button buttonSubmitRating,
      @NonNull EditText editFeedback, @NonNull LinearLayout linearBonusPayment,
      @NonNull LinearLayout linearMyTripIncome, @NonNull LinearLayout linearPickupPayment,
      @NonNull LinearLayout linearRating, @NonNull LinearLayout linearWaitingFee,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView textBonusPayment,
      @NonNull TextView textCollectAmount, @NonNull TextView textCustomer,
      @NonNull TextView textCustomerName, @NonNull TextView textMyTripIncome,
      @NonNull TextView textPaymentType, @NonNull TextView textPickupPayment,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalDistance,
      @NonNull TextView textTotalTime, @NonNull TextView textTotalWaitingFee,
      @NonNull TextView textTotalWaitingTime, @NonNull TextView textTripNo) {
    this.rootView = rootView;
    this.buttonGoToHome = buttonGoToHome;
    this.buttonSkipRating = buttonSkipRating;
    this.buttonSubmitRating = buttonSubmitRating;
    this.editFeedback = editFeedback;
    this.linearBonusPayment = linearBonusPayment;
    this.linearMyTripIncome = linearMyTripIncome;
    this.linearPickupPayment = linearPickupPayment;
    this.linearRating = linearRating;
    this.linearWaitingFee = linearWaitingFee;
    this.ratingBar = ratingBar;
    this.textBonusPayment = textBonusPayment;
    this.textCollectAmount = textCollectAmount;
    this.textCustomer = textCustomer;
    this.textCustomerName = textCustomerName;
    this.textMyTripIncome = textMyTripIncome;
    this.textPaymentType = textPaymentType;
    this.textPickupPayment = textPickupPayment;
    this.textTotalAmount = textTotalAmount;
    this.textTotalDistance = textTotalDistance;
    this.textTotalTime = textTotalTime;
    this.textTotalWaitingFee = textTotalWaitingFee;
    this.textTotalWaitingTime = textTotalWaitingTime;
    this.textTripNo = textTripNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHireFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the LinearLayout root gets no parent layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHireFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root, not parent; parent
    // only supplies layout params. When attachToParent is true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hire_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHireFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. With 23 lookups in sequence, a layout missing both
    // linear_rating and text_trip_no reports linear_rating, because the break happens at the first
    // null and the rest are never searched.
    missingId: {
      id = R.id.button_go_to_home;
      Button buttonGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToHome == null) {
        break missingId;
      }

      id = R.id.button_skip_rating;
      Button buttonSkipRating = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipRating == null) {
        break missingId;
      }

      id = R.id.button_submit_rating;
      Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitRating == null) {
        break missingId;
      }

      id = R.id.edit_feedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.linear_bonus_payment;
      LinearLayout linearBonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearBonusPayment == null) {
        break missingId;
      }

      id = R.id.linear_my_trip_income;
      LinearLayout linearMyTripIncome = ViewBindings.findChildViewById(rootView, id);
      if (linearMyTripIncome == null) {
        break missingId;
      }

      id = R.id.linear_pickup_payment;
      LinearLayout linearPickupPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearPickupPayment == null) {
        break missingId;
      }

      id = R.id.linear_rating;
      LinearLayout linearRating = ViewBindings.findChildViewById(rootView, id);
      if (linearRating == null) {
        break missingId;
      }

      id = R.id.linear_waiting_fee;
      LinearLayout linearWaitingFee = ViewBindings.findChildViewById(rootView, id);
      if (linearWaitingFee == null) {
        break missingId;
      }

      // Checked like the other views: the lookup only confirms that a view with this ID exists
      // under rootView and has the declared type.
      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_bonus_payment;
      TextView textBonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (textBonusPayment == null) {
        break missingId;
      }

      id = R.id.text_collect_amount;
      TextView textCollectAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCollectAmount == null) {
        break missingId;
      }

      id = R.id.text_customer;
      TextView textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_my_trip_income;
      TextView textMyTripIncome = ViewBindings.findChildViewById(rootView, id);
      if (textMyTripIncome == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      id = R.id.text_pickup_payment;
      TextView textPickupPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPickupPayment == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.text_total_distance;
      TextView textTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDistance == null) {
        break missingId;
      }

      id = R.id.text_total_time;
      TextView textTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTime == null) {
        break missingId;
      }

      id = R.id.text_total_waiting_fee;
      TextView textTotalWaitingFee = ViewBindings.findChildViewById(rootView, id);
      if (textTotalWaitingFee == null) {
        break missingId;
      }

      id = R.id.text_total_waiting_time;
      TextView textTotalWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (textTotalWaitingTime == null) {
        break missingId;
      }

      id = R.id.text_trip_no;
      TextView textTripNo = ViewBindings.findChildViewById(rootView, id);
      if (textTripNo == null) {
        break missingId;
      }

      // Only reached when all 23 lookups returned non-null. The cast assumes the view given to
      // bind is this layout's LinearLayout root; a different root type throws ClassCastException.
      return new ActivityHireFinishBinding((LinearLayout) rootView, buttonGoToHome, buttonSkipRating,
          buttonSubmitRating, editFeedback, linearBonusPayment, linearMyTripIncome,
          linearPickupPayment, linearRating, linearWaitingFee, ratingBar, textBonusPayment,
          textCollectAmount, textCustomer, textCustomerName, textMyTripIncome, textPaymentType,
          textPickupPayment, textTotalAmount, textTotalDistance, textTotalTime, textTotalWaitingFee,
          textTotalWaitingTime, textTripNo);
    }
    // Example message: "Missing required view with ID:
    // com.bratetix.kotlinboilerplate:id/text_trip_no".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. Callers that want to handle a missing view must catch
    // NullPointerException, whose message carries the resource name of the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
