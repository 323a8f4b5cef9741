package com.bratetix.common.databinding;

import android.view.LayoutInflater;

import com.bratetix.common.R;

/**
 * Simple ViewBinding helper for dialog_waiting_for_hire_location_sync layout
 */
public final class DialogWaitingForHireLocationSyncBinding implements androidx.viewbinding.ViewBinding {

    /** The root of the layout file R.layout.dialog_waiting_for_hire_location_sync */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /** Views */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieProgress;

    private DialogWaitingForHireLocationSyncBinding(
            @androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
            @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView lottieProgress
    ) {
        this.rootView = rootView;
        this.lottieProgress = lottieProgress;
    }

    /** Inflate from a {@link LayoutInflater} instance */
    @androidx.annotation.NonNull
    public static DialogWaitingForHireLocationSyncBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflate from a {@link LayoutInflater} instance and optionally attach to a parent root */
    @androidx.annotation.NonNull
    public static DialogWaitingForHireLocationSyncBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // Passing false keeps the returned view as the CardView root, which bind() casts below;
        // root is used only for layout params.
        final android.view.View view = inflater.inflate(R.layout.dialog_waiting_for_hire_location_sync, root, false);
        // A true attachToRoot with a null root throws NullPointerException at addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /** Bind a provided root view into DialogWaitingForHireLocationSyncBinding */
    @androidx.annotation.NonNull
    public static DialogWaitingForHireLocationSyncBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Find each child view. If required IDs are missing, throw similar exception to ViewBinding.
        int id = R.id.lottie_progress;
        // A layout without R.id.lottie_progress fails here, and the resource name of that id goes
        // into the message.
        com.airbnb.lottie.LottieAnimationView lottieProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (lottieProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root must be a CardView, or the cast throws ClassCastException.
        return new DialogWaitingForHireLocationSyncBinding(
                (androidx.cardview.widget.CardView) rootView,
                lottieProgress
        );
    }
}
