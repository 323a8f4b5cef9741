/*
 * Resolves the delivery receipt dialog layout into eighteen typed child references plus its
 * ConstraintLayout root. The children are a payment-type image, four LinearLayout rows, a
 * RecyclerView for items, a ShimmerFrameLayout and eleven text views. Callers fill them in after
 * inflation; this class holds no other state. The inflate overloads inflate
 * R.layout.bottom_delivery_receipt_view_dialog and pass its root to bind, which looks up all
 * eighteen ids in order. bind returns a new instance only when every id is found and otherwise
 * throws, naming the first absent id.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BottomDeliveryReceiptViewDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePaymentType;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearReceipt;

  @NonNull
  public final LinearLayout linearSubtotal;

  @NonNull
  public final LinearLayout linearTax;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textDeliveryFee;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textStoreAddress;

  @NonNull
  public final TextView textStoreName;

  @NonNull
  public final TextView textSubtotal;

  @NonNull
  public final TextView textTax;

  @NonNull
  public final TextView textTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself copies references without checks.
   */
  private BottomDeliveryReceiptViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePaymentType, @NonNull LinearLayout linearDiscount,
      @NonNull LinearLayout linearReceipt, @NonNull LinearLayout linearSubtotal,
      @NonNull LinearLayout linearTax, @NonNull RecyclerView recyclerItems,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textAddress,
      @NonNull TextView textCustomerName, @NonNull TextView textDeliveryFee,
      @NonNull TextView textDiscount, @NonNull TextView textOrderNo,
      @NonNull TextView textPaymentType, @NonNull TextView textStoreAddress,
      @NonNull TextView textStoreName, @NonNull TextView textSubtotal, @NonNull TextView textTax,
      @NonNull TextView textTotal) {
    this.rootView = rootView;
    // Fields are assigned once here and, being final, keep pointing at the same child views for
    // the binding's lifetime.
    this.imagePaymentType = imagePaymentType;
    this.linearDiscount = linearDiscount;
    this.linearReceipt = linearReceipt;
    this.linearSubtotal = linearSubtotal;
    this.linearTax = linearTax;
    this.recyclerItems = recyclerItems;
    this.shimmerLayout = shimmerLayout;
    this.textAddress = textAddress;
    this.textCustomerName = textCustomerName;
    this.textDeliveryFee = textDeliveryFee;
    this.textDiscount = textDiscount;
    this.textOrderNo = textOrderNo;
    this.textPaymentType = textPaymentType;
    this.textStoreAddress = textStoreAddress;
    this.textStoreName = textStoreName;
    this.textSubtotal = textSubtotal;
    this.textTax = textTax;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDeliveryReceiptViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent container, so
    // no container supplies layout params for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDeliveryReceiptViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the inflated root, which bind needs; an attaching inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.bottom_delivery_receipt_view_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDeliveryReceiptViewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these eighteen lookups decides which id is reported: if image_payment_type is
      // missing, none of the later ids are searched.
      id = R.id.image_payment_type;
      ImageView imagePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentType == null) {
        break missingId;
      }

      id = R.id.linear_discount;
      LinearLayout linearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearDiscount == null) {
        break missingId;
      }

      id = R.id.linear_receipt;
      LinearLayout linearReceipt = ViewBindings.findChildViewById(rootView, id);
      if (linearReceipt == null) {
        break missingId;
      }

      id = R.id.linear_subtotal;
      LinearLayout linearSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (linearSubtotal == null) {
        break missingId;
      }

      id = R.id.linear_tax;
      LinearLayout linearTax = ViewBindings.findChildViewById(rootView, id);
      if (linearTax == null) {
        break missingId;
      }

      id = R.id.recycler_items;
      // Each lookup is typed by its assignment target, so a view with the right id but a different
      // class throws ClassCastException here rather than reaching the missing-view path.
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // shimmerLayout is required like the others, so a layout variant without the shimmer
      // container cannot be bound by this class.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_delivery_fee;
      TextView textDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryFee == null) {
        break missingId;
      }

      id = R.id.text_discount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_order_no;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      id = R.id.text_store_address;
      TextView textStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStoreAddress == null) {
        break missingId;
      }

      id = R.id.text_store_name;
      TextView textStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      TextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_tax;
      TextView textTax = ViewBindings.findChildViewById(rootView, id);
      if (textTax == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // All eighteen children are non-null by this point. The argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new BottomDeliveryReceiptViewDialogBinding((ConstraintLayout) rootView,
          imagePaymentType, linearDiscount, linearReceipt, linearSubtotal, linearTax, recyclerItems,
          shimmerLayout, textAddress, textCustomerName, textDeliveryFee, textDiscount, textOrderNo,
          textPaymentType, textStoreAddress, textStoreName, textSubtotal, textTax, textTotal);
    }
    // Example message: "Missing required view with ID:
    // com.bratetix.kotlinboilerplate:id/text_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying the resource name, so callers that want to handle
    // a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
