/*
 * Gives typed, non-null access to the root ConstraintLayout of the
 * fragment_home_driver_offline_view layout and ten views inside it: two buttons, two containers,
 * three images, a Lottie animation and two text views. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance has all its fields filled.
 * bind looks each view up by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The fields are set once and never reassigned, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;

public final class FragmentHomeDriverOfflineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHomeGo;

  @NonNull
  public final Button buttonViewMap;

  @NonNull
  public final ConstraintLayout constraintAnimationContainer;

  @NonNull
  public final FrameLayout frameHomeCenterContainer;

  @NonNull
  public final ImageView imageHomeBottom;

  @NonNull
  public final ImageView imageHomeXiomi;

  @NonNull
  public final ImageView imageUpArrows;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textDriverStatus;

  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, and only after every lookup succeeded; the constructor itself checks
   * nothing and just stores the references.
   */
  private FragmentHomeDriverOfflineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHomeGo, @NonNull Button buttonViewMap,
      @NonNull ConstraintLayout constraintAnimationContainer,
      @NonNull FrameLayout frameHomeCenterContainer, @NonNull ImageView imageHomeBottom,
      @NonNull ImageView imageHomeXiomi, @NonNull ImageView imageUpArrows,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textDriverStatus,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.buttonHomeGo = buttonHomeGo;
    this.buttonViewMap = buttonViewMap;
    this.constraintAnimationContainer = constraintAnimationContainer;
    this.frameHomeCenterContainer = frameHomeCenterContainer;
    this.imageHomeBottom = imageHomeBottom;
    this.imageHomeXiomi = imageHomeXiomi;
    this.imageUpArrows = imageUpArrows;
    this.lottieAnimationView = lottieAnimationView;
    this.textDriverStatus = textDriverStatus;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDriverOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDriverOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: parent still supplies
    // layout params, and the return value stays the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home_driver_offline_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDriverOfflineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so when a check breaks out it still holds the id that
    // failed, and views later in the order are never looked up.
    missingId: {
      // Lookups follow the field order, so if both button_home_go and text_driver_status are
      // absent, only button_home_go is reported.
      id = R.id.button_home_go;
      // findChildViewById has a generic return type, so this assignment casts; a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      Button buttonHomeGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomeGo == null) {
        break missingId;
      }

      id = R.id.button_view_map;
      Button buttonViewMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewMap == null) {
        break missingId;
      }

      id = R.id.constraint_animation_container;
      ConstraintLayout constraintAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintAnimationContainer == null) {
        break missingId;
      }

      id = R.id.frame_home_center_container;
      FrameLayout frameHomeCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameHomeCenterContainer == null) {
        break missingId;
      }

      id = R.id.image_home_bottom;
      ImageView imageHomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeBottom == null) {
        break missingId;
      }

      id = R.id.image_home_xiomi;
      ImageView imageHomeXiomi = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeXiomi == null) {
        break missingId;
      }

      id = R.id.image_up_arrows;
      ImageView imageUpArrows = ViewBindings.findChildViewById(rootView, id);
      if (imageUpArrows == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text_driver_status;
      TextView textDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDriverStatus == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; it runs only once all
      // ten views have been found.
      return new FragmentHomeDriverOfflineViewBinding((ConstraintLayout) rootView, buttonHomeGo,
          buttonViewMap, constraintAnimationContainer, frameHomeCenterContainer, imageHomeBottom,
          imageHomeXiomi, imageUpArrows, lottieAnimationView, textDriverStatus, textView6);
    }
    // getResourceName returns the name in package:type/entry form, so if image_up_arrows is the
    // first one absent the message ends in "<package>:id/image_up_arrows".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
