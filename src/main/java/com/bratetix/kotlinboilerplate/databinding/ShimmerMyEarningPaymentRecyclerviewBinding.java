/*
 * Wraps the root CardView of the shimmer_my_earning_payment_recyclerview layout in a ViewBinding
 * with no child fields. Each inflate overload ends in bind, which only null-checks and casts the
 * root.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bratetix.kotlinboilerplate.R;

public final class ShimmerMyEarningPaymentRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ShimmerMyEarningPaymentRecyclerviewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyEarningPaymentRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyEarningPaymentRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_my_earning_payment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyEarningPaymentRecyclerviewBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, so it is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException.
    return new ShimmerMyEarningPaymentRecyclerviewBinding((CardView) rootView);
  }
}
