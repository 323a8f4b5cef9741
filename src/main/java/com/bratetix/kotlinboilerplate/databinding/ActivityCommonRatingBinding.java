/*
 * Binds the views of the activity_common_rating layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves each
 * required id in a fixed order and builds the nested header binding from the included view. It
 * constructs the object only after every lookup succeeds; otherwise it throws, naming the first id
 * not found.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityCommonRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmitRating;

  @NonNull
  public final CardView cardCustomer;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imageCustomer;

  /**
   * Holds a nested binding object, not a View: bind builds it from the view found under
   * partial_included_header, so the header's children are reached through this field.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final EditText textFeedback;

  @NonNull
  public final TextView textFeedbackCharacterCount;

  @NonNull
  public final TextView textRating;

  private ActivityCommonRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmitRating, @NonNull CardView cardCustomer, @NonNull CardView cardMain,
      @NonNull ImageView imageCustomer, @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView textCustomerName,
      @NonNull EditText textFeedback, @NonNull TextView textFeedbackCharacterCount,
      @NonNull TextView textRating) {
    this.rootView = rootView;
    this.buttonSubmitRating = buttonSubmitRating;
    this.cardCustomer = cardCustomer;
    this.cardMain = cardMain;
    this.imageCustomer = imageCustomer;
    this.partialIncludedHeader = partialIncludedHeader;
    this.ratingBar = ratingBar;
    this.textCustomerName = textCustomerName;
    this.textFeedback = textFeedback;
    this.textFeedbackCharacterCount = textFeedbackCharacterCount;
    this.textRating = textRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root gets no layout params from a
    // container and stays detached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create layout params for the root;
    // attachToRoot stays false so the call returns the layout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_rating, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRatingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below; reaching the return inside it
    // means all ten lookups succeeded.
    missingId: {
      id = R.id.button_submit_rating;
      Button buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitRating == null) {
        break missingId;
      }

      id = R.id.card_customer;
      CardView cardCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomer == null) {
        break missingId;
      }

      id = R.id.card_main;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.image_customer;
      ImageView imageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomer == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header is bound right after it is found, so anything thrown while binding it leaves
      // bind before rating_bar and the later ids are checked.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      EditText textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_feedback_character_count;
      TextView textFeedbackCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackCharacterCount == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = ViewBindings.findChildViewById(rootView, id);
      if (textRating == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other view type throws
      // ClassCastException here even though every child was found.
      return new ActivityCommonRatingBinding((ConstraintLayout) rootView, buttonSubmitRating,
          cardCustomer, cardMain, imageCustomer, binding_partialIncludedHeader, ratingBar,
          textCustomerName, textFeedback, textFeedbackCharacterCount, textRating);
    }
    // id still holds the id whose lookup returned null; for example, if only text_rating is
    // absent, nine lookups pass and the message carries text_rating's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
