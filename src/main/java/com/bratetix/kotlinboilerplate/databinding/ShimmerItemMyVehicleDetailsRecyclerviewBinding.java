/*
 * Exposes the shimmer_item_my_vehicle_details_recyclerview layout through the data-binding runtime
 * rather than direct view lookup. The component-free inflate and bind overloads fetch
 * DataBindingUtil's default component and forward to their deprecated twins, which give
 * ViewDataBinding the layout id to inflate or bind against. The returned binding is cast to this
 * abstract type, and its linearOne field is set through the protected constructor when the
 * concrete binding is built.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.kotlinboilerplate.R;

/**
 * Data-binding class for the shimmer_item_my_vehicle_details_recyclerview layout. Only linearOne is
 * exposed, and the Impl subclass maps the views.
 */
public abstract class ShimmerItemMyVehicleDetailsRecyclerviewBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it stays the same view for the binding's life.
   */
  @NonNull
  public final LinearLayout linearOne;

  protected ShimmerItemMyVehicleDetailsRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearOne = linearOne;
  }

  @NonNull
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both root and attachToRoot pass through, so root lends layout params even when attachToRoot
    // is false.
    return ViewDataBinding.<ShimmerItemMyVehicleDetailsRecyclerviewBinding>inflateInternal(inflater, R.layout.shimmer_item_my_vehicle_details_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ShimmerItemMyVehicleDetailsRecyclerviewBinding>inflateInternal(inflater, R.layout.shimmer_item_my_vehicle_details_recyclerview, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it creates no new views.
   */
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerItemMyVehicleDetailsRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ShimmerItemMyVehicleDetailsRecyclerviewBinding)bind(component, view, R.layout.shimmer_item_my_vehicle_details_recyclerview);
  }
}
