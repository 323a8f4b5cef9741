/*
 * Wraps the views of the activity_vehicle_class layout: an included top header, an included
 * empty-state container, a RecyclerView and a ShimmerFrameLayout. Both inflate overloads build the
 * tree and pass it to bind. bind finds each view in order and wraps the two included views in
 * their own binding classes before building this binding. The first missing view stops binding
 * with a NullPointerException naming its resource.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityVehicleClassBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be of that type or a
   * ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Binding object for the included empty-state container, built from the view under
   * partial_recycler_empty_container.
   */
  @NonNull
  public final PartialVehicleClassSummaryEmptyViewBinding partialRecyclerEmptyContainer;

  /**
   * The list view; bind only checks that it exists and is a RecyclerView.
   */
  @NonNull
  public final RecyclerView recycleVehicleClassSummary;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Only bind calls this, once all four lookups have succeeded.
   */
  private ActivityVehicleClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialVehicleClassSummaryEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleVehicleClassSummary,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleVehicleClassSummary = recycleVehicleClassSummary;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root reaches bind. Attaching is done below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_vehicle_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleClassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id naming the failing view, and the return at the end is
    // the only normal exit.
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header is wrapped before the empty container is looked up, so the two included
      // bindings are built in the order their views are found.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the RecyclerView and shimmer lookups.
      PartialVehicleClassSummaryEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialVehicleClassSummaryEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_vehicle_class_summary;
      RecyclerView recycleVehicleClassSummary = ViewBindings.findChildViewById(rootView, id);
      if (recycleVehicleClassSummary == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The two included bindings are of different classes, so their order here is checked by the
      // compiler; the RecyclerView and ShimmerFrameLayout are also distinct types.
      return new ActivityVehicleClassBinding((ConstraintLayout) rootView,
          binding_partialIncludedHeader, binding_partialRecyclerEmptyContainer,
          recycleVehicleClassSummary, shimmerLayout);
    }
    // For example, if both included views and the RecyclerView are found but shimmer_layout is
    // not, id holds R.id.shimmer_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
