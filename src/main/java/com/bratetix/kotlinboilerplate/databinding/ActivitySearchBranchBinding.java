/*
 * Holds typed references to the branch search screen's views: a list of branches, a search field,
 * a shimmer container, a shared back-header binding and a branch-specific empty-state binding. The
 * inflate overloads create the layout and hand its root to bind. bind looks up each id in order,
 * wraps the two included containers in their nested bindings, and throws naming the first missing
 * id. Fields are final, so the references never change after bind returns.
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

public final class ActivitySearchBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * This is the branch empty-state binding class, unlike the bank screen's, so its fields are that
   * class's, built from the view found under partial_recycler_empty_container.
   */
  @NonNull
  public final PartialSearchBankBranchEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleBranch;

  @NonNull
  public final SearchView searchBranchName;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ActivitySearchBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialSearchBankBranchEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleBranch, @NonNull SearchView searchBranchName,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleBranch = recycleBranch;
    this.searchBranchName = searchBranchName;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws at addView; inflating with
   * false and adding afterwards keeps bind working on the layout's root rather than on the parent.
   */
  @NonNull
  public static ActivitySearchBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBranchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The header is checked as a plain View before its nested binding is built, so an absent
      // include is reported here by partial_included_header.
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Reached only when the container was found, so the nested bind is never given null.
      PartialSearchBankBranchEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialSearchBankBranchEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_branch;
      RecyclerView recycleBranch = ViewBindings.findChildViewById(rootView, id);
      if (recycleBranch == null) {
        break missingId;
      }

      id = R.id.search_branch_name;
      SearchView searchBranchName = ViewBindings.findChildViewById(rootView, id);
      if (searchBranchName == null) {
        break missingId;
      }

      // This id has the same name as on the bank screen; each lookup only searches this rootView's
      // descendants, so the two screens do not clash at runtime.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any non-ConstraintLayout root, even when all
      // lookups passed.
      return new ActivitySearchBranchBinding((ConstraintLayout) rootView, binding_partialIncludedHeader,
          binding_partialRecyclerEmptyContainer, recycleBranch, searchBranchName, shimmerLayout);
    }
    // id holds the id of the lookup that broke out; if search_branch_name and shimmer_layout are
    // both missing, search_branch_name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
