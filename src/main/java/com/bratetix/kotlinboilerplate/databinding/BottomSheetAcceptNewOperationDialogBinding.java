/*
 * Binds the bottom sheet layout R.layout.bottom_sheet_accept_new_operation_dialog to typed fields:
 * two buttons, a CircularProgressBar, a LottieAnimationView, a ScaleRatingBar and two text views.
 * inflate creates the view tree and hands its root to bind. bind finds each view by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. The root here is a
 * LinearLayout, so getRoot and the cast in bind use that type.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.kotlinboilerplate.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.willy.ratingbar.ScaleRatingBar;

public final class BottomSheetAcceptNewOperationDialogBinding implements ViewBinding {
  /**
   * Root of the sheet. If the layout's top element were not a LinearLayout, bind would fail on its
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonReject;

  /**
   * Progress ring from the circularprogressbar library. Its progress values are set by whoever
   * holds the binding, not here.
   */
  @NonNull
  public final CircularProgressBar circularAcceptOperationProgress;

  /**
   * The field name matches the camel-case ID R.id.lottieAnimationView used for this view, unlike
   * the snake_case IDs of the other views in this class.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ScaleRatingBar scaleRatingCustomerRating;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textOperationDescription;

  /**
   * Only bind calls this constructor, and only after all seven lookups have succeeded.
   */
  private BottomSheetAcceptNewOperationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonReject,
      @NonNull CircularProgressBar circularAcceptOperationProgress,
      @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ScaleRatingBar scaleRatingCustomerRating, @NonNull TextView textAddress,
      @NonNull TextView textOperationDescription) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.circularAcceptOperationProgress = circularAcceptOperationProgress;
    this.lottieAnimationView = lottieAnimationView;
    this.scaleRatingCustomerRating = scaleRatingCustomerRating;
    this.textAddress = textAddress;
    this.textOperationDescription = textOperationDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's LayoutParams come from whoever
   * later adds the view.
   */
  @NonNull
  public static BottomSheetAcceptNewOperationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAcceptNewOperationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to inflate while keeping attachToRoot false yields LayoutParams fitted to
    // parent and returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_accept_new_operation_dialog, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAcceptNewOperationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that the throw below can name the view that was not found.
    // Searching stops at the first miss.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.circular_accept_operation_progress;
      // The type comes from the variable, so if the view with this ID belongs to another class,
      // the assignment throws ClassCastException rather than yielding null.
      CircularProgressBar circularAcceptOperationProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularAcceptOperationProgress == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.scale_rating_customer_rating;
      ScaleRatingBar scaleRatingCustomerRating = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingCustomerRating == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_operation_description;
      TextView textOperationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOperationDescription == null) {
        break missingId;
      }

      // The root cast assumes bind received the layout's outermost view.
      return new BottomSheetAcceptNewOperationDialogBinding((LinearLayout) rootView, buttonAccept,
          buttonReject, circularAcceptOperationProgress, lottieAnimationView,
          scaleRatingCustomerRating, textAddress, textOperationDescription);
    }
    // Translates the numeric ID into its resource name, for example package:id/button_reject when
    // only the reject button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
