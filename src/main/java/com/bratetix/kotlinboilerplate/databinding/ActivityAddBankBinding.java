/*
 * Wraps the activity_add_bank layout in a holder of typed view references whose root is a
 * RelativeLayout. The inflate overloads build the tree from the layout resource and delegate to
 * bind. bind looks up seven required children by id, turns the included header into its own nested
 * binding, and passes everything to the private constructor. Callers then read the public final
 * fields, and the binding keeps no mutable state.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityAddBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddOrUpdate;

  @NonNull
  public final EditText editAccountName;

  @NonNull
  public final EditText editAccountNumber;

  @NonNull
  public final ImageView imageUploadPassbook;

  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TextView textBank;

  @NonNull
  public final TextView textBranch;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the view
   * arguments is null.
   */
  private ActivityAddBankBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddOrUpdate, @NonNull EditText editAccountName,
      @NonNull EditText editAccountNumber, @NonNull ImageView imageUploadPassbook,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TextView textBank, @NonNull TextView textBranch) {
    this.rootView = rootView;
    this.buttonAddOrUpdate = buttonAddOrUpdate;
    this.editAccountName = editAccountName;
    this.editAccountNumber = editAccountNumber;
    this.imageUploadPassbook = imageUploadPassbook;
    this.partialIncludedHeader = partialIncludedHeader;
    this.textBank = textBank;
    this.textBranch = textBranch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: with null, the root gets no layout parameters from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, including one inflated elsewhere, not only on the result of inflate; each
   * required id must be found below rootView.
   */
  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_add_or_update;
      // The generic lookup casts to the declared type, so a view with this id that is not a Button
      // throws ClassCastException here rather than breaking out to the missing-view message.
      Button buttonAddOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOrUpdate == null) {
        break missingId;
      }

      id = R.id.edit_account_name;
      EditText editAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.edit_account_number;
      EditText editAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editAccountNumber == null) {
        break missingId;
      }

      id = R.id.image_upload_passbook;
      ImageView imageUploadPassbook = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadPassbook == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Only the header's top view is looked up here; its inner views are resolved by the nested
      // binding's own bind.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.text_bank;
      TextView textBank = ViewBindings.findChildViewById(rootView, id);
      if (textBank == null) {
        break missingId;
      }

      id = R.id.text_branch;
      TextView textBranch = ViewBindings.findChildViewById(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; textBank and textBranch
      // are both TextView, so swapping them would still compile but would bind the wrong views.
      return new ActivityAddBankBinding((RelativeLayout) rootView, buttonAddOrUpdate, editAccountName,
          editAccountNumber, imageUploadPassbook, binding_partialIncludedHeader, textBank,
          textBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so with both text_bank and text_branch absent, only
    // text_bank is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
