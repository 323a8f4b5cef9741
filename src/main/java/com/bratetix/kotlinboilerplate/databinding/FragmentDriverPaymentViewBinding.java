/*
 * Binds the layout R.layout.fragment_driver_payment_view and holds a nested binding for an
 * included section. inflate builds the view tree and calls bind. bind first finds the included
 * container by ID and binds it with PartialMyPaymentViewEmptyViewBinding.bind. It then finds the
 * RecyclerView, ShimmerFrameLayout and SwipeRefreshLayout, throwing on the first missing ID.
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

public final class FragmentDriverPaymentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a view, so callers reach the included layout's views through this
   * object's fields.
   */
  @NonNull
  public final PartialMyPaymentViewEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recyclerViewReceipt;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Pull-to-refresh container. This class registers no refresh listener, so that is left to the
   * caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentDriverPaymentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialMyPaymentViewEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recyclerViewReceipt, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recyclerViewReceipt = recyclerViewReceipt;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverPaymentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.partial_recycler_empty_container;
      // Looked up as a plain View because the included layout is bound separately on the next
      // step.
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, while id still holds
      // partial_recycler_empty_container. Any exception it throws leaves this method directly.
      PartialMyPaymentViewEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyPaymentViewEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      // The RecyclerView is searched for only after the nested binding has been built.
      id = R.id.recycler_view_receipt;
      RecyclerView recyclerViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceipt == null) {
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

      // Stores the nested binding, not the container view found earlier.
      return new FragmentDriverPaymentViewBinding((ConstraintLayout) rootView,
          binding_partialRecyclerEmptyContainer, recyclerViewReceipt, shimmerLayout, swipeContainer);
    }
    // Resource name of the last ID assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
