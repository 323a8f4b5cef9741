/*
 * Wraps the operation-type layout, exposing its LinearLayout root and three LinearLayouts found by
 * id. inflate builds the view and passes it to bind. bind looks up the delivery row, the container
 * and the taxi row in that order, and builds the binding only when all three exist. Otherwise it
 * throws with the name of the first missing id.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * Binds partial_driver_operation_type: the tappable container with one row per operation
 * type (taxi, delivery), of which the screen shows one.
 */
public final class PartialDriverOperationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearDeliveryOperationType;

  @NonNull
  public final LinearLayout linearDriverTypeContainer;

  @NonNull
  public final LinearLayout linearTaxiOperationType;

  private PartialDriverOperationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDeliveryOperationType,
      @NonNull LinearLayout linearDriverTypeContainer,
      @NonNull LinearLayout linearTaxiOperationType) {
    this.rootView = rootView;
    this.linearDeliveryOperationType = linearDeliveryOperationType;
    this.linearDriverTypeContainer = linearDriverTypeContainer;
    this.linearTaxiOperationType = linearTaxiOperationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDriverOperationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDriverOperationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row itself is returned and the parent only supplies
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.partial_driver_operation_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDriverOperationTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names the view that
      // failed. If linear_delivery_operation_type is present and linear_driver_type_container is
      // not, the message names linear_driver_type_container and linear_taxi_operation_type is
      // never checked.
      id = R.id.linear_delivery_operation_type;
      LinearLayout linearDeliveryOperationType = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliveryOperationType == null) {
        break missingId;
      }

      id = R.id.linear_driver_type_container;
      LinearLayout linearDriverTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearDriverTypeContainer == null) {
        break missingId;
      }

      id = R.id.linear_taxi_operation_type;
      LinearLayout linearTaxiOperationType = ViewBindings.findChildViewById(rootView, id);
      if (linearTaxiOperationType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PartialDriverOperationTypeBinding((LinearLayout) rootView,
          linearDeliveryOperationType, linearDriverTypeContainer, linearTaxiOperationType);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
