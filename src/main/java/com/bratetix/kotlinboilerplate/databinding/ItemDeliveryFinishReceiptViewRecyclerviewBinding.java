/*
 * Wraps the LinearLayout root of layout item_delivery_finish_receipt_view_recyclerview and its
 * three required children: a RecyclerView and two TextViews. inflate builds the tree and passes it
 * to bind. bind finds the children by ID in field order and either constructs the binding or
 * throws, naming the first ID not found.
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

public final class ItemDeliveryFinishReceiptViewRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleCustomization;

  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemQty;

  private ItemDeliveryFinishReceiptViewRecyclerviewBinding(@NonNull LinearLayout rootView,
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
  public static ItemDeliveryFinishReceiptViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryFinishReceiptViewRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is this layout's root. Attaching,
    // when requested, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_finish_receipt_view_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks recycle_customization, then text_item_name, then text_item_qty. If, say, only
   * text_item_qty is absent, id ends as R.id.text_item_qty and the thrown message carries its
   * resource name.
   */
  @NonNull
  public static ItemDeliveryFinishReceiptViewRecyclerviewBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout only after all three children are found.
      return new ItemDeliveryFinishReceiptViewRecyclerviewBinding((LinearLayout) rootView,
          recycleCustomization, textItemName, textItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
