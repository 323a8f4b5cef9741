/*
 * Gives typed access to the LinearLayout root and three children of layout
 * item_delivery_receipt_view_recyclerview. It has the same field names and lookup order as the
 * finish-receipt binding but inflates a different layout resource. Every instance comes from bind,
 * which either finds all three children or throws.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ItemDeliveryReceiptViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCustomization;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemQty;

  private ItemDeliveryReceiptViewRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleCustomization, @NonNull TextView textItemName,
      @NonNull TextView textItemQty) {
    this.rootView = rootView;
    this.recycleCustomization = recycleCustomization;
    this.textItemName = textItemName;
    this.textItemQty = textItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryReceiptViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryReceiptViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind gets the layout root and not parent. When attachToParent is
    // true, addView is called on parent directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_delivery_receipt_view_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs three lookups, each preceded by storing its ID. A null result breaks out with that ID. A
   * missing text_item_name, for instance, is reported even if text_item_qty is also missing,
   * because the last lookup never runs.
   */
  @NonNull
  public static ItemDeliveryReceiptViewRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.recycle_customization;
      RecyclerView recycleCustomization = ViewBindings.findChildViewById(rootView, id);
      if (recycleCustomization == null) {
        break missingId;
      }

      id = R.id.text_item_name;
      TextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_item_qty;
      TextView textItemQty = ViewBindings.findChildViewById(rootView, id);
      if (textItemQty == null) {
        break missingId;
      }

      return new ItemDeliveryReceiptViewRecyclerviewBinding((LinearLayout) rootView,
          recycleCustomization, textItemName, textItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
