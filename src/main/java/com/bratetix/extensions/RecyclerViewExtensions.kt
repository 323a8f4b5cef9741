package com.bratetix.extensions

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Handles visibility of recyclerView and emptyContainer based on the size of the list
 * @param this is a recyclerView to handle visibility
 * @param size is the size of list associated with recyclerView
 * @param emptyContainer is the container to be shown when recyclerView is gone
 */
fun RecyclerView.handleEmptyContainer(size: Int?, emptyContainer: View) {
    // A null size is treated like an empty list: the empty container is shown and the list is
    // hidden.
    if (size != null) {
        // Zero and negative sizes both show the empty container.
        if (size > 0) {
            emptyContainer.makeGone()
            this.makeVisible()
        } else {
            emptyContainer.makeVisible()
            this.makeGone()
        }
    } else {
        emptyContainer.makeVisible()
        this.makeGone()
    }
}
