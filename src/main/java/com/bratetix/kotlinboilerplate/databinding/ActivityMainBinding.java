/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields for a fragment
 * container, a menu button card, a navigation view and two text views. inflate builds the tree and
 * passes it to bind. bind checks each required child by id in a fixed order, then either builds
 * the binding or throws naming the first missing id. The root serves twice: as the private
 * rootView returned by getRoot and as the public drawerLayout field.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root: bind casts the root itself rather than searching for it, so no lookup
   * can fail for this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameFragmentContainer;

  @NonNull
  public final MaterialCardView imageHomeMenuButton;

  @NonNull
  public final NavigationView navigationHome;

  @NonNull
  public final TextView textAppDebug;

  @NonNull
  public final TextView textAppVersion;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameFragmentContainer, @NonNull MaterialCardView imageHomeMenuButton,
      @NonNull NavigationView navigationHome, @NonNull TextView textAppDebug,
      @NonNull TextView textAppVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameFragmentContainer = frameFragmentContainer;
    this.imageHomeMenuButton = imageHomeMenuButton;
    this.navigationHome = navigationHome;
    this.textAppDebug = textAppDebug;
    this.textAppVersion = textAppVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the DrawerLayout root rather than the parent that
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing-view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_fragment_container;
      // A null result means no view with this id was found below the root, which counts as
      // missing.
      FrameLayout frameFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_home_menu_button;
      MaterialCardView imageHomeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeMenuButton == null) {
        break missingId;
      }

      id = R.id.navigation_home;
      NavigationView navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.text_app_debug;
      TextView textAppDebug = ViewBindings.findChildViewById(rootView, id);
      if (textAppDebug == null) {
        break missingId;
      }

      id = R.id.text_app_version;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object here.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, frameFragmentContainer,
          imageHomeMenuButton, navigationHome, textAppDebug, textAppVersion);
    }
    // For example, if navigation_home is absent, the two lookups before it pass and the message
    // names navigation_home. Neither text view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
