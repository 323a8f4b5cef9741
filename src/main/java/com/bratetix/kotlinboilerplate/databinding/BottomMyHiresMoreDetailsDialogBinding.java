/*
 * Connects the bottom_my_hires_more_details_dialog layout to typed references for its card,
 * images, row containers, text views and one plain View. The inflate overloads create the view
 * tree and pass it to bind. bind checks each required id in sequence, stops at the first one it
 * cannot find, and reports that id's resource name in a NullPointerException. When all lookups
 * succeed, the private constructor copies the found views into public final fields, and getRoot
 * returns the ConstraintLayout they were found under. The fields never change after construction,
 * and the binding keeps no other state.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * Because the constructor is private and only bind calls it, any instance a caller holds has had
 * each of its 27 views confirmed present.
 */
public final class BottomMyHiresMoreDetailsDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, held privately and returned by getRoot; it is cast to
   * ConstraintLayout only at construction time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is final and assigned exactly once; bind does not build an
   * instance unless the matching lookup returned a view.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final ImageView imageBottomSheetSlide;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final ImageView imagePick;

  @NonNull
  public final LinearLayout linearBonusPayment;

  @NonNull
  public final LinearLayout linearMyTripIncome;

  @NonNull
  public final LinearLayout linearPaymentType;

  @NonNull
  public final LinearLayout linearPickupPayment;

  @NonNull
  public final LinearLayout linearTripDate;

  @NonNull
  public final LinearLayout linearWaitingFee;

  @NonNull
  public final TextView textBonusPayment;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDiscountApplied;

  @NonNull
  public final TextView textDropAddress;

  @NonNull
  public final TextView textMyHireSummary;

  @NonNull
  public final TextView textMyTripIncome;

  @NonNull
  public final TextView textOrderFare;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textPickAddress;

  @NonNull
  public final TextView textPickupPayment;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalDistance;

  @NonNull
  public final TextView textTotalTime;

  @NonNull
  public final TextView textTotalWaitingFee;

  @NonNull
  public final TextView textTotalWaitingTime;

  @NonNull
  public final TextView textTripId;

  /**
   * Declared as plain View, so the lookup for view_one succeeds for any widget type carrying that
   * id; callers get only the View API here without casting.
   */
  @NonNull
  public final View viewOne;

  /**
   * The argument order matches the lookup order in bind; the assignments do no checking of their
   * own, so correctness relies on bind having rejected missing views.
   */
  private BottomMyHiresMoreDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOne, @NonNull ImageView imageBottomSheetSlide,
      @NonNull ImageView imageDrop, @NonNull ImageView imagePick,
      @NonNull LinearLayout linearBonusPayment, @NonNull LinearLayout linearMyTripIncome,
      @NonNull LinearLayout linearPaymentType, @NonNull LinearLayout linearPickupPayment,
      @NonNull LinearLayout linearTripDate, @NonNull LinearLayout linearWaitingFee,
      @NonNull TextView textBonusPayment, @NonNull TextView textDate,
      @NonNull TextView textDiscountApplied, @NonNull TextView textDropAddress,
      @NonNull TextView textMyHireSummary, @NonNull TextView textMyTripIncome,
      @NonNull TextView textOrderFare, @NonNull TextView textPaymentType,
      @NonNull TextView textPickAddress, @NonNull TextView textPickupPayment,
      @NonNull TextView textTotal, @NonNull TextView textTotalDistance,
      @NonNull TextView textTotalTime, @NonNull TextView textTotalWaitingFee,
      @NonNull TextView textTotalWaitingTime, @NonNull TextView textTripId, @NonNull View viewOne) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.imageBottomSheetSlide = imageBottomSheetSlide;
    this.imageDrop = imageDrop;
    this.imagePick = imagePick;
    this.linearBonusPayment = linearBonusPayment;
    this.linearMyTripIncome = linearMyTripIncome;
    this.linearPaymentType = linearPaymentType;
    this.linearPickupPayment = linearPickupPayment;
    this.linearTripDate = linearTripDate;
    this.linearWaitingFee = linearWaitingFee;
    this.textBonusPayment = textBonusPayment;
    this.textDate = textDate;
    this.textDiscountApplied = textDiscountApplied;
    this.textDropAddress = textDropAddress;
    this.textMyHireSummary = textMyHireSummary;
    this.textMyTripIncome = textMyTripIncome;
    this.textOrderFare = textOrderFare;
    this.textPaymentType = textPaymentType;
    this.textPickAddress = textPickAddress;
    this.textPickupPayment = textPickupPayment;
    this.textTotal = textTotal;
    this.textTotalDistance = textTotalDistance;
    this.textTotalTime = textTotalTime;
    this.textTotalWaitingFee = textTotalWaitingFee;
    this.textTotalWaitingTime = textTotalWaitingTime;
    this.textTripId = textTripId;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMyHiresMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMyHiresMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that parent, while
    // attach stays false so the call returns the root itself; addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.bottom_my_hires_more_details_dialog, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is invoked on it
    // without a check and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes bind throw, and that exception propagates out
    // of this method.
    return bind(root);
  }

  @NonNull
  public static BottomMyHiresMoreDetailsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that isn't found.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failing view; for example,
    // if card_one and image_bottom_sheet_slide are found but image_drop is missing, the block
    // exits with id set to R.id.image_drop, and the later lookups never run.
    missingId: {
      id = R.id.card_one;
      // ViewBindings.findChildViewById searches beneath rootView; because only the first failure
      // is reported, the order of these blocks decides which id appears in the error when more
      // than one is missing.
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.image_bottom_sheet_slide;
      ImageView imageBottomSheetSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetSlide == null) {
        break missingId;
      }

      id = R.id.image_drop;
      ImageView imageDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageDrop == null) {
        break missingId;
      }

      id = R.id.image_pick;
      ImageView imagePick = ViewBindings.findChildViewById(rootView, id);
      if (imagePick == null) {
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

      id = R.id.linear_payment_type;
      LinearLayout linearPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (linearPaymentType == null) {
        break missingId;
      }

      id = R.id.linear_pickup_payment;
      LinearLayout linearPickupPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearPickupPayment == null) {
        break missingId;
      }

      id = R.id.linear_trip_date;
      LinearLayout linearTripDate = ViewBindings.findChildViewById(rootView, id);
      if (linearTripDate == null) {
        break missingId;
      }

      id = R.id.linear_waiting_fee;
      LinearLayout linearWaitingFee = ViewBindings.findChildViewById(rootView, id);
      if (linearWaitingFee == null) {
        break missingId;
      }

      id = R.id.text_bonus_payment;
      TextView textBonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (textBonusPayment == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_discount_applied;
      TextView textDiscountApplied = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountApplied == null) {
        break missingId;
      }

      id = R.id.text_drop_address;
      TextView textDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDropAddress == null) {
        break missingId;
      }

      id = R.id.text_my_hire_summary;
      TextView textMyHireSummary = ViewBindings.findChildViewById(rootView, id);
      if (textMyHireSummary == null) {
        break missingId;
      }

      id = R.id.text_my_trip_income;
      TextView textMyTripIncome = ViewBindings.findChildViewById(rootView, id);
      if (textMyTripIncome == null) {
        break missingId;
      }

      id = R.id.text_order_fare;
      TextView textOrderFare = ViewBindings.findChildViewById(rootView, id);
      if (textOrderFare == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      id = R.id.text_pick_address;
      TextView textPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPickAddress == null) {
        break missingId;
      }

      id = R.id.text_pickup_payment;
      TextView textPickupPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPickupPayment == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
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

      id = R.id.text_trip_id;
      TextView textTripId = ViewBindings.findChildViewById(rootView, id);
      if (textTripId == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Only reachable after all lookups returned views, which is why the constructor can take
      // them as @NonNull without rechecking.
      return new BottomMyHiresMoreDetailsDialogBinding((ConstraintLayout) rootView, cardOne,
          imageBottomSheetSlide, imageDrop, imagePick, linearBonusPayment, linearMyTripIncome,
          linearPaymentType, linearPickupPayment, linearTripDate, linearWaitingFee,
          textBonusPayment, textDate, textDiscountApplied, textDropAddress, textMyHireSummary,
          textMyTripIncome, textOrderFare, textPaymentType, textPickAddress, textPickupPayment,
          textTotal, textTotalDistance, textTotalTime, textTotalWaitingFee,
          textTotalWaitingTime, textTripId, viewOne);
    }
    // Resolves the failing numeric id to its package:type/entry resource name for the message;
    // reached only through a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind and of both inflate overloads; a layout edit
    // that removes or renames any of these ids shows up as this exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
