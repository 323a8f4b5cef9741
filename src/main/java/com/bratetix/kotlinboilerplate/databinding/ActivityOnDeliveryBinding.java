/*
 * Wraps the activity_on_delivery layout so callers reach its root and its single frame container
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up the frame by id and throws a NullPointerException
 * naming that id if it is absent; otherwise it calls the private constructor. Instances are made
 * only that way, and their fields never change afterwards.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityOnDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainerOnDelivery;

  private ActivityOnDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainerOnDelivery) {
    this.rootView = rootView;
    this.frameContainerOnDelivery = frameContainerOnDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. With attachToParent false the root stays detached, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_on_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_container_on_delivery;
      FrameLayout frameContainerOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerOnDelivery == null) {
        break missingId;
      }

      return new ActivityOnDeliveryBinding((ConstraintLayout) rootView,
          frameContainerOnDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
