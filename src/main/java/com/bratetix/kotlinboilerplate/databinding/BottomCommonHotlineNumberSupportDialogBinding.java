/*
 * Binds the hotline support dialog layout: its ConstraintLayout root, two buttons and three text
 * views are resolved once and exposed as public final fields. Either inflate overload inflates
 * R.layout.bottom_common_hotline_number_support_dialog and hands the root to bind. bind may also
 * be called directly on a view inflated elsewhere. It checks the five ids in a fixed order and
 * stops at the first one not found, so the exception names only that id even if several are
 * absent.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class BottomCommonHotlineNumberSupportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHotlineOne;

  @NonNull
  public final Button buttonHotlineTwo;

  @NonNull
  public final TextView hotlineOne;

  @NonNull
  public final TextView hotlineTwo;

  @NonNull
  public final TextView textHotline;

  private BottomCommonHotlineNumberSupportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHotlineOne, @NonNull Button buttonHotlineTwo,
      @NonNull TextView hotlineOne, @NonNull TextView hotlineTwo, @NonNull TextView textHotline) {
    this.rootView = rootView;
    this.buttonHotlineOne = buttonHotlineOne;
    this.buttonHotlineTwo = buttonHotlineTwo;
    this.hotlineOne = hotlineOne;
    this.hotlineTwo = hotlineTwo;
    this.textHotline = textHotline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCommonHotlineNumberSupportDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false; the resulting root is
    // detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCommonHotlineNumberSupportDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because inflating with attach true would return the parent
    // instead of the new root; the flag is honoured by the addView call below.
    View root = inflater.inflate(R.layout.bottom_common_hotline_number_support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCommonHotlineNumberSupportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both button_hotline_one and hotline_one were absent, the
      // message would name button_hotline_one only.
      id = R.id.button_hotline_one;
      Button buttonHotlineOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonHotlineOne == null) {
        break missingId;
      }

      id = R.id.button_hotline_two;
      Button buttonHotlineTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonHotlineTwo == null) {
        break missingId;
      }

      id = R.id.hotline_one;
      TextView hotlineOne = ViewBindings.findChildViewById(rootView, id);
      if (hotlineOne == null) {
        break missingId;
      }

      id = R.id.hotline_two;
      TextView hotlineTwo = ViewBindings.findChildViewById(rootView, id);
      if (hotlineTwo == null) {
        break missingId;
      }

      id = R.id.text_hotline;
      TextView textHotline = ViewBindings.findChildViewById(rootView, id);
      if (textHotline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than taking the missing-view path.
      return new BottomCommonHotlineNumberSupportDialogBinding((ConstraintLayout) rootView,
          buttonHotlineOne, buttonHotlineTwo, hotlineOne, hotlineTwo, textHotline);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.bratetix.kotlinboilerplate:id/text_hotline", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
