/*
 * Binds the image capture and selection dialog layout to typed fields: three ImageViews, two
 * TextViews and a plain View, under a ConstraintLayout root. Inflation through either inflate
 * overload always ends in bind. bind can also wrap a root inflated elsewhere, as long as it is a
 * ConstraintLayout with all six ids below it. The first id that cannot be found aborts binding
 * with an exception naming it, and no partly filled instance is returned.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class BottomImageCaptureAndSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAttachImages;

  @NonNull
  public final ImageView imageBottomSheetSlide;

  @NonNull
  public final ImageView imageOpenCamera;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewHorizontal;

  private BottomImageCaptureAndSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAttachImages, @NonNull ImageView imageBottomSheetSlide,
      @NonNull ImageView imageOpenCamera, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.imageAttachImages = imageAttachImages;
    this.imageBottomSheetSlide = imageBottomSheetSlide;
    this.imageOpenCamera = imageOpenCamera;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomImageCaptureAndSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place getRoot() into a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomImageCaptureAndSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below because an attaching inflate would return parent,
    // not this layout's root.
    View root = inflater.inflate(R.layout.bottom_image_capture_and_selection_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomImageCaptureAndSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_attach_images;
      ImageView imageAttachImages = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachImages == null) {
        break missingId;
      }

      id = R.id.image_bottom_sheet_slide;
      ImageView imageBottomSheetSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetSlide == null) {
        break missingId;
      }

      id = R.id.image_open_camera;
      ImageView imageOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageOpenCamera == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      // Checked last, so if only this view is missing, the message names view_horizontal after the
      // five earlier lookups have succeeded.
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The three ImageView parameters share a type, so
      // swapping them would still compile but bind the wrong views.
      return new BottomImageCaptureAndSelectionDialogBinding((ConstraintLayout) rootView,
          imageAttachImages, imageBottomSheetSlide, imageOpenCamera, textDescription, textTitle,
          viewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
