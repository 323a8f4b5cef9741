/*
 * Wraps the bottom sheet layout R.layout.bottom_select_your_vehicle_dialog. inflate builds the
 * tree and bind looks up the slide image, the RecyclerView, the ShimmerFrameLayout and the title
 * text by ID. bind throws if any of them is absent, and otherwise stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BottomSelectYourVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBottomSheetSlide;

  /**
   * Nothing in this class sets an adapter on the list, so the caller supplies one before it shows
   * items.
   */
  @NonNull
  public final RecyclerView recycleSelectVehicle;

  /**
   * Shimmer placeholder from the com.facebook.shimmer library. This class only exposes it;
   * starting or stopping the effect is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textSelectYourVehicle;

  private BottomSelectYourVehicleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomSheetSlide, @NonNull RecyclerView recycleSelectVehicle,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textSelectYourVehicle) {
    this.rootView = rootView;
    this.imageBottomSheetSlide = imageBottomSheetSlide;
    this.recycleSelectVehicle = recycleSelectVehicle;
    this.shimmerLayout = shimmerLayout;
    this.textSelectYourVehicle = textSelectYourVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectYourVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectYourVehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. If attaching is
    // asked for, it is done by hand on the next line, and then parent must not be null.
    View root = inflater.inflate(R.layout.bottom_select_your_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectYourVehicleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failing lookup breaks out with id still naming that view. For example, if
    // recycle_select_vehicle is missing, the shimmer and text lookups never run.
    missingId: {
      id = R.id.image_bottom_sheet_slide;
      ImageView imageBottomSheetSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetSlide == null) {
        break missingId;
      }

      id = R.id.recycle_select_vehicle;
      RecyclerView recycleSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (recycleSelectVehicle == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_select_your_vehicle;
      TextView textSelectYourVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textSelectYourVehicle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind receives a
      // different kind of view.
      return new BottomSelectYourVehicleDialogBinding((ConstraintLayout) rootView,
          imageBottomSheetSlide, recycleSelectVehicle, shimmerLayout, textSelectYourVehicle);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
