/*
 * Keeps the click listener of a confirm and a cancel button, and an included toolbar binding, up
 * to date. The constructor maps ten slots, clears the tags on the root and the buttons, and calls
 * invalidateAll. setClickListener marks bit 0x1 and invalidateAll sets bit 0x2, and each requests
 * a rebind. executeBindings clears the flags under the lock, applies the listener to both buttons
 * when either bit is set, and then runs the toolbar's bindings.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

/**
 * Binds activity_remove_member: the click listener to the confirm and cancel buttons.
 */
public class ActivityRemoveMemberBindingImpl extends ActivityRemoveMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The base_toolbar include sits under the root (slot 0), and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"base_toolbar"}
            , new int[] {1}
            , new int[] {BaseViewIds.base_toolbar});
        // Slots 4 to 9 are found by view id. Slots 2 and 3, the two buttons, are found by binding
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.et_name, 4);
        sViewsWithIds.put(ViewIds.ll, 5);
        sViewsWithIds.put(ViewIds.rv, 6);
        sViewsWithIds.put(ViewIds.rv_selected, 7);
        sViewsWithIds.put(ViewIds.swipe, 8);
        sViewsWithIds.put(ViewIds.tv_empty, 9);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityRemoveMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9. A higher slot in either map would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityRemoveMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.velritor.widget.ClearEditText) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Links the toolbar to this binding as its container, so toolbar rebind requests go
        // through here.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find the two buttons.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into 0x2, so the first pass binds both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops any pending listener bit, which is harmless
            // because 0x2 alone already rebinds both buttons.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind covers its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns the toolbar's state once this binding's own flags are clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickListener is accepted. A value that is not an OnClickListener throws
        // ClassCastException at the cast.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps any invalidation bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's properties react before the rebind runs.
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so a setter racing with this pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Example: 0x2 from the constructor gives 0x2 & 0x3 != 0, so both buttons get the
        // listener, even a null one. A later setClickListener gives 0x1 and rebinds both again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
        }
        // The toolbar binds after the buttons, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
