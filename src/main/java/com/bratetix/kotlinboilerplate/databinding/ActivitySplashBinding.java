/*
 * Wraps the three views of the activity_splash layout: an app logo image, a Lottie animation view
 * and a version text. Both inflate overloads build the tree and hand it to bind, which finds each
 * view, throws a NullPointerException naming the first missing one, and otherwise builds the
 * binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAppLogo;

  /**
   * A third-party Lottie view, found by id like the others; a view of another class under this id
   * would fail with a ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final TextView textAppVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAppLogo, @NonNull LottieAnimationView lottieProgress,
      @NonNull TextView textAppVersion) {
    this.rootView = rootView;
    this.imageAppLogo = imageAppLogo;
    this.lottieProgress = lottieProgress;
    this.textAppVersion = textAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the inflated root. Attaching is done
    // below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_app_logo;
      ImageView imageAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageAppLogo == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. Argument order matches the constructor's
      // parameters.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageAppLogo, lottieProgress,
          textAppVersion);
    }
    // For example, if image_app_logo and lottie_progress are found but text_app_version is not, id
    // holds R.id.text_app_version and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
