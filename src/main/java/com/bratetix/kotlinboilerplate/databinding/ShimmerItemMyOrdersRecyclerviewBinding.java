/*
 * Declares the binding type for shimmer_item_my_orders_recyclerview on top of the data-binding
 * runtime. Overloads without a component look up DataBindingUtil's default one and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding to inflate or bind. What comes
 * back is cast to this type, with linearOne set through the protected constructor when the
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
 * Data-binding class for the shimmer_item_my_orders_recyclerview layout. Only linearOne is
 * exposed, and the Impl subclass maps the views.
 */
public abstract class ShimmerItemMyOrdersRecyclerviewBinding extends ViewDataBinding {
  /**
   * Resolved once by the subclass when the binding is built and never reassigned.
   */
  @NonNull
  public final LinearLayout linearOne;

  protected ShimmerItemMyOrdersRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearOne = linearOne;
  }

  @NonNull
  public static ShimmerItemMyOrdersRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMyOrdersRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot go through unchanged, so a non-null root supplies layout params even
    // when nothing is attached.
    return ViewDataBinding.<ShimmerItemMyOrdersRecyclerviewBinding>inflateInternal(inflater, R.layout.shimmer_item_my_orders_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerItemMyOrdersRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerItemMyOrdersRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ShimmerItemMyOrdersRecyclerviewBinding>inflateInternal(inflater, R.layout.shimmer_item_my_orders_recyclerview, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one; that view must come from this
   * layout.
   */
  public static ShimmerItemMyOrdersRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerItemMyOrdersRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ShimmerItemMyOrdersRecyclerviewBinding)bind(component, view, R.layout.shimmer_item_my_orders_recyclerview);
  }
}
