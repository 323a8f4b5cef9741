/*
 * Binds a top header bar layout rooted in a FrameLayout, exposing an ImageView and a TextView. The
 * inflate overloads produce the tree and bind resolves image_back, then text_header, below the
 * root, throwing NullPointerException for the first one missing; otherwise it returns a binding
 * with both set.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class PartialLayoutInsideTopBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textHeader;

  private PartialLayoutInsideTopBackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageBack, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, so callers can use frame-specific API without casting.
    return rootView;
  }

  @NonNull
  public static PartialLayoutInsideTopBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLayoutInsideTopBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; parent contributes LayoutParams only, and attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.partial_layout_inside_top_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLayoutInsideTopBackBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      // If image_back is missing, text_header is never looked up.
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root element is another type, and it
      // runs only after both children were found.
      return new PartialLayoutInsideTopBackBinding((FrameLayout) rootView, imageBack, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
