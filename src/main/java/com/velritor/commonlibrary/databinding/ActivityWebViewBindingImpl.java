/*
 * Binds a layout whose root LinearLayoutCompat holds an included base_toolbar3 layout, a
 * ProgressBar and a FrameLayout, and exposes them through the ActivityWebViewBinding fields. The
 * constructor wires the four mapped views and registers the toolbar binding as a contained child,
 * so that invalidation, pending state and lifecycle owner pass down to it. It then marks
 * everything dirty. The toolbar is observed as local field 0. When it reports its toolbar property
 * changed, flag 0x1 is set, and executeBindings clears the flags and flushes the toolbar's own
 * bindings.
 */
package com.velritor.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.layoutres.IdRes;
import layoutres.LayoutRes;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the binding array: root at 0, included toolbar at 1, progress bar at 2,
        // web container at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 contains one include, inflated from base_toolbar3, whose binding
        // lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar3"},
            new int[] {1},
            new int[] {LayoutRes.base_toolbar3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes.progressBar, 2);
        sViewsWithIds.put(IdRes.web_container, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included toolbar binding, the
        // slot that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar3Binding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Registers the included binding as a child so that changes inside it reach onFieldChange
        // here.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it and only forces a full rebind; the toolbar is
                // invalidated as well so both refresh together.
                mDirtyFlags = 0x2L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbar3Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbar3Binding Toolbar, int fieldId) {
        // Only the toolbar property marks bit 0x1 and returns true to request a rebind; other
        // field ids change nothing.
        if (fieldId == BindingIds.toolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here depends on the flags, so they are reset before the included toolbar
            // runs its pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
