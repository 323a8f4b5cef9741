/*
 * Binds the activity_change_password layout, rooted at a LinearLayout, to typed fields for an
 * update button, three password inputs and an included header. Both inflate overloads end in bind.
 * bind finds the five required children by id in a fixed order, wraps the header in its own
 * binding, and throws a NullPointerException naming the first id it does not find.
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

import com.bratetix.kotlinboilerplate.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editOldPassword;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * The three EditText parameters sit next to each other, so bind must pass the confirm, new and
   * old password views in exactly this order; a mix-up would compile and silently swap the fields.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonUpdate, @NonNull EditText editConfirmPassword,
      @NonNull EditText editNewPassword, @NonNull EditText editOldPassword,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
    this.editOldPassword = editOldPassword;
    this.partialIncludedHeader = partialIncludedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here; attaching happens
    // below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_update;
      // A view under button_update that is not a Button throws ClassCastException at this
      // assignment instead of producing the missing-view error.
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_old_password;
      EditText editOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOldPassword == null) {
        break missingId;
      }

      // Checked last, so a missing header is reported only when all four form views were found.
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      // The cast fails with ClassCastException if the tree's root is not a LinearLayout, even
      // though every child was found.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, buttonUpdate,
          editConfirmPassword, editNewPassword, editOldPassword, binding_partialIncludedHeader);
    }
    // Example message: "Missing required view with ID:
    // com.bratetix.kotlinboilerplate:id/edit_old_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
