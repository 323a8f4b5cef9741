/*
 * Gives typed, final references to the views of the activity_about_us layout, so callers can skip
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind, or a
 * caller hands an existing tree straight to bind. bind finds each required child in a fixed order,
 * wraps the included header in its own binding, and throws if any lookup fails.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View: bind wraps the header view with
   * PartialLayoutInsideTopBackBinding.bind, so the header's own children are reached through this
   * field.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final TextView textContactUsNumber;

  @NonNull
  public final TextView textFacebookLink;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull TextView textContactUsNumber, @NonNull TextView textFacebookLink) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.textContactUsNumber = textContactUsNumber;
    this.textFacebookLink = textFacebookLink;
  }

  /**
   * Returns the layout's top view with its concrete ConstraintLayout type, so callers can use
   * layout members without a cast when placing it on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view by hand when asked; attachToParent true with a null parent ends in a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      id = R.id.text_contact_us_number;
      TextView textContactUsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textContactUsNumber == null) {
        break missingId;
      }

      id = R.id.text_facebook_link;
      TextView textFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (textFacebookLink == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, binding_partialIncludedHeader,
          textContactUsNumber, textFacebookLink);
    }
    // The name comes out as "package:id/entry", e.g.
    // "com.bratetix.kotlinboilerplate:id/text_facebook_link", for the first id missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
