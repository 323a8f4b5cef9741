/*
 * Wraps the views of the activity_support layout: two buttons, two matching text views, a heading
 * text and an included top header. Both inflate overloads build the tree and hand it to bind,
 * which finds each view in turn, wraps the included header in its own binding class, and then
 * calls the private constructor. If any view is absent, bind throws a NullPointerException naming
 * the first one it could not find.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHotlineOne;

  @NonNull
  public final Button buttonHotlineTwo;

  /**
   * A TextView under the id hotline_one, separate from the Button under button_hotline_one; the
   * two are distinct views.
   */
  @NonNull
  public final TextView hotlineOne;

  @NonNull
  public final TextView hotlineTwo;

  /**
   * Binding object for the included header, built in bind from the view found under
   * partial_included_header.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TextView textHotline;

  /**
   * Only bind calls this, after each view has been found, so none of these fields is null.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHotlineOne, @NonNull Button buttonHotlineTwo,
      @NonNull TextView hotlineOne, @NonNull TextView hotlineTwo,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TextView textHotline) {
    this.rootView = rootView;
    this.buttonHotlineOne = buttonHotlineOne;
    this.buttonHotlineTwo = buttonHotlineTwo;
    this.hotlineOne = hotlineOne;
    this.hotlineTwo = hotlineTwo;
    this.partialIncludedHeader = partialIncludedHeader;
    this.textHotline = textHotline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is what reaches bind. When attachToParent is
    // true it is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves this block with id set to that view's id, and the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.button_hotline_one;
      Button buttonHotlineOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonHotlineOne == null) {
        break missingId;
      }

      id = R.id.button_hotline_two;
      Button buttonHotlineTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonHotlineTwo == null) {
        break missingId;
      }

      id = R.id.hotline_one;
      TextView hotlineOne = ViewBindings.findChildViewById(rootView, id);
      if (hotlineOne == null) {
        break missingId;
      }

      id = R.id.hotline_two;
      TextView hotlineTwo = ViewBindings.findChildViewById(rootView, id);
      if (hotlineTwo == null) {
        break missingId;
      }

      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // The header view is wrapped right after it is found, before text_hotline is looked up.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.text_hotline;
      TextView textHotline = ViewBindings.findChildViewById(rootView, id);
      if (textHotline == null) {
        break missingId;
      }

      // buttonHotlineOne and buttonHotlineTwo, and hotlineOne and hotlineTwo, are pairs of one
      // type, so swapping them here would compile but bind the wrong views.
      return new ActivitySupportBinding((ConstraintLayout) rootView, buttonHotlineOne,
          buttonHotlineTwo, hotlineOne, hotlineTwo, binding_partialIncludedHeader, textHotline);
    }
    // For example, if both buttons are found but hotline_one is not, id holds R.id.hotline_one and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
