/*
 * Binds the drop-location bottom sheet: a CoordinatorLayout root with a LinearLayoutCompat
 * container and a RecyclerView. Inflation leads to bind, which looks both up in order and throws
 * with the resource name of the first one missing, so a returned binding never holds a null view.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class PartialDropLocationShowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the same R.id.linear_meter_content_container constant as the meter sheet binding; lookups
   * are scoped to each root's subtree, so each binding finds the view in its own layout.
   */
  @NonNull
  public final LinearLayoutCompat linearMeterContentContainer;

  @NonNull
  public final RecyclerView recyclerLocations;

  private PartialDropLocationShowBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat linearMeterContentContainer,
      @NonNull RecyclerView recyclerLocations) {
    this.rootView = rootView;
    this.linearMeterContentContainer = linearMeterContentContainer;
    this.recyclerLocations = recyclerLocations;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDropLocationShowBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout root's own layout attributes are not converted
    // to LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDropLocationShowBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partial_drop_location_show_bottom_sheet, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDropLocationShowBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.linear_meter_content_container;
      LinearLayoutCompat linearMeterContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearMeterContentContainer == null) {
        break missingId;
      }

      // Checked only after the container is found; if both are missing, the message names
      // linear_meter_content_container.
      id = R.id.recycler_locations;
      RecyclerView recyclerLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocations == null) {
        break missingId;
      }

      return new PartialDropLocationShowBottomSheetBinding((CoordinatorLayout) rootView,
          linearMeterContentContainer, recyclerLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
