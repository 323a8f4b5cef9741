/*
 * Gives typed access to the views of the login layout. inflate turns activity_login into a view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and hands
 * them to the private constructor. The result exposes eleven child views as final fields, plus the
 * root through getRoot. Every reference is fixed when the binding is built, so it stays tied to
 * the one tree it was made from. If any required view is absent, bind throws instead of returning
 * a partial binding.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.hbb20.CountryCodePicker;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned through getRoot, which narrows the
   * ViewBinding return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCreateAnAccount;

  @NonNull
  public final TextView textDontHaveAnAccount;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found
   * non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button buttonLogin,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editMobileNumber,
      @NonNull EditText editPassword, @NonNull ImageView imageBottom, @NonNull ImageView imageTop,
      @NonNull LinearLayout linearLayout, @NonNull TextView textCreateAnAccount,
      @NonNull TextView textDontHaveAnAccount, @NonNull TextView textForgotPassword,
      @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.countryCodePicker = countryCodePicker;
    this.editMobileNumber = editMobileNumber;
    this.editPassword = editPassword;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.linearLayout = linearLayout;
    this.textCreateAnAccount = textCreateAnAccount;
    this.textDontHaveAnAccount = textDontHaveAnAccount;
    this.textForgotPassword = textForgotPassword;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent then only
    // supplies layout params. Attaching happens in a separate step so bind always receives the
    // layout's own root; with attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was missing. Reaching the return inside means all eleven lookups succeeded.
    missingId: {
      id = R.id.button_login;
      // findChildViewById yields null when no view with this id is found under the root; that null
      // is treated as a missing required view.
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edit_mobile_number;
      EditText editMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_create_an_account;
      TextView textCreateAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCreateAnAccount == null) {
        break missingId;
      }

      id = R.id.text_dont_have_an_account;
      TextView textDontHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDontHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayoutCompat, or this cast fails with
      // ClassCastException, and only after every lookup has passed.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, buttonLogin, countryCodePicker,
          editMobileNumber, editPassword, imageBottom, imageTop, linearLayout, textCreateAnAccount,
          textDontHaveAnAccount, textForgotPassword, textVersion);
    }
    // Reached only through a break. For example, if text_forgot_password is absent, the nine
    // lookups before it pass, id holds R.id.text_forgot_password, and the message names that
    // resource. text_version is never checked, so only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
