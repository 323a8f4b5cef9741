/*
 * Gives typed, non-null access to the fragment_my_earning_delivery layout: a root ConstraintLayout
 * holding a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and an included empty-state
 * layout, which is wrapped in a PartialMyEarningDeliveryEmptyViewBinding. Both inflate overloads
 * end in bind, the only path to the private constructor. bind searches the views in field order
 * and throws a NullPointerException naming the first id that is missing, so every returned binding
 * has all five fields filled.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentMyEarningDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: the include's inner views are reached through its fields, and
   * its own root is what was found under partial_recycler_empty_container.
   */
  @NonNull
  public final PartialMyEarningDeliveryEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recyclerDelivery;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMyEarningDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialMyEarningDeliveryEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recyclerDelivery, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recyclerDelivery = recyclerDelivery;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEarningDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root lacks container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEarningDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root for bind; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_earning_delivery, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEarningDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return and reaches the throw, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.partial_recycler_empty_container;
      // The id partial_recycler_empty_container, like shimmer_layout and swipe_container, is also
      // used by other layouts, but the search stays inside rootView.
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it raises that binding's exception
      // before recycler_delivery is even looked up.
      PartialMyEarningDeliveryEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyEarningDeliveryEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      // A view of another class under this id fails the implicit cast with ClassCastException, not
      // the missing-view error.
      id = R.id.recycler_delivery;
      RecyclerView recyclerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDelivery == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all lookups succeeded.
      return new FragmentMyEarningDeliveryBinding((ConstraintLayout) rootView,
          binding_partialRecyclerEmptyContainer, recyclerDelivery, shimmerLayout, swipeContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing recycler_delivery yields a
    // message ending in "<package>:id/recycler_delivery".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
