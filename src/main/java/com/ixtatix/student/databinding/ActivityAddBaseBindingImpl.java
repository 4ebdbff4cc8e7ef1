/*
 * Concrete binding for the same layout: it locates the numbered views in the inflated tree, wires
 * the included toolbar binding as a child, and keeps a bit mask of dirty state. invalidateAll
 * marks the mask and schedules a rebind, and executeBindings clears the mask and forwards pending
 * work to the toolbar binding, because this layout binds no expressions of its own. Toolbar change
 * events arrive through onFieldChange, which sets bit 0x1, so hasPendingBindings reports true
 * until the next pass.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityAddBaseBindingImpl extends ActivityAddBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the toolbar layout fills array index 1, which the
        // constructor reads as baseToolbar; the 3 matches the array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar2"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar2});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list view is found by its view id and stored at index 2.
        sViewsWithIds.put(ViewIds.rv_base, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 3-slot array indexed as in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAddBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers this binding as the toolbar's container so the toolbar's changes are reported
        // back through onFieldChange.
        setContainedBinding(this.baseToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's lookup tag after its cast; setRootTag then tags root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with only bit 0x2, so one pass is pending
                // while bit 0x1 waits for a toolbar change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated separately because its dirty state lives in its own binding.
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar still counts, since executeBindings forwards to it.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((com.velritor.commonlibrary.databinding.BaseToolbar2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(com.velritor.commonlibrary.databinding.BaseToolbar2Binding binding, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    // The change is only recorded here; returning true tells the parent class to
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is reset under the lock before the toolbar runs, so a change arriving
            // during the pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(baseToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
