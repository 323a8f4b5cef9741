/*
 * Declares the single typed field of the vehicle-name row for androidx data binding and forwards
 * every inflate and bind overload into ViewDataBinding with
 * R.layout.item_my_vehicle_details_recyclerview. The public overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Every path therefore reaches
 * inflateInternal or the static bind. textVehicleName is set once by the subclass constructor and
 * never changes.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.kotlinboilerplate.R;

/**
 * Data-binding class for the item_my_vehicle_details_recyclerview layout. Only textVehicleName
 * is exposed, and the Impl subclass maps the views.
 */
public abstract class ItemMyVehicleDetailsRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textVehicleName;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemMyVehicleDetailsRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textVehicleName = textVehicleName;
  }

  @NonNull
  public static ItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the row is added to root; the return value is still the binding.
    return ViewDataBinding.<ItemMyVehicleDetailsRecyclerviewBinding>inflateInternal(inflater, R.layout.item_my_vehicle_details_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVehicleDetailsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ItemMyVehicleDetailsRecyclerviewBinding>inflateInternal(inflater, R.layout.item_my_vehicle_details_recyclerview, null, false, component);
  }

  /**
   * For a view already inflated from this layout without going through inflate here.
   */
  public static ItemMyVehicleDetailsRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyVehicleDetailsRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemMyVehicleDetailsRecyclerviewBinding)bind(component, view, R.layout.item_my_vehicle_details_recyclerview);
  }
}
