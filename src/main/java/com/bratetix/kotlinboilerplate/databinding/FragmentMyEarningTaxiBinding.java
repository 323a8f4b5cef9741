/*
 * Gives typed, non-null access to the fragment_my_earning_taxi layout: its root ConstraintLayout,
 * a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and an included empty-state layout
 * bound through PartialMyEarningTaxiEmptyViewBinding. Callers use inflate to build and bind a new
 * tree, or bind to wrap an existing root. bind checks each view in a fixed order and throws a
 * NullPointerException naming the first missing id, so the private constructor only ever receives
 * five non-null parts.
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

public final class FragmentMyEarningTaxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout in its own binding, so its inner views are reached through this
   * field's fields.
   */
  @NonNull
  public final PartialMyEarningTaxiEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recyclerTaxi;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMyEarningTaxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialMyEarningTaxiEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recyclerTaxi, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recyclerTaxi = recyclerTaxi;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEarningTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEarningTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout's own root, which bind requires; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_my_earning_taxi, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEarningTaxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id, so a break leaves id naming the view that was not found for
    // the throw below.
    missingId: {
      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Runs the nested bind before recycler_taxi is searched, so a view missing inside the
      // include throws from that binding first.
      PartialMyEarningTaxiEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyEarningTaxiEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      // The search is confined to rootView, so this id matches only a view in this layout's tree.
      id = R.id.recycler_taxi;
      RecyclerView recyclerTaxi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaxi == null) {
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

      // The ConstraintLayout cast on the root runs only after all lookups succeed and fails with
      // ClassCastException for any other root class.
      return new FragmentMyEarningTaxiBinding((ConstraintLayout) rootView,
          binding_partialRecyclerEmptyContainer, recyclerTaxi, shimmerLayout, swipeContainer);
    }
    // getResourceName returns package:type/entry, e.g. "<package>:id/shimmer_layout" when
    // shimmer_layout is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
