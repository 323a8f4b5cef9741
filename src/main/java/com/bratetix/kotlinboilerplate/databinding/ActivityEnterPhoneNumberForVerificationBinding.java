/*
 * Binds the phone-number verification layout to typed fields. inflate builds the tree from
 * R.layout.activity_enter_phone_number_for_verification and delegates to bind. bind resolves five
 * required views in a fixed order, wraps the included header in its own binding, then builds the
 * instance around a ConstraintLayout root that getRoot returns.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.hbb20.CountryCodePicker;

public final class ActivityEnterPhoneNumberForVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  /**
   * Held as a plain View, so any widget type carrying R.id.view satisfies bind without a cast.
   */
  @NonNull
  public final View view;

  private ActivityEnterPhoneNumberForVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull CountryCodePicker countryCode,
      @NonNull EditText editPhoneNumber,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader, @NonNull View view) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.countryCode = countryCode;
    this.editPhoneNumber = editPhoneNumber;
    this.partialIncludedHeader = partialIncludedHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPhoneNumberForVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: no parent layout params, and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPhoneNumberForVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_phone_number_for_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPhoneNumberForVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the break skips construction and id still holds that view's ID.
    // For example, a missing edit_phone_number leaves id at R.id.edit_phone_number, and the
    // exception below names it.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Bound before the view lookup that follows, so the field exposes the header's own binding
      // instead of a bare View.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ActivityEnterPhoneNumberForVerificationBinding((ConstraintLayout) rootView,
          buttonNext, countryCode, editPhoneNumber, binding_partialIncludedHeader, view);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
