/*
 * Gives typed access to the 22 child views of the activity_delivery_finish layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes its root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind resolves every id in the same
 * order as the fields, stops at the first one that is absent and throws a NullPointerException
 * that names it. A returned instance therefore always has every field set. The layout has no
 * included sub-binding here, so every field is a plain view reference.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityDeliveryFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSkipRating;

  @NonNull
  public final Button buttonSubmitRating;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final ImageView imagePaymentType;

  /**
   * The four linear* fields are typed LinearLayout, so bind needs views of exactly that kind under
   * their ids, not just any view.
   */
  @NonNull
  public final LinearLayout linearDeliveryFee;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearSubTotal;

  @NonNull
  public final LinearLayout linearTax;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Only located by bind; nothing here sets an adapter or layout manager, so the caller must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textCollectCashFrom;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textCustomerNameBottom;

  @NonNull
  public final TextView textDeliveryFee;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textOrderNoBottom;

  @NonNull
  public final TextView textPayment;

  @NonNull
  public final TextView textStoreName;

  @NonNull
  public final TextView textSubTotal;

  @NonNull
  public final TextView textTax;

  @NonNull
  public final TextView textTotal;

  private ActivityDeliveryFinishBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSkipRating, @NonNull Button buttonSubmitRating,
      @NonNull EditText editFeedback, @NonNull ImageView imagePaymentType,
      @NonNull LinearLayout linearDeliveryFee, @NonNull LinearLayout linearDiscount,
      @NonNull LinearLayout linearSubTotal, @NonNull LinearLayout linearTax,
      @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView recyclerview,
      @NonNull TextView textCollectCashFrom, @NonNull TextView textCustomerName,
      @NonNull TextView textCustomerNameBottom, @NonNull TextView textDeliveryFee,
      @NonNull TextView textDiscount, @NonNull TextView textOrderNo,
      @NonNull TextView textOrderNoBottom, @NonNull TextView textPayment,
      @NonNull TextView textStoreName, @NonNull TextView textSubTotal, @NonNull TextView textTax,
      @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.buttonSkipRating = buttonSkipRating;
    this.buttonSubmitRating = buttonSubmitRating;
    this.editFeedback = editFeedback;
    this.imagePaymentType = imagePaymentType;
    this.linearDeliveryFee = linearDeliveryFee;
    this.linearDiscount = linearDiscount;
    this.linearSubTotal = linearSubTotal;
    this.linearTax = linearTax;
    this.ratingBar = ratingBar;
    this.recyclerview = recyclerview;
    this.textCollectCashFrom = textCollectCashFrom;
    this.textCustomerName = textCustomerName;
    this.textCustomerNameBottom = textCustomerNameBottom;
    this.textDeliveryFee = textDeliveryFee;
    this.textDiscount = textDiscount;
    this.textOrderNo = textOrderNo;
    this.textOrderNoBottom = textOrderNoBottom;
    this.textPayment = textPayment;
    this.textStoreName = textStoreName;
    this.textSubTotal = textSubTotal;
    this.textTax = textTax;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false so the result is the layout root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_delivery_finish, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryFinishBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null result breaks to the throw after this block; only when all 22 lookups succeed does
    // control reach the constructor call.
    missingId: {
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

      id = R.id.image_payment_type;
      ImageView imagePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentType == null) {
        break missingId;
      }

      id = R.id.linear_delivery_fee;
      // Assigning the lookup result to a typed local casts it, so a view of another class under
      // this id throws ClassCastException instead of breaking out with a missing-id error.
      LinearLayout linearDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryFee == null) {
        break missingId;
      }

      id = R.id.linear_discount;
      LinearLayout linearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscount == null) {
        break missingId;
      }

      id = R.id.linear_sub_total;
      LinearLayout linearSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearSubTotal == null) {
        break missingId;
      }

      id = R.id.linear_tax;
      LinearLayout linearTax = ViewBindings.findChildViewById(rootView, id);
      if (linearTax == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The library's ScaleRatingBar is found like any platform view; bind neither reads nor sets
      // its rating.
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.text_collect_cash_from;
      TextView textCollectCashFrom = ViewBindings.findChildViewById(rootView, id);
      if (textCollectCashFrom == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_customer_name_bottom;
      // text_customer_name and text_customer_name_bottom are separate ids, each checked on its
      // own, so both must be present.
      TextView textCustomerNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerNameBottom == null) {
        break missingId;
      }

      id = R.id.text_delivery_fee;
      TextView textDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryFee == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_order_no;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.text_order_no_bottom;
      TextView textOrderNoBottom = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNoBottom == null) {
        break missingId;
      }

      id = R.id.text_payment;
      TextView textPayment = ViewBindings.findChildViewById(rootView, id);
      if (textPayment == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_sub_total;
      TextView textSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (textSubTotal == null) {
        break missingId;
      }

      id = R.id.text_tax;
      TextView textTax = ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // Requires the passed root to be a LinearLayout; any other root class throws
      // ClassCastException here after all children were found.
      return new ActivityDeliveryFinishBinding((LinearLayout) rootView, buttonSkipRating,
          buttonSubmitRating, editFeedback, imagePaymentType, linearDeliveryFee, linearDiscount,
          linearSubTotal, linearTax, ratingBar, recyclerview, textCollectCashFrom, textCustomerName,
          textCustomerNameBottom, textDeliveryFee, textDiscount, textOrderNo, textOrderNoBottom,
          textPayment, textStoreName, textSubTotal, textTax, textTotal);
    }
    // id holds the last id assigned, which is the one that failed; for example, if text_tax is
    // absent, twenty lookups pass, the twenty-first breaks out, the message names text_tax's
    // resource, and text_total is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
