/*
 * Binds the earnings screen layout: a LinearLayout root holding a balance area, an included
 * header, a shimmer placeholder, tabs, two amount texts and a ViewPager2. bind resolves each
 * required child by id in order. The included header is first found as a plain View, then wrapped
 * by PartialLayoutInsideTopBackBinding.bind. As a result, the outer binding exposes the header's
 * own binding rather than a raw view. A missing id stops the lookups and raises an exception
 * naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyEarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBalance;

  /**
   * Nested binding for the included header; the header's inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAmountDescription;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyEarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBalance,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView textAmount, @NonNull TextView textAmountDescription,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.linearBalance = linearBalance;
    this.partialIncludedHeader = partialIncludedHeader;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
    this.textAmount = textAmount;
    this.textAmountDescription = textAmountDescription;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives this layout's LinearLayout root; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_my_earning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEarningBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.linear_balance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      // Kept as a plain View; it is handed straight to the nested binding's bind after the null
      // check.
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It runs before
      // shimmer_layout is checked, so any failure from it comes ahead of a later missing id.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_amount_description;
      TextView textAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAmountDescription == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyEarningBinding((LinearLayout) rootView, linearBalance,
          binding_partialIncludedHeader, shimmerLayout, tabLayout, textAmount, textAmountDescription,
          viewPager);
    }
    // For example, if tab_layout is absent, linear_balance, the header and shimmer_layout pass,
    // and the message names tab_layout; the text views and view_pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
