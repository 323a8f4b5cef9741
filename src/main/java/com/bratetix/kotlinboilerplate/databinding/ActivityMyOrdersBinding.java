/*
 * Binds the orders list layout, a ConstraintLayout with an included header, an included
 * empty-state container, a RecyclerView, a shimmer placeholder and a SwipeRefreshLayout. bind
 * walks the required ids in order. Each included layout is found as a View and turned into its
 * nested binding, while plain views go straight into fields. The binding is built only when every
 * lookup finds its view; otherwise an exception names the first id that was missing.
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

public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, created from the view under partial_included_header.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Nested binding for the included empty-state layout; its type is
   * PartialMyOrdersEmptyViewBinding.
   */
  @NonNull
  public final PartialMyOrdersEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleMyOrders;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialMyOrdersEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleMyOrders, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleMyOrders = recycleMyOrders;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
    // A null parent here would make addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The nested bind runs only once the header view is known to exist, and before the
      // empty-state lookup.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Same two-step pattern as the header: check for null, then wrap in the included layout's
      // binding.
      PartialMyOrdersEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyOrdersEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_my_orders;
      // Null means the orders list was not found under the root; the block exits with id pointing
      // at it.
      RecyclerView recycleMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (recycleMyOrders == null) {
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

      // Requires the bound tree's root to be a ConstraintLayout; other root types fail here with
      // ClassCastException.
      return new ActivityMyOrdersBinding((ConstraintLayout) rootView, binding_partialIncludedHeader,
          binding_partialRecyclerEmptyContainer, recycleMyOrders, shimmerLayout, swipeContainer);
    }
    // For example, if swipe_container is the only absent view, all four earlier lookups pass and
    // the message names swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
