/*
 * Concrete binding for the add-subject layout that holds the root view, the included toolbar and
 * the list, with no variables of its own. mDirtyFlags tracks a toolbar change (0x1) and a full
 * invalidation (0x2). executeBindings just clears them and runs the toolbar's pending bindings,
 * and lifecycle owner and invalidation are passed on to the toolbar.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityAddSubjectBindingImpl extends ActivityAddSubjectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, 1 the included toolbar and 2 the list found by its view id, three in
        // all to match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_toolbar2"},
                new int[]{1},
                new int[]{BaseViewIds.base_toolbar2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rv, 2);
    }

    public ActivityAddSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAddSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at id 0, as handled in onFieldChange.
        super(bindingComponent, root, 1,
                (BaseToolbar2Binding) bindings[1],
                (RecyclerView) bindings[2]);
        // set binding contained
        this.setContainedBinding(this.toolbar);
        // initialize views
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // invalidate all to refresh ui
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1 before the
            // constructor's invalidateAll replaces it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar may still have pending bindings
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; the toolbar is invalidated too so its own views
            // refresh on the same pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onBaseToolbarChange((BaseToolbar2Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onBaseToolbarChange(BaseToolbar2Binding Old, int fieldId) {
        // Only a change reported with BindingIds.toolbar sets bit 0x1 and returns true; any other
        // id returns false and marks nothing.
        if (fieldId == BindingIds.toolbar) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read because the only work left is the toolbar's,
        // which runs on every pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
