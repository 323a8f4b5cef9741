/*
 * Holds typed references to the bank search screen's views: a list, a search field, a shimmer
 * container, and two included layouts, a header and an empty-state container, each wrapped in its
 * own binding class. The inflate overloads create the layout and pass its root to bind. bind finds
 * each view in a fixed order, binds the two included containers through their classes' bind, and
 * throws naming the first id it cannot find.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySearchBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; it is built by passing the view found under
   * partial_included_header to that class's bind, and its fields give access to the header's
   * children.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final PartialSearchBankNameEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleBank;

  @NonNull
  public final SearchView searchBankName;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivitySearchBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialSearchBankNameEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleBank, @NonNull SearchView searchBankName,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleBank = recycleBank;
    this.searchBankName = searchBankName;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it; the inflater is
   * told not to attach, so bind always receives this layout's root.
   */
  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The included layout is found as a plain View first, so a missing container is reported by
      // its own id before its contents are bound.
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed null.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      PartialSearchBankNameEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialSearchBankNameEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_bank;
      RecyclerView recycleBank = ViewBindings.findChildViewById(rootView, id);
      if (recycleBank == null) {
        break missingId;
      }

      id = R.id.search_bank_name;
      SearchView searchBankName = ViewBindings.findChildViewById(rootView, id);
      if (searchBankName == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five lookups succeeded.
      return new ActivitySearchBankBinding((ConstraintLayout) rootView, binding_partialIncludedHeader,
          binding_partialRecyclerEmptyContainer, recycleBank, searchBankName, shimmerLayout);
    }
    // Reached only through a break, so id names the first lookup that failed; with both
    // recycle_bank and shimmer_layout absent, for example, recycle_bank is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
