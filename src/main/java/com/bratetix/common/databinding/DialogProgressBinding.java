package com.bratetix.common.databinding;

import android.view.LayoutInflater;

import com.bratetix.common.R;

/**
 * Simple ViewBinding helper for dialog_progress layout (FrameLayout with a progress bar)
 */
public final class DialogProgressBinding implements androidx.viewbinding.ViewBinding {

    /** The root view (FrameLayout) of the layout file R.layout.dialog_progress */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    /** Views */
    @androidx.annotation.NonNull
    public final com.github.ybq.android.spinkit.SpinKitView progressBar;

    private DialogProgressBinding(
            @androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull com.github.ybq.android.spinkit.SpinKitView progressBar
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    /** Inflate from a {@link LayoutInflater} instance */
    @androidx.annotation.NonNull
    public static DialogProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflate from a {@link LayoutInflater} instance and optionally attach to a parent root */
    @androidx.annotation.NonNull
    public static DialogProgressBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // attachToRoot is always false here so that bind() receives the FrameLayout itself rather
        // than the parent. Attaching is done by hand below.
        final android.view.View view = inflater.inflate(R.layout.dialog_progress, root, false);
        // root must be non-null when attachToRoot is true, or addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /** Bind a provided root view into DialogProgressBinding */
    @androidx.annotation.NonNull
    public static DialogProgressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Find each child view. If required IDs are missing, throw similar exception to ViewBinding.
        int id = R.id.progress_bar;
        // The lookup uses R.id.progress_bar, and the exception names that id if it is absent.
        com.github.ybq.android.spinkit.SpinKitView progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new DialogProgressBinding(
                (android.widget.FrameLayout) rootView,
                progressBar
        );
    }
}
