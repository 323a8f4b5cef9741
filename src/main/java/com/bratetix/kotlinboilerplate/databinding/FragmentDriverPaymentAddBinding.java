/*
 * Holds the views of the layout R.layout.fragment_driver_payment_add: an upload button, a card, an
 * amount EditText, an image and a payment-type spinner. inflate builds the view tree and passes
 * the root to bind. bind looks each view up by ID in order and either constructs the binding or
 * throws, naming the first missing ID.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class FragmentDriverPaymentAddBinding implements ViewBinding {
  /**
   * Root typed as FrameLayout. bind casts to this type, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final CardView cardAdd;

  /**
   * Exposed as-is; reading or parsing the entered amount is up to the caller.
   */
  @NonNull
  public final EditText editAmount;

  @NonNull
  public final ImageView imageAdd;

  /**
   * No adapter is set on this spinner here, so its entries come from the layout or from the
   * caller.
   */
  @NonNull
  public final AppCompatSpinner spinnerPaymentType;

  private FragmentDriverPaymentAddBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonUpload, @NonNull CardView cardAdd, @NonNull EditText editAmount,
      @NonNull ImageView imageAdd, @NonNull AppCompatSpinner spinnerPaymentType) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.cardAdd = cardAdd;
    this.editAmount = editAmount;
    this.imageAdd = imageAdd;
    this.spinnerPaymentType = spinnerPaymentType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverPaymentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the fragment or other caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverPaymentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_driver_payment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverPaymentAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the view being searched, so a break reports exactly the one absent view. For
    // example, a missing edit_amount leaves image_add and spinner_payment_type unsearched.
    missingId: {
      id = R.id.button_upload;
      Button buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.card_add;
      CardView cardAdd = ViewBindings.findChildViewById(rootView, id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.spinner_payment_type;
      AppCompatSpinner spinnerPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentType == null) {
        break missingId;
      }

      return new FragmentDriverPaymentAddBinding((FrameLayout) rootView, buttonUpload, cardAdd,
          editAmount, imageAdd, spinnerPaymentType);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
