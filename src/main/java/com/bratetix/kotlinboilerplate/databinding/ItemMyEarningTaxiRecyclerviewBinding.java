/*
 * Holds typed references to the views of one earnings row. inflate loads the layout and hands its
 * root to bind. bind looks up each child by id, in field order, and stops at the first one that is
 * missing. The private constructor only stores what bind found, so every public field is non-null
 * for the whole life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * Binding for item_my_earning_taxi_recyclerview. The root must be a LinearLayout containing
 * one Button, one nested LinearLayout and seven TextViews.
 */
public final class ItemMyEarningTaxiRecyclerviewBinding implements ViewBinding {
  /**
   * The row's top view. bind casts the root to LinearLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.button_view_more. It must be a Button.
   */
  @NonNull
  public final Button buttonViewMore;

  /**
   * A container nested under the root, separate from the root itself.
   */
  @NonNull
  public final LinearLayout linearPayOrReceive;

  /**
   * textDate, like each TextView below, is looked up by its own id, and the layout must hold each
   * of them.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textHireId;

  @NonNull
  public final TextView textMyEarnings;

  @NonNull
  public final TextView textPayOrReceive;

  @NonNull
  public final TextView textPayOrReceiveAmount;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textType;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ItemMyEarningTaxiRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonViewMore, @NonNull LinearLayout linearPayOrReceive,
      @NonNull TextView textDate, @NonNull TextView textHireId, @NonNull TextView textMyEarnings,
      @NonNull TextView textPayOrReceive, @NonNull TextView textPayOrReceiveAmount,
      @NonNull TextView textTotal, @NonNull TextView textType) {
    this.rootView = rootView;
    this.buttonViewMore = buttonViewMore;
    this.linearPayOrReceive = linearPayOrReceive;
    this.textDate = textDate;
    this.textHireId = textHireId;
    this.textMyEarnings = textMyEarnings;
    this.textPayOrReceive = textPayOrReceive;
    this.textPayOrReceiveAmount = textPayOrReceiveAmount;
    this.textTotal = textTotal;
    this.textType = textType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEarningTaxiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent resolves none of the root's layout_ attributes against a parent,
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the view itself when asked. With attachToParent true the
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemMyEarningTaxiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params of the parent's type without adding the
    // view yet.
    View root = inflater.inflate(R.layout.item_my_earning_taxi_recyclerview, parent, false);
    if (attachToParent) {
      // The view carries the layout params built at inflate, so it is added without new ones.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws NullPointerException naming the first missing
   * view. It never returns a partial binding.
   */
  @NonNull
  public static ItemMyEarningTaxiRecyclerviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Leaving the labelled block keeps id at the view that was not found.
    missingId: {
      // id is set before each lookup, so a failure reports this view's name.
      id = R.id.button_view_more;
      Button buttonViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMore == null) {
        break missingId;
      }

      // A failed lookup of this container skips all the TextView lookups after it.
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

      id = R.id.text_hire_id;
      TextView textHireId = ViewBindings.findChildViewById(rootView, id);
      if (textHireId == null) {
        break missingId;
      }

      id = R.id.text_my_earnings;
      TextView textMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (textMyEarnings == null) {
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

      // The last of the nine lookups. Passing it means every field is present.
      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires the root to be a
      // LinearLayout.
      return new ItemMyEarningTaxiRecyclerviewBinding((LinearLayout) rootView, buttonViewMore,
          linearPayOrReceive, textDate, textHireId, textMyEarnings, textPayOrReceive,
          textPayOrReceiveAmount, textTotal, textType);
    }
    // The full resource name, ending in id/text_type when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
