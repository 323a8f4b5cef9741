/*
 * Wraps the activity_terms_and_conditions layout, which holds an included top header and a
 * WebView. Both inflate overloads hand the inflated tree to bind. bind finds the header and wraps
 * it in its own binding, then finds the WebView. If either is missing, it throws a
 * NullPointerException naming that view's resource.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object for the included header, not the raw View found under partial_included_header.
   */
  @NonNull
  public final PartialLayoutInsideTopBackBinding partialIncludedHeader;

  @NonNull
  public final WebView webMain;

  /**
   * Reached only from bind, with both views found.
   */
  private ActivityTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialLayoutInsideTopBackBinding partialIncludedHeader,
      @NonNull WebView webMain) {
    this.rootView = rootView;
    this.partialIncludedHeader = partialIncludedHeader;
    this.webMain = webMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the root itself. It is added to parent
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.partial_included_header;
      View partialIncludedHeader = ViewBindings.findChildViewById(rootView, id);
      if (partialIncludedHeader == null) {
        break missingId;
      }
      // Wrapped straight away, before the WebView lookup.
      PartialLayoutInsideTopBackBinding binding_partialIncludedHeader = PartialLayoutInsideTopBackBinding.bind(partialIncludedHeader);

      // If the header is found but this lookup fails, id holds R.id.web_main when the block
      // breaks, so the message names web_main.
      id = R.id.web_main;
      WebView webMain = ViewBindings.findChildViewById(rootView, id);
      if (webMain == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionsBinding((ConstraintLayout) rootView,
          binding_partialIncludedHeader, webMain);
    }
    // Converts the numeric id of the failing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
