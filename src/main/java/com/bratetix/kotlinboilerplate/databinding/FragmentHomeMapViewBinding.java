/*
 * Gives typed, non-null access to the root ConstraintLayout of the fragment_home_map_view layout
 * and eleven views inside it: one button, three containers, two images, a Lottie animation and
 * four text views. Callers get an instance through inflate, which inflates the layout and hands
 * its root to bind, or through bind on a root they already have. bind resolves the views one by
 * one in field order, and the first one missing stops the search and raises a NullPointerException
 * naming its id. The private constructor runs only after every lookup has succeeded, so no field
 * of a returned binding is null.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;

public final class FragmentHomeMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMapViewGo;

  @NonNull
  public final ConstraintLayout constraintGoOnlineCotainer;

  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final ImageView imageGoOffline;

  @NonNull
  public final ImageView imageLocateCurrentLocation;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textOperationType;

  @NonNull
  public final TextView textVehicleType;

  @NonNull
  public final TextView textYouAreOffline;

  @NonNull
  public final TextView textYouAreOnline;

  /**
   * Stores the eleven views bind found; it has no checks of its own and is reachable only through
   * bind.
   */
  private FragmentHomeMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMapViewGo, @NonNull ConstraintLayout constraintGoOnlineCotainer,
      @NonNull FrameLayout frameMapContainer, @NonNull ImageView imageGoOffline,
      @NonNull ImageView imageLocateCurrentLocation,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textOperationType, @NonNull TextView textVehicleType,
      @NonNull TextView textYouAreOffline, @NonNull TextView textYouAreOnline) {
    this.rootView = rootView;
    this.buttonMapViewGo = buttonMapViewGo;
    this.constraintGoOnlineCotainer = constraintGoOnlineCotainer;
    this.frameMapContainer = frameMapContainer;
    this.imageGoOffline = imageGoOffline;
    this.imageLocateCurrentLocation = imageLocateCurrentLocation;
    this.lottieAnimationView = lottieAnimationView;
    this.relativeLayout = relativeLayout;
    this.textOperationType = textOperationType;
    this.textVehicleType = textVehicleType;
    this.textYouAreOffline = textYouAreOffline;
    this.textYouAreOnline = textYouAreOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout's root, not the parent;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_home_map_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMapViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On any break, control skips the return and falls through to the throw, with id naming the
    // view that was not found.
    missingId: {
      // Views are searched in field order; with both button_map_view_go and text_you_are_online
      // missing, only button_map_view_go appears in the error.
      id = R.id.button_map_view_go;
      // The generic result is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than the missing-view error.
      Button buttonMapViewGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonMapViewGo == null) {
        break missingId;
      }

      id = R.id.constraint_go_online_cotainer;
      ConstraintLayout constraintGoOnlineCotainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintGoOnlineCotainer == null) {
        break missingId;
      }

      id = R.id.frame_map_container;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.image_go_offline;
      ImageView imageGoOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageGoOffline == null) {
        break missingId;
      }

      id = R.id.image_locate_current_location;
      ImageView imageLocateCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocateCurrentLocation == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // R.id values are shared by all layouts, but the search is limited to rootView, so
      // lottieAnimationView resolves only to the view inside this layout's tree.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_operation_type;
      TextView textOperationType = ViewBindings.findChildViewById(rootView, id);
      if (textOperationType == null) {
        break missingId;
      }

      id = R.id.text_vehicle_type;
      TextView textVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleType == null) {
        break missingId;
      }

      id = R.id.text_you_are_offline;
      TextView textYouAreOffline = ViewBindings.findChildViewById(rootView, id);
      if (textYouAreOffline == null) {
        break missingId;
      }

      id = R.id.text_you_are_online;
      TextView textYouAreOnline = ViewBindings.findChildViewById(rootView, id);
      if (textYouAreOnline == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is reached only once all eleven lookups succeed, and
      // fails with ClassCastException if the layout's root is another class.
      return new FragmentHomeMapViewBinding((ConstraintLayout) rootView, buttonMapViewGo,
          constraintGoOnlineCotainer, frameMapContainer, imageGoOffline, imageLocateCurrentLocation,
          lottieAnimationView, relativeLayout, textOperationType, textVehicleType, textYouAreOffline,
          textYouAreOnline);
    }
    // getResourceName gives the package:type/entry form, e.g. "<package>:id/relativeLayout" when
    // relativeLayout is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
