/*
 * Binds the vehicle details layout, a ConstraintLayout with an included header, an included
 * empty-state container, a RecyclerView and a shimmer placeholder. inflate creates the tree
 * detached and passes it to bind. bind checks the required ids in a fixed order, wrapping each
 * included layout in its own binding class. The binding is built only if all four lookups succeed;
 * otherwise bind throws with the resource name of the first missing id.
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

public final class ActivityMyVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header reached through its nested binding rather than as a raw view.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Empty-state container, exposed as a PartialMyVehiclesEmptyViewBinding.
   */
  @NonNull
  public final PartialMyVehiclesEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleMyVehicleDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ActivityMyVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialMyVehiclesEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleMyVehicleDetails, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleMyVehicleDetails = recycleMyVehicleDetails;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_vehicle_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVehicleDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never gets a null view.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // Wraps the included empty-state root in its own binding, after the same null check as the
      // header.
      PartialMyVehiclesEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialMyVehiclesEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_my_vehicle_details;
      // A null result means no view with this id is under the root, which ends the lookups.
      RecyclerView recycleMyVehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (recycleMyVehicleDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ActivityMyVehicleDetailsBinding((ConstraintLayout) rootView,
          binding_partialIncludedHeader, binding_partialRecyclerEmptyContainer,
          recycleMyVehicleDetails, shimmerLayout);
    }
    // For example, if shimmer_layout is absent, the three earlier lookups pass and the message
    // names shimmer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
