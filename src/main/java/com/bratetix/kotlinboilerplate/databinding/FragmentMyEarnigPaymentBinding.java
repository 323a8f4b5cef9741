/*
 * Gives typed, non-null access to the fragment_my_earnig_payment layout: its root
 * ConstraintLayout, a RecyclerView, a ShimmerFrameLayout, a SwipeRefreshLayout and an included
 * empty-state layout that gets its own PartialMyEarningPaymentEmptyViewBinding. inflate builds the
 * view tree and passes its root to bind, which finds each view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The nested binding is built inside
 * bind, so a returned instance already holds both levels.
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

public final class FragmentMyEarnigPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialMyEarningPaymentEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recyclerPayment;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentMyEarnigPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialMyEarningPaymentEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recyclerPayment, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recyclerPayment = recyclerPayment;
    this.shimmerLayout = shimmerLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEarnigPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEarnigPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's root, which bind needs;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_my_earnig_payment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEarnigPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found and the
    // throw below reports it.
    missingId: {
      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // The nested bind runs before recycler_payment is searched, so a missing view inside the
      // include throws that binding's own exception first, and the outer id is never reported.
      PartialMyEarningPaymentEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyEarningPaymentEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycler_payment;
      RecyclerView recyclerPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPayment == null) {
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

      // Casting the root to ConstraintLayout happens only after every lookup succeeded.
      return new FragmentMyEarnigPaymentBinding((ConstraintLayout) rootView,
          binding_partialRecyclerEmptyContainer, recyclerPayment, shimmerLayout, swipeContainer);
    }
    // getResourceName yields the package:type/entry name, e.g. "<package>:id/swipe_container" when
    // swipe_container is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
