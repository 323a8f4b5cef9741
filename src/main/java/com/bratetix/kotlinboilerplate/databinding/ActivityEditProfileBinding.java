/*
 * Binds the activity_edit_profile layout, a ConstraintLayout root, to 18 typed fields, one of
 * which is a nested binding for the included header. Either inflate overload inflates the layout
 * and hands its root to bind, and bind can also be used on a tree inflated elsewhere. bind looks
 * up each id in field order and stops at the first one missing, throwing a NullPointerException
 * with that id's resource name. Only when all lookups pass does it build the instance, so no field
 * is ever null. Nothing here reads or sets view state such as text or checked radio buttons; that
 * is left to the caller.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final CardView cardBankDetails;

  @NonNull
  public final CardView cardChangePassword;

  @NonNull
  public final CardView cardEditPicture;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFullName;

  @NonNull
  public final ImageView imageEditPicture;

  @NonNull
  public final ImageView imageProfilePicture;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearFullName;

  /**
   * A nested binding rather than a View; bind creates it from the view found under
   * partial_included_header, and the header's own children are reached through it.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final RadioButton radioChinese;

  @NonNull
  public final RadioButton radioEnglish;

  /**
   * The group and its four radio buttons are stored as independent fields; bind does not check
   * that the buttons sit inside this group or which one is checked.
   */
  @NonNull
  public final RadioGroup radioGroupLanguage;

  @NonNull
  public final RadioButton radioSinhala;

  @NonNull
  public final RadioButton radioTamil;

  @NonNull
  public final TextView textEditProfile;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpdate, @NonNull CardView cardBankDetails,
      @NonNull CardView cardChangePassword, @NonNull CardView cardEditPicture,
      @NonNull CardView cardView2, @NonNull EditText editEmail, @NonNull EditText editFullName,
      @NonNull ImageView imageEditPicture, @NonNull ImageView imageProfilePicture,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearFullName,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull RadioButton radioChinese, @NonNull RadioButton radioEnglish,
      @NonNull RadioGroup radioGroupLanguage, @NonNull RadioButton radioSinhala,
      @NonNull RadioButton radioTamil, @NonNull TextView textEditProfile) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.cardBankDetails = cardBankDetails;
    this.cardChangePassword = cardChangePassword;
    this.cardEditPicture = cardEditPicture;
    this.cardView2 = cardView2;
    this.editEmail = editEmail;
    this.editFullName = editFullName;
    this.imageEditPicture = imageEditPicture;
    this.imageProfilePicture = imageProfilePicture;
    this.linearEmail = linearEmail;
    this.linearFullName = linearFullName;
    this.partialIncludedHeader = partialIncludedHeader;
    this.radioChinese = radioChinese;
    this.radioEnglish = radioEnglish;
    this.radioGroupLanguage = radioGroupLanguage;
    this.radioSinhala = radioSinhala;
    this.radioTamil = radioTamil;
    this.textEditProfile = textEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null lookup breaks to the throw after this block; reaching the constructor call means
    // all 18 lookups succeeded.
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.card_bank_details;
      CardView cardBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBankDetails == null) {
        break missingId;
      }

      id = R.id.card_change_password;
      CardView cardChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePassword == null) {
        break missingId;
      }

      id = R.id.card_edit_picture;
      CardView cardEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (cardEditPicture == null) {
        break missingId;
      }

      // Looked up by the id exactly as written, cardView2, which must match the layout's id for
      // this lookup to succeed.
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_full_name;
      EditText editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = R.id.image_edit_picture;
      ImageView imageEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageEditPicture == null) {
        break missingId;
      }

      id = R.id.image_profile_picture;
      ImageView imageProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePicture == null) {
        break missingId;
      }

      id = R.id.linear_email;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linear_full_name;
      LinearLayout linearFullName = ViewBindings.findChildViewById(rootView, id);
      if (linearFullName == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so anything thrown while binding it leaves
      // bind before the radio lookups run.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.radio_chinese;
      RadioButton radioChinese = ViewBindings.findChildViewById(rootView, id);
      if (radioChinese == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_group_language;
      // Lookups follow the field order, not the layout's nesting, so the group is checked after
      // radio_chinese and radio_english, and which id gets reported depends on this order alone.
      RadioGroup radioGroupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLanguage == null) {
        break missingId;
      }

      id = R.id.radio_sinhala;
      RadioButton radioSinhala = ViewBindings.findChildViewById(rootView, id);
      if (radioSinhala == null) {
        break missingId;
      }

      id = R.id.radio_tamil;
      RadioButton radioTamil = ViewBindings.findChildViewById(rootView, id);
      if (radioTamil == null) {
        break missingId;
      }

      id = R.id.text_edit_profile;
      TextView textEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfile == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other class throws ClassCastException even
      // after every child was found.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, buttonUpdate,
          cardBankDetails, cardChangePassword, cardEditPicture, cardView2, editEmail, editFullName,
          imageEditPicture, imageProfilePicture, linearEmail, linearFullName,
          binding_partialIncludedHeader, radioChinese, radioEnglish, radioGroupLanguage,
          radioSinhala, radioTamil, textEditProfile);
    }
    // Only the first failure is reported: if both edit_email and radio_tamil are absent, the break
    // at edit_email leaves id on that value, so only edit_email's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
