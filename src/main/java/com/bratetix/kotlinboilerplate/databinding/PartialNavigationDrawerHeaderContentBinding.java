/*
 * Gives typed access to the navigation drawer header inflated from
 * partial_navigation_drawer_header_content: the avatar image, a ScaleRatingBar, six TextViews and
 * a nested PartialDriverOperationTypeBinding. Both inflate overloads end in bind, which looks up
 * each child in a fixed order and stops at the first one that is absent. The included layout is
 * handed to its own binding's bind, so its children are checked there rather than here. Every
 * field is set once in the private constructor and never reassigned.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binds partial_navigation_drawer_header_content, the navigation drawer header. The operation
 * type rows are an included layout exposed through their own binding.
 */
public final class PartialNavigationDrawerHeaderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageUserAvatar;

  /**
   * Built from the include tag's root view rather than kept as a plain View; callers reach the
   * included rows through this nested binding.
   */
  @NonNull
  public final PartialDriverOperationTypeBinding includeDriverOperationType;

  @NonNull
  public final ScaleRatingBar scaleRatingBarDriverRating;

  @NonNull
  public final TextView textEditProfileHyperlink;

  @NonNull
  public final TextView textPrimaryVehicleClass;

  @NonNull
  public final TextView textPrimaryVehiclePlateNo;

  @NonNull
  public final TextView textRatingWithRatedCount;

  @NonNull
  public final TextView textUserName;

  private PartialNavigationDrawerHeaderContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageUserAvatar,
      @NonNull PartialDriverOperationTypeBinding includeDriverOperationType,
      @NonNull ScaleRatingBar scaleRatingBarDriverRating,
      @NonNull TextView textEditProfileHyperlink, @NonNull TextView textPrimaryVehicleClass,
      @NonNull TextView textPrimaryVehiclePlateNo, @NonNull TextView textRatingWithRatedCount,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.imageUserAvatar = imageUserAvatar;
    this.includeDriverOperationType = includeDriverOperationType;
    this.scaleRatingBarDriverRating = scaleRatingBarDriverRating;
    this.textEditProfileHyperlink = textEditProfileHyperlink;
    this.textPrimaryVehicleClass = textPrimaryVehicleClass;
    this.textPrimaryVehiclePlateNo = textPrimaryVehiclePlateNo;
    this.textRatingWithRatedCount = textRatingWithRatedCount;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialNavigationDrawerHeaderContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialNavigationDrawerHeaderContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the addView below controls attachment; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.partial_navigation_drawer_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialNavigationDrawerHeaderContentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    // Lookups run in field order and the first null wins: if both image_user_avatar and
    // text_user_name are missing, the message names image_user_avatar, since id is reassigned just
    // before each lookup.
    missingId: {
      id = R.id.image_user_avatar;
      ImageView imageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageUserAvatar == null) {
        break missingId;
      }

      id = R.id.include_driver_operation_type;
      View includeDriverOperationType = ViewBindings.findChildViewById(rootView, id);
      if (includeDriverOperationType == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method without reaching
      // the missing-id report below.
      PartialDriverOperationTypeBinding binding_includeDriverOperationType = PartialDriverOperationTypeBinding.bind(includeDriverOperationType);

      id = R.id.scale_rating_bar_driver_rating;
      // findChildViewById is generic, so the ScaleRatingBar type comes from the assignment; a view
      // with this id of another type would fail with ClassCastException.
      ScaleRatingBar scaleRatingBarDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBarDriverRating == null) {
        break missingId;
      }

      id = R.id.text_edit_profile_hyperlink;
      TextView textEditProfileHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (textEditProfileHyperlink == null) {
        break missingId;
      }

      id = R.id.text_primary_vehicle_class;
      TextView textPrimaryVehicleClass = ViewBindings.findChildViewById(rootView, id);
      if (textPrimaryVehicleClass == null) {
        break missingId;
      }

      id = R.id.text_primary_vehicle_plate_no;
      TextView textPrimaryVehiclePlateNo = ViewBindings.findChildViewById(rootView, id);
      if (textPrimaryVehiclePlateNo == null) {
        break missingId;
      }

      id = R.id.text_rating_with_rated_count;
      TextView textRatingWithRatedCount = ViewBindings.findChildViewById(rootView, id);
      if (textRatingWithRatedCount == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast also requires the layout's
      // root to be a LinearLayout.
      return new PartialNavigationDrawerHeaderContentBinding((LinearLayout) rootView,
          imageUserAvatar, binding_includeDriverOperationType, scaleRatingBarDriverRating,
          textEditProfileHyperlink, textPrimaryVehicleClass, textPrimaryVehiclePlateNo,
          textRatingWithRatedCount, textUserName);
    }
    // getResourceName turns the stored numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
