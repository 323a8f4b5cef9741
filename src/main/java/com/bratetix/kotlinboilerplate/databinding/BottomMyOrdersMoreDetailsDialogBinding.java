/*
 * Holds typed references to the views of the layout R.layout.bottom_my_orders_more_details_dialog,
 * so callers can reach its card, images, linear layouts, text views and plain view without looking
 * them up by ID themselves. Both inflate methods build the view tree and end in bind. bind finds
 * each of the eighteen child views by ID, stops at the first one it cannot find, and otherwise
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * stays tied to the view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class BottomMyOrdersMoreDetailsDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and non-null. bind builds the object only after every lookup
   * has succeeded, so none of them can be absent.
   */
  @NonNull
  public final CardView cardOne;

  @NonNull
  public final ImageView imageBottomSheetSlide;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final ImageView imagePick;

  @NonNull
  public final LinearLayout linearPaymentType;

  @NonNull
  public final LinearLayout linearTripDate;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDeliveryFee;

  @NonNull
  public final TextView textDiscountApplied;

  @NonNull
  public final TextView textDropAddress;

  @NonNull
  public final TextView textGrossTotal;

  @NonNull
  public final TextView textMyOrderSummary;

  @NonNull
  public final TextView textOrderFare;

  @NonNull
  public final TextView textOrderId;

  @NonNull
  public final TextView textPaymentType;

  @NonNull
  public final TextView textPickAddress;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final View viewOne;

  /**
   * Private, so instances come only from bind, which ensures each argument was found under the
   * given root.
   */
  private BottomMyOrdersMoreDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOne, @NonNull ImageView imageBottomSheetSlide,
      @NonNull ImageView imageDrop, @NonNull ImageView imagePick,
      @NonNull LinearLayout linearPaymentType, @NonNull LinearLayout linearTripDate,
      @NonNull TextView textDate, @NonNull TextView textDeliveryFee,
      @NonNull TextView textDiscountApplied, @NonNull TextView textDropAddress,
      @NonNull TextView textGrossTotal, @NonNull TextView textMyOrderSummary,
      @NonNull TextView textOrderFare, @NonNull TextView textOrderId,
      @NonNull TextView textPaymentType, @NonNull TextView textPickAddress,
      @NonNull TextView textTotal, @NonNull View viewOne) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.imageBottomSheetSlide = imageBottomSheetSlide;
    this.imageDrop = imageDrop;
    this.imagePick = imagePick;
    this.linearPaymentType = linearPaymentType;
    this.linearTripDate = linearTripDate;
    this.textDate = textDate;
    this.textDeliveryFee = textDeliveryFee;
    this.textDiscountApplied = textDiscountApplied;
    this.textDropAddress = textDropAddress;
    this.textGrossTotal = textGrossTotal;
    this.textMyOrderSummary = textMyOrderSummary;
    this.textOrderFare = textOrderFare;
    this.textOrderId = textOrderId;
    this.textPaymentType = textPaymentType;
    this.textPickAddress = textPickAddress;
    this.textTotal = textTotal;
    this.viewOne = viewOne;
  }

  /**
   * Returns the same root view that was passed to bind; this is the view a dialog or fragment
   * shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the layout_ attributes on the
   * layout's root element are not turned into LayoutParams, so whoever adds the view must supply
   * them.
   */
  @NonNull
  public static BottomMyOrdersMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets the inflater build matching LayoutParams for the root even
   * though attaching happens later, by hand.
   */
  @NonNull
  public static BottomMyOrdersMoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.bottom_my_orders_more_details_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree carries this layout's IDs, not only on views
   * created by inflate.
   */
  @NonNull
  public static BottomMyOrdersMoreDetailsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the view that failed. Lookups run in the fixed order shown, and the first missing one is the
    // one reported.
    missingId: {
      id = R.id.card_one;
      // findChildViewById searches below rootView and returns null instead of throwing when the ID
      // is absent.
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.image_bottom_sheet_slide;
      ImageView imageBottomSheetSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetSlide == null) {
        break missingId;
      }

      id = R.id.image_drop;
      ImageView imageDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageDrop == null) {
        break missingId;
      }

      id = R.id.image_pick;
      ImageView imagePick = ViewBindings.findChildViewById(rootView, id);
      if (imagePick == null) {
        break missingId;
      }

      id = R.id.linear_payment_type;
      LinearLayout linearPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (linearPaymentType == null) {
        break missingId;
      }

      id = R.id.linear_trip_date;
      LinearLayout linearTripDate = ViewBindings.findChildViewById(rootView, id);
      if (linearTripDate == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_delivery_fee;
      TextView textDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryFee == null) {
        break missingId;
      }

      id = R.id.text_discount_applied;
      TextView textDiscountApplied = ViewBindings.findChildViewById(rootView, id);
      if (textDiscountApplied == null) {
        break missingId;
      }

      id = R.id.text_drop_address;
      TextView textDropAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDropAddress == null) {
        break missingId;
      }

      id = R.id.text_gross_total;
      TextView textGrossTotal = ViewBindings.findChildViewById(rootView, id);
      if (textGrossTotal == null) {
        break missingId;
      }

      id = R.id.text_my_order_summary;
      TextView textMyOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (textMyOrderSummary == null) {
        break missingId;
      }

      id = R.id.text_order_fare;
      TextView textOrderFare = ViewBindings.findChildViewById(rootView, id);
      if (textOrderFare == null) {
        break missingId;
      }

      id = R.id.text_order_id;
      TextView textOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderId == null) {
        break missingId;
      }

      id = R.id.text_payment_type;
      TextView textPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentType == null) {
        break missingId;
      }

      id = R.id.text_pick_address;
      TextView textPickAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPickAddress == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is handed an inner view of the layout instead of its root.
      return new BottomMyOrdersMoreDetailsDialogBinding((ConstraintLayout) rootView, cardOne,
          imageBottomSheetSlide, imageDrop, imagePick, linearPaymentType, linearTripDate, textDate,
          textDeliveryFee, textDiscountApplied, textDropAddress, textGrossTotal, textMyOrderSummary,
          textOrderFare, textOrderId, textPaymentType, textPickAddress, textTotal, viewOne);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/text_date, so if textDate is missing, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
