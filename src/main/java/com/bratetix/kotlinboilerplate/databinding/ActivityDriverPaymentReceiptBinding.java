/*
 * Binds the activity_driver_payment_receipt layout: a LinearLayout root holding an included
 * header, a TabLayout and a ViewPager2. inflate inflates the layout and defers to bind, which
 * resolves the three ids in order and throws a NullPointerException naming the first absent one.
 * No tab or page wiring happens here, so the caller must connect tabLayout and viewPager itself.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.kotlinboilerplate.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDriverPaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDriverPaymentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the attach is done separately below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverPaymentReceiptBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The included header becomes its own binding right after it is found, so anything thrown
      // while binding it leaves bind before tab_layout is looked up.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; another root class throws
      // ClassCastException.
      return new ActivityDriverPaymentReceiptBinding((LinearLayout) rootView,
          binding_partialIncludedHeader, tabLayout, viewPager);
    }
    // id names the failed lookup; for example, if tab_layout is absent, the header lookup passes,
    // the message names tab_layout's resource name, and view_pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
