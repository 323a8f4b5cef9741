/*
 * Binds the forgot-password layout, rooted at a NestedScrollView, to typed fields. inflate builds
 * the tree from R.layout.activity_forgot_password and delegates to bind. bind looks up eight
 * required views in a fixed order, binds the included header through
 * PartialLayoutInsideTopBackBinding, and calls the private constructor only when all are found. A
 * layout change that drops any of these IDs therefore fails at bind time with a
 * NullPointerException naming the view, not on a later field access.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.hbb20.CountryCodePicker;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Both the email and the mobile input are required; bind rejects the layout if either ID is
   * absent.
   */
  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textForgotPasswordContentText;

  private ActivityForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSend, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText editEmailAddress, @NonNull EditText editMobileNumber,
      @NonNull ImageView imageMain, @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TextView textForgotPassword, @NonNull TextView textForgotPasswordContentText) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.countryCodePicker = countryCodePicker;
    this.editEmailAddress = editEmailAddress;
    this.editMobileNumber = editMobileNumber;
    this.imageMain = imageMain;
    this.partialIncludedHeader = partialIncludedHeader;
    this.textForgotPassword = textForgotPassword;
    this.textForgotPasswordContentText = textForgotPasswordContentText;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's NestedScrollView; when
    // attachToParent is true, addView does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order. With both edit_email_address and image_main missing, the
    // exception names edit_email_address, the first one reached.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.country_Code_Picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header view is wrapped by its own binding's bind before the remaining lookups, so the
      // field exposes the header's inner views.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.text_forgot_password_content_text;
      TextView textForgotPasswordContentText = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPasswordContentText == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null; a root that is not a
      // NestedScrollView fails this cast with ClassCastException.
      return new ActivityForgotPasswordBinding((NestedScrollView) rootView, buttonSend,
          countryCodePicker, editEmailAddress, editMobileNumber, imageMain,
          binding_partialIncludedHeader, textForgotPassword, textForgotPasswordContentText);
    }
    // Reached only through a break; id holds the first missing view's ID, which getResourceName
    // turns into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
