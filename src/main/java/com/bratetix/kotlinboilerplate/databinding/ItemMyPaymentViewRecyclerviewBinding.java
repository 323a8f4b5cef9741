/*
 * Declares the typed view fields for the receipt row under androidx data binding and routes every
 * inflate and bind call into ViewDataBinding with R.layout.item_my_payment_view_recyclerview. The
 * non-deprecated overloads only add DataBindingUtil's default component and forward to the
 * deprecated ones. Every path therefore ends in inflateInternal or the static bind. The subclass
 * constructor fills the four fields once.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetix.kotlinboilerplate.R;

/**
 * Data-binding class for the item_my_payment_view_recyclerview layout: the receipt image and
 * its amount, date and status. The Impl subclass maps the views.
 */
public abstract class ItemMyPaymentViewRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageReceipt;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textStatus;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ItemMyPaymentViewRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageReceipt, TextView textAmount, TextView textDateTime,
      TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReceipt = imageReceipt;
    this.textAmount = textAmount;
    this.textDateTime = textDateTime;
    this.textStatus = textStatus;
  }

  @NonNull
  public static ItemMyPaymentViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overload below takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPaymentViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; either way the return value is the
    // binding, not a view.
    return ViewDataBinding.<ItemMyPaymentViewRecyclerviewBinding>inflateInternal(inflater, R.layout.item_my_payment_view_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPaymentViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPaymentViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ItemMyPaymentViewRecyclerviewBinding>inflateInternal(inflater, R.layout.item_my_payment_view_recyclerview, null, false, component);
  }

  /**
   * For a view already inflated from this layout without going through inflate here.
   */
  public static ItemMyPaymentViewRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPaymentViewRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemMyPaymentViewRecyclerviewBinding)bind(component, view, R.layout.item_my_payment_view_recyclerview);
  }
}
