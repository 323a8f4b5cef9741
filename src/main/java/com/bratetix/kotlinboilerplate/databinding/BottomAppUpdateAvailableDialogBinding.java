/*
 * Inflates the update-available dialog layout and holds typed references to its ConstraintLayout
 * root and four child views: a Lottie animation, skip and update buttons, and a title text. Both
 * inflate overloads funnel into bind, which looks up every required child by id. If every child is
 * found, bind builds the instance through the private constructor; otherwise it throws, naming the
 * first id not found. Callers read the public final fields after inflation; nothing here sets
 * text, listeners or animation state.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;

public final class BottomAppUpdateAvailableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final TextView textUpdateDialogTitle;

  private BottomAppUpdateAvailableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button buttonSkip,
      @NonNull Button buttonUpdate, @NonNull TextView textUpdateDialogTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonSkip = buttonSkip;
    this.buttonUpdate = buttonUpdate;
    this.textUpdateDialogTitle = textUpdateDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAppUpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAppUpdateAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Here parent only supplies layout params, and
    // attaching is done by hand below so that bind receives the inflated layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.bottom_app_update_available_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAppUpdateAvailableDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.text_update_dialog_title;
      TextView textUpdateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BottomAppUpdateAvailableDialogBinding((ConstraintLayout) rootView, animationView,
          buttonSkip, buttonUpdate, textUpdateDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
