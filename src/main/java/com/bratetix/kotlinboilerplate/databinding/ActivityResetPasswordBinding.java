/*
 * Binds the activity_reset_password layout, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the other bindings, so getRoot and the cast in bind use that type. The
 * views are a done button, password and confirmation fields, an included header held as its own
 * binding, and a PinEntryEditText from a third-party library. inflate produces the tree and
 * delegates to bind. bind resolves the five ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.bratetix.kotlinboilerplate.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final PartialLayoutInsideTopBackBinding incIncludedHeader;

  /**
   * The view at pin_enter_otp must be a PinEntryEditText. The generic findChildViewById result is
   * assigned without a check, so a different view type fails with ClassCastException at that
   * assignment in bind.
   */
  @NonNull
  public final PinEntryEditText pinEnterOtp;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull EditText editConfirmPassword,
      @NonNull EditText editPassword,
      @NonNull PartialLayoutInsideTopBackBinding incIncludedHeader,
      @NonNull PinEntryEditText pinEnterOtp) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.incIncludedHeader = incIncludedHeader;
    this.pinEnterOtp = pinEnterOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent only after inflation, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // edit_confirm_password is checked before edit_password, so if both are missing the message
      // names the confirmation field.
      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.inc_included_header;
      View incIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (incIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_incIncludedHeader = PartialLayoutInsideTopBackBinding.bind(incIncludedHeader);

      id = R.id.pin_enter_otp;
      PinEntryEditText pinEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (pinEnterOtp == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups; a root of any other type throws
      // ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, buttonDone,
          editConfirmPassword, editPassword, binding_incIncludedHeader, pinEnterOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
