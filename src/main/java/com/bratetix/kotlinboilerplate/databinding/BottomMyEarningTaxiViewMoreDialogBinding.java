/*
 * Binds the bottom_my_earning_taxi_view_more_dialog layout to typed view references. The inflate
 * overloads turn the layout resource into a view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order, and only when every lookup succeeds does it call the
 * private constructor, which stores the views in public final fields. A caller therefore gets
 * either a binding whose view fields are all non-null, or a NullPointerException naming the first
 * id that was absent. Apart from these references and the root returned by getRoot, the binding
 * holds no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads also go
 * through bind; every instance has therefore passed the full id check.
 */
public final class BottomMyEarningTaxiViewMoreDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public view field below, it is final and set once in the constructor; bind never
   * passes null here because it breaks out on the first lookup that fails.
   */
  @NonNull
  public final ImageView imageBottomSheetSlide;

  @NonNull
  public final LinearLayout linearBaseFee;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearDistanceCharge;

  @NonNull
  public final LinearLayout linearGrossFee;

  @NonNull
  public final LinearLayout linearMyIncome;

  @NonNull
  public final LinearLayout linearPatpatCommission;

  @NonNull
  public final LinearLayout linearPayableOrReceivable;

  @NonNull
  public final LinearLayout linearPerKmBonus;

  @NonNull
  public final LinearLayout linearPickupBonus;

  @NonNull
  public final LinearLayout linearWaitingCharge;

  @NonNull
  public final TextView textBaseFee;

  @NonNull
  public final TextView textCash;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textDistanceCharge;

  @NonNull
  public final TextView textGrossFee;

  @NonNull
  public final TextView textMyIncome;

  @NonNull
  public final TextView textPatpatCommission;

  @NonNull
  public final TextView textPayableOrReceivable;

  @NonNull
  public final TextView textPayableOrReceivableTitle;

  @NonNull
  public final TextView textPerKmBonus;

  @NonNull
  public final TextView textPickupBonus;

  @NonNull
  public final TextView textWaitingCharge;

  /**
   * The parameters follow the same order as the lookups in bind, and each is assigned to its field
   * without checks, so non-null values depend entirely on bind having verified them first.
   */
  private BottomMyEarningTaxiViewMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomSheetSlide, @NonNull LinearLayout linearBaseFee,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearDiscount,
      @NonNull LinearLayout linearDistanceCharge, @NonNull LinearLayout linearGrossFee,
      @NonNull LinearLayout linearMyIncome, @NonNull LinearLayout linearPatpatCommission,
      @NonNull LinearLayout linearPayableOrReceivable, @NonNull LinearLayout linearPerKmBonus,
      @NonNull LinearLayout linearPickupBonus, @NonNull LinearLayout linearWaitingCharge,
      @NonNull TextView textBaseFee, @NonNull TextView textCash, @NonNull TextView textDiscount,
      @NonNull TextView textDistanceCharge, @NonNull TextView textGrossFee,
      @NonNull TextView textMyIncome, @NonNull TextView textPatpatCommission,
      @NonNull TextView textPayableOrReceivable, @NonNull TextView textPayableOrReceivableTitle,
      @NonNull TextView textPerKmBonus, @NonNull TextView textPickupBonus,
      @NonNull TextView textWaitingCharge) {
    this.rootView = rootView;
    this.imageBottomSheetSlide = imageBottomSheetSlide;
    this.linearBaseFee = linearBaseFee;
    this.linearCash = linearCash;
    this.linearDiscount = linearDiscount;
    this.linearDistanceCharge = linearDistanceCharge;
    this.linearGrossFee = linearGrossFee;
    this.linearMyIncome = linearMyIncome;
    this.linearPatpatCommission = linearPatpatCommission;
    this.linearPayableOrReceivable = linearPayableOrReceivable;
    this.linearPerKmBonus = linearPerKmBonus;
    this.linearPickupBonus = linearPickupBonus;
    this.linearWaitingCharge = linearWaitingCharge;
    this.textBaseFee = textBaseFee;
    this.textCash = textCash;
    this.textDiscount = textDiscount;
    this.textDistanceCharge = textDistanceCharge;
    this.textGrossFee = textGrossFee;
    this.textMyIncome = textMyIncome;
    this.textPatpatCommission = textPatpatCommission;
    this.textPayableOrReceivable = textPayableOrReceivable;
    this.textPayableOrReceivableTitle = textPayableOrReceivableTitle;
    this.textPerKmBonus = textPerKmBonus;
    this.textPickupBonus = textPickupBonus;
    this.textWaitingCharge = textWaitingCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMyEarningTaxiViewMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMyEarningTaxiViewMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attach is always
    // false; attaching is done below with addView so the binding wraps the inflated root instead
    // of the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.bottom_my_earning_taxi_view_more_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so an id missing from the layout surfaces here as an exception thrown
    // out of inflate.
    return bind(root);
  }

  @NonNull
  public static BottomMyEarningTaxiViewMoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that isn't found.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed;
    // for example, if image_bottom_sheet_slide and linear_base_fee are found but linear_cash is
    // not, control leaves the block with id equal to R.id.linear_cash, and the message names that
    // resource.
    missingId: {
      id = R.id.image_bottom_sheet_slide;
      // ViewBindings.findChildViewById searches below rootView; because only the first failure is
      // reported, the order of these checks decides which id appears when several are missing.
      ImageView imageBottomSheetSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetSlide == null) {
        break missingId;
      }

      id = R.id.linear_base_fee;
      LinearLayout linearBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (linearBaseFee == null) {
        break missingId;
      }

      id = R.id.linear_cash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linear_discount;
      LinearLayout linearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscount == null) {
        break missingId;
      }

      id = R.id.linear_distance_charge;
      LinearLayout linearDistanceCharge = ViewBindings.findChildViewById(rootView, id);
      if (linearDistanceCharge == null) {
        break missingId;
      }

      id = R.id.linear_gross_fee;
      LinearLayout linearGrossFee = ViewBindings.findChildViewById(rootView, id);
      if (linearGrossFee == null) {
        break missingId;
      }

      id = R.id.linear_my_income;
      LinearLayout linearMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (linearMyIncome == null) {
        break missingId;
      }

      id = R.id.linear_patpat_commission;
      LinearLayout linearPatpatCommission = ViewBindings.findChildViewById(rootView, id);
      if (linearPatpatCommission == null) {
        break missingId;
      }

      id = R.id.linear_payable_or_receivable;
      LinearLayout linearPayableOrReceivable = ViewBindings.findChildViewById(rootView, id);
      if (linearPayableOrReceivable == null) {
        break missingId;
      }

      id = R.id.linear_per_km_bonus;
      LinearLayout linearPerKmBonus = ViewBindings.findChildViewById(rootView, id);
      if (linearPerKmBonus == null) {
        break missingId;
      }

      id = R.id.linear_pickup_bonus;
      LinearLayout linearPickupBonus = ViewBindings.findChildViewById(rootView, id);
      if (linearPickupBonus == null) {
        break missingId;
      }

      id = R.id.linear_waiting_charge;
      LinearLayout linearWaitingCharge = ViewBindings.findChildViewById(rootView, id);
      if (linearWaitingCharge == null) {
        break missingId;
      }

      id = R.id.text_base_fee;
      TextView textBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (textBaseFee == null) {
        break missingId;
      }

      id = R.id.text_cash;
      TextView textCash = ViewBindings.findChildViewById(rootView, id);
      if (textCash == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_distance_charge;
      TextView textDistanceCharge = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceCharge == null) {
        break missingId;
      }

      id = R.id.text_gross_fee;
      TextView textGrossFee = ViewBindings.findChildViewById(rootView, id);
      if (textGrossFee == null) {
        break missingId;
      }

      id = R.id.text_my_income;
      TextView textMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (textMyIncome == null) {
        break missingId;
      }

      id = R.id.text_patpat_commission;
      TextView textPatpatCommission = ViewBindings.findChildViewById(rootView, id);
      if (textPatpatCommission == null) {
        break missingId;
      }

      id = R.id.text_payable_or_receivable;
      TextView textPayableOrReceivable = ViewBindings.findChildViewById(rootView, id);
      if (textPayableOrReceivable == null) {
        break missingId;
      }

      id = R.id.text_payable_or_receivable_title;
      TextView textPayableOrReceivableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPayableOrReceivableTitle == null) {
        break missingId;
      }

      id = R.id.text_per_km_bonus;
      TextView textPerKmBonus = ViewBindings.findChildViewById(rootView, id);
      if (textPerKmBonus == null) {
        break missingId;
      }

      id = R.id.text_pickup_bonus;
      TextView textPickupBonus = ViewBindings.findChildViewById(rootView, id);
      if (textPickupBonus == null) {
        break missingId;
      }

      id = R.id.text_waiting_charge;
      TextView textWaitingCharge = ViewBindings.findChildViewById(rootView, id);
      if (textWaitingCharge == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new BottomMyEarningTaxiViewMoreDialogBinding((ConstraintLayout) rootView,
          imageBottomSheetSlide, linearBaseFee, linearCash, linearDiscount, linearDistanceCharge,
          linearGrossFee, linearMyIncome, linearPatpatCommission, linearPayableOrReceivable,
          linearPerKmBonus, linearPickupBonus, linearWaitingCharge, textBaseFee, textCash,
          textDiscount, textDistanceCharge, textGrossFee, textMyIncome, textPatpatCommission,
          textPayableOrReceivable, textPayableOrReceivableTitle, textPerKmBonus, textPickupBonus,
          textWaitingCharge);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this runs only after a break, so id has always been assigned by now.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
