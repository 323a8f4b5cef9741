/*
 * Binds the hires list layout, a ConstraintLayout holding an included header, an included
 * empty-state container, a RecyclerView, a shimmer placeholder and a SwipeRefreshLayout. inflate
 * creates the tree detached and hands it to bind. bind looks up each id in a fixed order. The two
 * included layouts are wrapped in their own binding classes, so callers reach their contents
 * through nested bindings. The first id not found ends the lookups with an exception naming it.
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

public final class ActivityMyHiresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included header layout, built by PartialLayoutInsideTopBackBinding.bind from
   * the view found under partial_included_header.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Binding of the included empty-state layout, built from the view found under
   * partial_recycler_empty_container.
   */
  @NonNull
  public final PartialMyHiresEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleMyTrips;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityMyHiresBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialMyHiresEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleMyTrips, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleMyTrips = recycleMyTrips;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHiresBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params; placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind gets the ConstraintLayout root, not the parent LayoutInflater returns
    // when attaching.
    View root = inflater.inflate(R.layout.activity_my_hires, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHiresBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind is never given null.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Same pattern as the header: find the included root as a View, then let its own binding
      // class type it.
      PartialMyHiresEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyHiresEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_my_trips;
      // A null result here means the list view was not found below the root, and the block is left
      // with this id.
      RecyclerView recycleMyTrips = ViewBindings.findChildViewById(rootView, id);
      if (recycleMyTrips == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMyHiresBinding((ConstraintLayout) rootView, binding_partialIncludedHeader,
          binding_partialRecyclerEmptyContainer, recycleMyTrips, shimmerLayout, swipeContainer);
    }
    // For example, if recycle_my_trips is absent, both included layouts are already bound, and the
    // message names recycle_my_trips; shimmer_layout and swipe_container are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
