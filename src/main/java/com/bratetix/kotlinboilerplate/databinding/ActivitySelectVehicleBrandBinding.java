/*
 * Holds typed references to the vehicle brand selection screen's views: a text search field, a
 * list of brands, a shimmer container, and two included layouts wrapped in nested bindings for the
 * header and the empty state. The inflate overloads create the layout and pass its root to bind.
 * bind checks each id in a fixed order, starting with edit_search, and throws naming the first one
 * absent. Once built, the binding just keeps these final references.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySelectVehicleBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText rather than a SearchView, so filtering from it is done through text changes
   * on this field.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final PartialSelectVehicleBrandEmptyViewBinding partialRecyclerEmptyContainer;

  @NonNull
  public final RecyclerView recycleVehicleBrand;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivitySelectVehicleBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PartialSelectVehicleBrandEmptyViewBinding partialRecyclerEmptyContainer,
      @NonNull RecyclerView recycleVehicleBrand, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.partialIncludedHeader = partialIncludedHeader;
    this.partialRecyclerEmptyContainer = partialRecyclerEmptyContainer;
    this.recycleVehicleBrand = recycleVehicleBrand;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since the attach branch calls addView on
   * it; inflation itself never attaches, so bind gets this layout's root.
   */
  @NonNull
  public static ActivitySelectVehicleBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_vehicle_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // edit_search is checked first, so when it is missing the error names it even if other views
      // are missing too.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Runs after the null check above, so the nested bind never receives null.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.partial_recycler_empty_container;
      View partialRecyclerEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialRecyclerEmptyContainer == null) {
        break missingId;
      }
      // The empty-state container gets its own nested binding, built the same way from the view
      // found under partial_recycler_empty_container.
      PartialSelectVehicleBrandEmptyViewBinding binding_partialRecyclerEmptyContainer = PartialSelectVehicleBrandEmptyViewBinding.bind(partialRecyclerEmptyContainer);

      id = R.id.recycle_vehicle_brand;
      RecyclerView recycleVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (recycleVehicleBrand == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type, even though every child lookup succeeded.
      return new ActivitySelectVehicleBrandBinding((ConstraintLayout) rootView, editSearch,
          binding_partialIncludedHeader, binding_partialRecyclerEmptyContainer, recycleVehicleBrand,
          shimmerLayout);
    }
    // Only a break reaches here, so id is the failed lookup; for example, with
    // recycle_vehicle_brand missing and everything before it present, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
