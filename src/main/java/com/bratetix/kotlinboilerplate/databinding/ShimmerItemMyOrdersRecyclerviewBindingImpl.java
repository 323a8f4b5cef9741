/*
 * Concrete binding for the orders shimmer row, which declares no variables and watches no
 * observable fields. mapBindings gathers the root and the linear_one view into a two-element
 * array; slot 1 becomes linearOne in the superclass and slot 0 is kept as the root CardView. All
 * state is the mDirtyFlags word, read and written under synchronized(this): invalidateAll sets it
 * and requests a rebind, executeBindings resets it to zero, and hasPendingBindings checks for
 * non-zero.
 */
package com.bratetix.kotlinboilerplate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetix.kotlinboilerplate.R;

public class ShimmerItemMyOrdersRecyclerviewBindingImpl extends ShimmerItemMyOrdersRecyclerviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_one, 1);
    }
    @NonNull
    private final CardView mboundView0;

    public ShimmerItemMyOrdersRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots in the returned array: the root at 0 and linear_one at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShimmerItemMyOrdersRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        // Clearing the root tag keeps it from being taken as a binding tag when setRootTag runs
        // next.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout has no variables.
                // executeBindings only clears it.
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set and outside the lock; the scheduled pass ends in
        // executeBindings, which clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
