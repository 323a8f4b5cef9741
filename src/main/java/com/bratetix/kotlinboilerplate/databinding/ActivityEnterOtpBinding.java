/*
 * Binds the enter-OTP layout to typed view fields. inflate builds the tree from
 * R.layout.activity_enter_otp and passes it to bind. bind looks up seven required views by ID in a
 * fixed order, wraps the included header in its own binding, and only then calls the private
 * constructor. So every public field of an instance is non-null, and getRoot returns the
 * ConstraintLayout the lookups ran against.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.bratetix.kotlinboilerplate.R;

public final class ActivityEnterOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVerifyNow;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final PinEntryEditText pinEntryText;

  @NonNull
  public final TextView textDidntReceiveCode;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textRemainingTime;

  /**
   * Private, so bind is the only way to build an instance; it stores references unchecked because
   * bind has already rejected any null.
   */
  private ActivityEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVerifyNow, @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull PinEntryEditText pinEntryText, @NonNull TextView textDidntReceiveCode,
      @NonNull TextView textEdit, @NonNull TextView textPhoneNumber,
      @NonNull TextView textRemainingTime) {
    this.rootView = rootView;
    this.buttonVerifyNow = buttonVerifyNow;
    this.partialIncludedHeader = partialIncludedHeader;
    this.pinEntryText = pinEntryText;
    this.textDidntReceiveCode = textDidntReceiveCode;
    this.textEdit = textEdit;
    this.textPhoneNumber = textPhoneNumber;
    this.textRemainingTime = textRemainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root rather than
    // parent; parent only supplies layout params. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // missing view in this order; later views are never searched.
    missingId: {
      id = R.id.button_verify_now;
      Button buttonVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyNow == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header's view is handed to the nested binding before the remaining lookups, so the
      // field holds that binding rather than the raw View.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.pin_entry_text;
      PinEntryEditText pinEntryText = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryText == null) {
        break missingId;
      }

      id = R.id.text_didnt_receive_code;
      TextView textDidntReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (textDidntReceiveCode == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_remaining_time;
      TextView textRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException, not the missing-ID error.
      return new ActivityEnterOtpBinding((ConstraintLayout) rootView, buttonVerifyNow,
          binding_partialIncludedHeader, pinEntryText, textDidntReceiveCode, textEdit,
          textPhoneNumber, textRemainingTime);
    }
    // Example message: "Missing required view with ID:
    // com.bratetix.kotlinboilerplate:id/text_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
