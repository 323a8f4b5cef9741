/*
 * Holds typed references into the activity_add_driver layout, rooted at a LinearLayout: five text
 * inputs, a next button and an included header. Construction always runs through bind, whether the
 * tree comes from either inflate overload or from the caller. bind fetches each child by id in the
 * order the fields are declared and wraps the header view in its nested binding. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityAddDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editDrivingLicenseNumber;

  @NonNull
  public final EditText editEmergencyPhoneNumber;

  @NonNull
  public final EditText editHrisNo;

  @NonNull
  public final EditText editNationalIdentityCard;

  /**
   * Exposes the header as its own binding object, so code reaches the header's views through this
   * field's members instead of through rootView.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  private ActivityAddDriverBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext,
      @NonNull EditText editAddress, @NonNull EditText editDrivingLicenseNumber,
      @NonNull EditText editEmergencyPhoneNumber, @NonNull EditText editHrisNo,
      @NonNull EditText editNationalIdentityCard,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editAddress = editAddress;
    this.editDrivingLicenseNumber = editDrivingLicenseNumber;
    this.editEmergencyPhoneNumber = editEmergencyPhoneNumber;
    this.editHrisNo = editHrisNo;
    this.editNationalIdentityCard = editNationalIdentityCard;
    this.partialIncludedHeader = partialIncludedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent still matters when attachToParent is false, because inflating against it lets the
   * root's layout attributes be applied; the view joins the parent only through the explicit
   * addView.
   */
  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as one supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityAddDriverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_next;
      // A view found under this id but of another class fails the implicit cast to Button with
      // ClassCastException, which escapes the labelled block instead of producing the missing-view
      // message.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_driving_license_number;
      EditText editDrivingLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (editDrivingLicenseNumber == null) {
        break missingId;
      }

      id = R.id.edit_emergency_phone_number;
      EditText editEmergencyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_hris_no;
      EditText editHrisNo = ViewBindings.findChildViewById(rootView, id);
      if (editHrisNo == null) {
        break missingId;
      }

      id = R.id.edit_national_identity_card;
      EditText editNationalIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (editNationalIdentityCard == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header is bound only after its lookup has succeeded, which keeps a null from reaching
      // the nested bind.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      // The LinearLayout cast ties this binding to a root of that class; a different root type
      // fails here even though every child was found.
      return new ActivityAddDriverBinding((LinearLayout) rootView, buttonNext, editAddress,
          editDrivingLicenseNumber, editEmergencyPhoneNumber, editHrisNo, editNationalIdentityCard,
          binding_partialIncludedHeader);
    }
    // Example message: "Missing required view with ID:
    // com.bratetix.kotlinboilerplate:id/edit_hris_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
