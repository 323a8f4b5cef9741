/*
 * Gives typed access to the activity_on_taxi_hire layout, whose only bound child is a frame
 * container. The two inflate overloads funnel into bind, which resolves that one id and throws a
 * NullPointerException carrying its resource name when the frame is absent. Otherwise bind casts
 * the root to ConstraintLayout and returns the instance.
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

public final class ActivityOnTaxiHireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainerOnHire;

  private ActivityOnTaxiHireBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainerOnHire) {
    this.rootView = rootView;
    this.frameContainerOnHire = frameContainerOnHire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnTaxiHireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnTaxiHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used while inflating; attachment happens separately
    // below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_on_taxi_hire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnTaxiHireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_container_on_hire;
      FrameLayout frameContainerOnHire = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerOnHire == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityOnTaxiHireBinding((ConstraintLayout) rootView, frameContainerOnHire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
