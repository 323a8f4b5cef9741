/*
 * Binds the shimmer_search_bank_branch_recyclerview layout: a ConstraintLayout root with one
 * required child, text_brand, exposed as a plain View. The inflate overloads inflate the layout,
 * optionally add it to the parent, and hand the root to bind. bind finds text_brand and builds the
 * binding, or throws with that id's resource name.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.kotlinboilerplate.R;

public final class ShimmerSearchBankBranchRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class with id text_brand satisfies bind.
   */
  @NonNull
  public final View textBrand;

  private ShimmerSearchBankBranchRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View textBrand) {
    this.rootView = rootView;
    this.textBrand = textBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSearchBankBranchRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSearchBankBranchRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_search_bank_branch_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSearchBankBranchRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can name the view that is missing.
      id = R.id.text_brand;
      View textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ShimmerSearchBankBranchRecyclerviewBinding((ConstraintLayout) rootView, textBrand);
    }
    // Only one lookup exists, so reaching this line always means text_brand was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
