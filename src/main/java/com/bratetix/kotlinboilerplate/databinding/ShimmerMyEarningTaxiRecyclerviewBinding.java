/*
 * Wraps the root LinearLayout of the shimmer_my_earning_taxi_recyclerview layout in a ViewBinding
 * with no child fields. The inflate overloads inflate, optionally attach, then call bind, which
 * null-checks and casts the root.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.kotlinboilerplate.R;

public final class ShimmerMyEarningTaxiRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerMyEarningTaxiRecyclerviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyEarningTaxiRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyEarningTaxiRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual below, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.shimmer_my_earning_taxi_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyEarningTaxiRecyclerviewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is caught here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new ShimmerMyEarningTaxiRecyclerviewBinding((LinearLayout) rootView);
  }
}
