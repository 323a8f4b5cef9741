/*
 * Collects typed references to 27 views of the activity_add_vehicle layout under a
 * ConstraintLayout root: a button, cards, a check box, text inputs, images, a linear layout,
 * spinners, labels and an included header. The two inflate overloads create the tree and hand it
 * to bind. bind resolves each id in the order the fields are declared and stops at the first
 * failure. Otherwise it feeds all 27 references, with the header wrapped in its own binding, to
 * the private constructor. Instances hold only these final references.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this class.
 */
public final class ActivityAddVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final CardView cardBackImage;

  @NonNull
  public final CardView cardFrontImage;

  @NonNull
  public final CardView cardInsideImage;

  @NonNull
  public final CardView cardInsurance;

  @NonNull
  public final CardView cardRevenueLicense;

  @NonNull
  public final CheckBox checkIsPrimary;

  /**
   * EditText fields expose the user's input through getText(); the binding itself does no checking
   * of what is typed.
   */
  @NonNull
  public final EditText editLuggageCapacity;

  @NonNull
  public final EditText editNumberPlateNumber;

  @NonNull
  public final EditText editPassengerCapacity;

  @NonNull
  public final ImageView imageBackImage;

  @NonNull
  public final ImageView imageFrontImage;

  @NonNull
  public final ImageView imageInsideImage;

  @NonNull
  public final ImageView imageRevenueLicense;

  @NonNull
  public final ImageView imageVehicleInsurance;

  @NonNull
  public final LinearLayout linearIsPrimary;

  /**
   * Unlike the other 26 fields, this is a binding object built from the header's top view, so the
   * header's views sit one level further down.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final Spinner spinnerFuelType;

  @NonNull
  public final Spinner spinnerInsurance;

  /**
   * Declared as AppCompatSpinner while the other two spinners are plain Spinner, so callers get
   * AppCompatSpinner's members directly.
   */
  @NonNull
  public final AppCompatSpinner spinnerManufacturerYear;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textLuggageCapacity;

  @NonNull
  public final TextView textManufacturerYear;

  @NonNull
  public final TextView textModel;

  @NonNull
  public final TextView textNumberPlate;

  @NonNull
  public final TextView textPassengerCapacity;

  @NonNull
  public final TextView textPrimaryVehicle;

  /**
   * Takes the root plus one argument per public field, in declaration order; bind must pass them
   * in the same sequence, since many neighbours share a type and a swap would still compile.
   */
  private ActivityAddVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegister, @NonNull CardView cardBackImage,
      @NonNull CardView cardFrontImage, @NonNull CardView cardInsideImage,
      @NonNull CardView cardInsurance, @NonNull CardView cardRevenueLicense,
      @NonNull CheckBox checkIsPrimary, @NonNull EditText editLuggageCapacity,
      @NonNull EditText editNumberPlateNumber, @NonNull EditText editPassengerCapacity,
      @NonNull ImageView imageBackImage, @NonNull ImageView imageFrontImage,
      @NonNull ImageView imageInsideImage, @NonNull ImageView imageRevenueLicense,
      @NonNull ImageView imageVehicleInsurance, @NonNull LinearLayout linearIsPrimary,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull Spinner spinnerFuelType, @NonNull Spinner spinnerInsurance,
      @NonNull AppCompatSpinner spinnerManufacturerYear, @NonNull TextView textBrand,
      @NonNull TextView textLuggageCapacity, @NonNull TextView textManufacturerYear,
      @NonNull TextView textModel, @NonNull TextView textNumberPlate,
      @NonNull TextView textPassengerCapacity, @NonNull TextView textPrimaryVehicle) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.cardBackImage = cardBackImage;
    this.cardFrontImage = cardFrontImage;
    this.cardInsideImage = cardInsideImage;
    this.cardInsurance = cardInsurance;
    this.cardRevenueLicense = cardRevenueLicense;
    this.checkIsPrimary = checkIsPrimary;
    this.editLuggageCapacity = editLuggageCapacity;
    this.editNumberPlateNumber = editNumberPlateNumber;
    this.editPassengerCapacity = editPassengerCapacity;
    this.imageBackImage = imageBackImage;
    this.imageFrontImage = imageFrontImage;
    this.imageInsideImage = imageInsideImage;
    this.imageRevenueLicense = imageRevenueLicense;
    this.imageVehicleInsurance = imageVehicleInsurance;
    this.linearIsPrimary = linearIsPrimary;
    this.partialIncludedHeader = partialIncludedHeader;
    this.spinnerFuelType = spinnerFuelType;
    this.spinnerInsurance = spinnerInsurance;
    this.spinnerManufacturerYear = spinnerManufacturerYear;
    this.textBrand = textBrand;
    this.textLuggageCapacity = textLuggageCapacity;
    this.textManufacturerYear = textManufacturerYear;
    this.textModel = textModel;
    this.textNumberPlate = textNumberPlate;
    this.textPassengerCapacity = textPassengerCapacity;
    this.textPrimaryVehicle = textPrimaryVehicle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout members without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards, so bind receives the layout's
   * own root; with true, LayoutInflater would return the parent instead, and the root cast in bind
   * would fail for a parent that is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent, or a
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the 27 lookups either yields a typed view or breaks out, so a run that reaches the
   * constructor call passes no null argument.
   */
  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_register;
      // The assignment casts the found view to Button; a different view class under this id throws
      // ClassCastException, not the missing-view error.
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.card_back_image;
      // Each card is found by its own id, independently of any image inside it; both the card and
      // the image must be present for bind to succeed.
      CardView cardBackImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackImage == null) {
        break missingId;
      }

      id = R.id.card_front_image;
      CardView cardFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontImage == null) {
        break missingId;
      }

      id = R.id.card_inside_image;
      CardView cardInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (cardInsideImage == null) {
        break missingId;
      }

      id = R.id.card_insurance;
      CardView cardInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cardInsurance == null) {
        break missingId;
      }

      id = R.id.card_revenue_license;
      CardView cardRevenueLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardRevenueLicense == null) {
        break missingId;
      }

      id = R.id.check_is_primary;
      // A CheckBox lookup: a Switch under check_is_primary would fail the cast, because Switch is
      // a CompoundButton but not a CheckBox.
      CheckBox checkIsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (checkIsPrimary == null) {
        break missingId;
      }

      id = R.id.edit_luggage_capacity;
      EditText editLuggageCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editLuggageCapacity == null) {
        break missingId;
      }

      id = R.id.edit_number_plate_number;
      EditText editNumberPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumberPlateNumber == null) {
        break missingId;
      }

      id = R.id.edit_passenger_capacity;
      EditText editPassengerCapacity = ViewBindings.findChildViewById(rootView, id);
      if (editPassengerCapacity == null) {
        break missingId;
      }

      id = R.id.image_back_image;
      ImageView imageBackImage = ViewBindings.findChildViewById(rootView, id);
      if (imageBackImage == null) {
        break missingId;
      }

      id = R.id.image_front_image;
      ImageView imageFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (imageFrontImage == null) {
        break missingId;
      }

      id = R.id.image_inside_image;
      ImageView imageInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (imageInsideImage == null) {
        break missingId;
      }

      id = R.id.image_revenue_license;
      ImageView imageRevenueLicense = ViewBindings.findChildViewById(rootView, id);
      if (imageRevenueLicense == null) {
        break missingId;
      }

      id = R.id.image_vehicle_insurance;
      ImageView imageVehicleInsurance = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicleInsurance == null) {
        break missingId;
      }

      id = R.id.linear_is_primary;
      LinearLayout linearIsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (linearIsPrimary == null) {
        break missingId;
      }

      // Looked up partway through the sequence, so a missing header is reported only if every
      // earlier id, from button_register through linear_is_primary, was found.
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      // Both spinner_fuel_type and spinner_insurance accept any Spinner subclass, including
      // AppCompatSpinner, because their fields are typed as Spinner.
      id = R.id.spinner_fuel_type;
      Spinner spinnerFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuelType == null) {
        break missingId;
      }

      id = R.id.spinner_insurance;
      Spinner spinnerInsurance = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInsurance == null) {
        break missingId;
      }

      id = R.id.spinner_manufacturer_year;
      // The target type here is AppCompatSpinner, so a plain Spinner under
      // spinner_manufacturer_year fails the cast with ClassCastException.
      AppCompatSpinner spinnerManufacturerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerManufacturerYear == null) {
        break missingId;
      }

      id = R.id.text_brand;
      TextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_luggage_capacity;
      TextView textLuggageCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textLuggageCapacity == null) {
        break missingId;
      }

      id = R.id.text_manufacturer_year;
      TextView textManufacturerYear = ViewBindings.findChildViewById(rootView, id);
      if (textManufacturerYear == null) {
        break missingId;
      }

      id = R.id.text_model;
      TextView textModel = ViewBindings.findChildViewById(rootView, id);
      if (textModel == null) {
        break missingId;
      }

      id = R.id.text_number_plate;
      TextView textNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (textNumberPlate == null) {
        break missingId;
      }

      id = R.id.text_passenger_capacity;
      TextView textPassengerCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textPassengerCapacity == null) {
        break missingId;
      }

      id = R.id.text_primary_vehicle;
      // This is the last lookup: getting past it means all 27 ids resolved.
      TextView textPrimaryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textPrimaryVehicle == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout; the cast runs only after every
      // child lookup has succeeded, so a wrong root type shows up as ClassCastException, not as a
      // missing id.
      return new ActivityAddVehicleBinding((ConstraintLayout) rootView, buttonRegister,
          cardBackImage, cardFrontImage, cardInsideImage, cardInsurance, cardRevenueLicense,
          checkIsPrimary, editLuggageCapacity, editNumberPlateNumber, editPassengerCapacity,
          imageBackImage, imageFrontImage, imageInsideImage, imageRevenueLicense,
          imageVehicleInsurance, linearIsPrimary, binding_partialIncludedHeader, spinnerFuelType,
          spinnerInsurance, spinnerManufacturerYear, textBrand, textLuggageCapacity,
          textManufacturerYear, textModel, textNumberPlate, textPassengerCapacity,
          textPrimaryVehicle);
    }
    // id still holds the lookup that failed. For example, a missing text_brand gives
    // "com.bratetix.kotlinboilerplate:id/text_brand".
    String missingId = rootView.getResources().getResourceName(id);
    // With several ids absent, only the earliest in lookup order is named. For example, missing
    // both card_insurance and text_model reports card_insurance, and adding it back surfaces
    // text_model on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
