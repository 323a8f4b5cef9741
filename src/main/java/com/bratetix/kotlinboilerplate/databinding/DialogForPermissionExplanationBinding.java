/*
 * Gives typed access to the two buttons of the layout R.layout.dialog_for_permission_explanation.
 * inflate creates the view tree, and bind checks that button_allow_permission and
 * button_deny_permission both exist before building the binding.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class DialogForPermissionExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAllowPermission;

  @NonNull
  public final Button buttonDenyPermission;

  /**
   * Private, since instances come from bind, so both buttons are always present.
   */
  private DialogForPermissionExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAllowPermission, @NonNull Button buttonDenyPermission) {
    this.rootView = rootView;
    this.buttonAllowPermission = buttonAllowPermission;
    this.buttonDenyPermission = buttonDenyPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForPermissionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForPermissionExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root. A requested attach is done
    // by hand afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_permission_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForPermissionExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the allow button is missing, the deny button is never searched for, and the error names
    // the allow button's ID.
    missingId: {
      id = R.id.button_allow_permission;
      Button buttonAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowPermission == null) {
        break missingId;
      }

      id = R.id.button_deny_permission;
      Button buttonDenyPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonDenyPermission == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogForPermissionExplanationBinding((ConstraintLayout) rootView,
          buttonAllowPermission, buttonDenyPermission);
    }
    // Resource name of the ID held when the block was left, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
