/*
 * Holds the CardView root of layout item_my_earning_payment_recyclerview and five required
 * children, a LinearLayout and four TextViews. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind checks linear_completed_date, text_amount, text_completed_date,
 * text_id and text_mode in that order and constructs the binding only when all are present.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemMyEarningPaymentRecyclerviewBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as CardView. The cast in bind makes a root of any other type fail
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearCompletedDate;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCompletedDate;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textMode;

  private ItemMyEarningPaymentRecyclerviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearCompletedDate, @NonNull TextView textAmount,
      @NonNull TextView textCompletedDate, @NonNull TextView textId, @NonNull TextView textMode) {
    this.rootView = rootView;
    this.linearCompletedDate = linearCompletedDate;
    this.textAmount = textAmount;
    this.textCompletedDate = textCompletedDate;
    this.textId = textId;
    this.textMode = textMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEarningPaymentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEarningPaymentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the CardView root, not parent.
    View root = inflater.inflate(R.layout.item_my_earning_payment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEarningPaymentRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A break leaves this block with id naming the failed lookup. For example, if text_id alone is
    // missing, four lookups run and the error names text_id, while text_mode is never checked.
    missingId: {
      id = R.id.linear_completed_date;
      LinearLayout linearCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (linearCompletedDate == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_completed_date;
      TextView textCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedDate == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      return new ItemMyEarningPaymentRecyclerviewBinding((CardView) rootView, linearCompletedDate,
          textAmount, textCompletedDate, textId, textMode);
    }
    // getResourceName maps the int ID back to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
