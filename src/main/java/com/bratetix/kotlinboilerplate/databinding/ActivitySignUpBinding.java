/*
 * Wraps the views of the activity_sign_up layout in typed final fields for the sign-up screen's
 * form: six text inputs, a sign-up button, two images, a linear container and three text views.
 * Both inflate overloads build the tree and pass it to bind, and bind can also run on an existing
 * tree. bind looks up all thirteen views in a fixed order and builds the binding only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first view it could not
 * find. This layout has no included sub-bindings, so every field is a plain view.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to ScrollView, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editEmailAddress;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  /**
   * Looked up by the camel-case id linearLayout, unlike the snake_case ids used for the other
   * views in this layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textAlreadyHaveAnAccount;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textTermsAndConditions;

  /**
   * Called only from bind, once all thirteen lookups have returned non-null views.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull Button buttonSignup,
      @NonNull EditText editConfirmPassword, @NonNull EditText editEmailAddress,
      @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editMobileNumber, @NonNull EditText editPassword,
      @NonNull ImageView imageBottom, @NonNull ImageView imageTop,
      @NonNull LinearLayout linearLayout, @NonNull TextView textAlreadyHaveAnAccount,
      @NonNull TextView textLogin, @NonNull TextView textTermsAndConditions) {
    this.rootView = rootView;
    this.buttonSignup = buttonSignup;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmailAddress = editEmailAddress;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobileNumber = editMobileNumber;
    this.editPassword = editPassword;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.linearLayout = linearLayout;
    this.textAlreadyHaveAnAccount = textAlreadyHaveAnAccount;
    this.textLogin = textLogin;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither given parent
    // layout params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the view is added to parent
    // by hand, so the returned root is the inflated ScrollView itself and not the parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom, so the order here decides which id is reported when several views
    // are missing at once.
    missingId: {
      id = R.id.button_signup;
      // findChildViewById is generic, so a view found under this id but of the wrong class fails
      // with a ClassCastException at this assignment rather than returning null.
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_email_address;
      EditText editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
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

      id = R.id.text_already_have_an_account;
      TextView textAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAlreadyHaveAnAccount == null) {
        break missingId;
      }

      id = R.id.text_login;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.text_terms_and_conditions;
      TextView textTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      // Six EditText arguments in a row share one type, so their order must match the constructor
      // exactly; a swap compiles but would, for example, put the password field in
      // editConfirmPassword.
      return new ActivitySignUpBinding((ScrollView) rootView, buttonSignup, editConfirmPassword,
          editEmailAddress, editFirstName, editLastName, editMobileNumber, editPassword, imageBottom,
          imageTop, linearLayout, textAlreadyHaveAnAccount, textLogin, textTermsAndConditions);
    }
    // Reached only after a break. If the six edit fields are found but image_bottom is not, id
    // holds R.id.image_bottom, and the thrown message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
