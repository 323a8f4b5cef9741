/*
 * Binds the LinearLayout root of layout item_my_earning_delivery_recyclerview to eight required
 * children: one nested LinearLayout and seven TextViews. Callers either inflate the layout, with
 * or without a parent, or pass an existing root to bind. Both routes end in bind, which resolves
 * the eight IDs in the order the fields are declared and constructs the binding only when every
 * one is found.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemMyEarningDeliveryRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null and final: bind reaches the constructor only after all eight
   * lookups succeed, and nothing reassigns them afterwards.
   */
  @NonNull
  public final LinearLayout linearPayOrReceive;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMyIncome;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textPayOrReceive;

  @NonNull
  public final TextView textPayOrReceiveAmount;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textType;

  private ItemMyEarningDeliveryRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearPayOrReceive, @NonNull TextView textDate,
      @NonNull TextView textMyIncome, @NonNull TextView textOrderId,
      @NonNull TextView textPayOrReceive, @NonNull TextView textPayOrReceiveAmount,
      @NonNull TextView textTotal, @NonNull TextView textType) {
    this.rootView = rootView;
    this.linearPayOrReceive = linearPayOrReceive;
    this.textDate = textDate;
    this.textMyIncome = textMyIncome;
    this.textOrderId = textOrderId;
    this.textPayOrReceive = textPayOrReceive;
    this.textPayOrReceiveAmount = textPayOrReceiveAmount;
    this.textTotal = textTotal;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEarningDeliveryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params. Attaching is a separate addView step taken
   * when attachToParent is true, and it then needs a non-null parent. Either way, bind receives
   * the layout's own root.
   */
  @NonNull
  public static ItemMyEarningDeliveryRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_earning_delivery_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight sequential lookups, where the first null stops the chain. Example: with
   * linear_pay_or_receive, text_date and text_my_income present but text_order_id absent, four
   * lookups run, id is R.id.text_order_id, and the last four views are never searched.
   */
  @NonNull
  public static ItemMyEarningDeliveryRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.linear_pay_or_receive;
      LinearLayout linearPayOrReceive = ViewBindings.findChildViewById(rootView, id);
      if (linearPayOrReceive == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_my_income;
      TextView textMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (textMyIncome == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.text_pay_or_receive;
      TextView textPayOrReceive = ViewBindings.findChildViewById(rootView, id);
      if (textPayOrReceive == null) {
        break missingId;
      }

      id = R.id.text_pay_or_receive_amount;
      TextView textPayOrReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPayOrReceiveAmount == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrongly typed root with all children present
      // fails with ClassCastException, not with the missing-view message.
      return new ItemMyEarningDeliveryRecyclerviewBinding((LinearLayout) rootView,
          linearPayOrReceive, textDate, textMyIncome, textOrderId, textPayOrReceive,
          textPayOrReceiveAmount, textTotal, textType);
    }
    // Only failure reaches here; the message appends the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
