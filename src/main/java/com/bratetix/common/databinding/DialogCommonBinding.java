/*
 * Wraps the dialog_common layout, a CardView with a title, a message and positive and negative
 * buttons, in a ViewBinding. Both inflate overloads end in bind, which finds the four child views
 * by ID and passes them to the private constructor. A binding therefore exists only when every
 * child was found, so its fields need no null checks.
 */
package com.bratetix.common.databinding;

import android.view.LayoutInflater;

import com.bratetix.common.R;

/**
 * Simple ViewBinding helper for dialog_common layout
 */
public final class DialogCommonBinding implements androidx.viewbinding.ViewBinding {

    /** The root of the layout file R.layout.dialog_common */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView getRoot() {
        // Returns the root that bind cast to CardView; this is the view to place in a dialog or
        // parent.
        return rootView;
    }

    /** The root of the layout file R.layout.dialog_common */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /** Views */
    @androidx.annotation.NonNull
    public final android.widget.TextView dialogInfoMessageTextView;
    @androidx.annotation.NonNull
    public final android.widget.Button dialogInfoNegativeButton;
    @androidx.annotation.NonNull
    public final android.widget.Button dialogInfoPositiveButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView dialogInfoTitleTextView;

    /**
     * Private, so instances come only from bind, after each view has passed its null check.
     */
    private DialogCommonBinding(
            @androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
            @androidx.annotation.NonNull android.widget.TextView dialogInfoMessageTextView,
            @androidx.annotation.NonNull android.widget.Button dialogInfoNegativeButton,
            @androidx.annotation.NonNull android.widget.Button dialogInfoPositiveButton,
            @androidx.annotation.NonNull android.widget.TextView dialogInfoTitleTextView
    ) {
        this.rootView = rootView;
        this.dialogInfoMessageTextView = dialogInfoMessageTextView;
        this.dialogInfoNegativeButton = dialogInfoNegativeButton;
        this.dialogInfoPositiveButton = dialogInfoPositiveButton;
        this.dialogInfoTitleTextView = dialogInfoTitleTextView;
    }

    /** Inflate from a {@link LayoutInflater} instance */
    @androidx.annotation.NonNull
    public static DialogCommonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // A null parent and false return the view unattached, for the caller to place.
        return inflate(inflater, null, false);
    }

    /** Inflate from a {@link LayoutInflater} instance and optionally attach to a parent root */
    @androidx.annotation.NonNull
    public static DialogCommonBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // attachToRoot is fixed to false so the inflater returns the layout root, not the parent;
        // root only supplies layout params, and attaching happens by hand below.
        final android.view.View view = inflater.inflate(R.layout.dialog_common, root, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true, which therefore requires a non-null root.
            root.addView(view);
        }
        return bind(view);
    }

    /** Bind a provided root view into DialogCommonBinding */
    @androidx.annotation.NonNull
    public static DialogCommonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Find each child view. If required IDs are missing, throw similar exception to ViewBinding.
        int id = R.id.dialogInfoMessageTextView;
        // findChildViewById searches the root's descendants; null means the layout lacks this ID.
        android.widget.TextView dialogInfoMessageTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dialogInfoMessageTextView == null) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // dialogInfoNegativeButton
        android.widget.Button dialogInfoNegativeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, (id = R.id.dialogInfoNegativeButton));
        // The assignment inside the call above updates id before the lookup, so a throw here
        // reports the negative button's ID rather than the message view's.
        if (dialogInfoNegativeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // dialogInfoPositiveButton
        android.widget.Button dialogInfoPositiveButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, (id = R.id.dialogInfoPositiveButton));
        if (dialogInfoPositiveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // dialogInfoTitleTextView
        android.widget.TextView dialogInfoTitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, (id = R.id.dialogInfoTitleTextView));
        if (dialogInfoTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the root to be a CardView; another root type throws ClassCastException
        // here, after all four children were found.
        return new DialogCommonBinding(
                (androidx.cardview.widget.CardView) rootView,
                dialogInfoMessageTextView,
                dialogInfoNegativeButton,
                dialogInfoPositiveButton,
                dialogInfoTitleTextView
        );
    }
}
