/*
 * Binds the partial_search_bank_branch_empty_view layout to an object exposing its LinearLayout
 * root and the text_empty TextView, with every inflate path finishing in bind.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

/**
 * Binds partial_search_bank_branch_empty_view: a LinearLayout root with one required TextView,
 * text_empty.
 */
public final class PartialSearchBankBranchEmptyViewBinding implements ViewBinding {
  /**
   * Set only by the private constructor from the view passed to bind, and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEmpty;

  private PartialSearchBankBranchEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSearchBankBranchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSearchBankBranchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent serves only for layout params unless
    // attachToParent adds the view, and then it must be non-null.
    View root = inflater.inflate(R.layout.partial_search_bank_branch_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSearchBankBranchEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.text_empty;
      // A null result means no view under the root carries text_empty.
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new PartialSearchBankBranchEmptyViewBinding((LinearLayout) rootView, textEmpty);
    }
    // The exception text is the fixed prefix plus this resource name, taken from the only id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
