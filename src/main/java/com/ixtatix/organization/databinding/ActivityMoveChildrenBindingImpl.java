/*
 * Binds a layout whose root is a LinearLayoutCompat holding an included toolbar, a swipe refresh
 * layout and a recycler view, and holds no variables of its own. The first constructor walks the
 * view tree into a four-slot array. The second casts those slots into fields, registers the
 * toolbar as a child binding and queues a full bind. Because the toolbar is the only observed
 * field, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach it as
 * well as mDirtyFlags, which is read and written under the instance lock.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActivityMoveChildrenBindingImpl extends ActivityMoveChildrenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, contains one include, the base_toolbar layout, whose binding is stored
        // in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        // Views found by id rather than by tag: swipe goes to slot 2 and rv to slot 3, matching
        // the casts in the second constructor.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.swipe, 2);
        viewIdMap.put(ViewIds.rv, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ActivityMoveChildrenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public ActivityMoveChildrenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the toolbar.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Registering the toolbar lets its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright, replacing earlier bits such as the all-ones start value; the
        // toolbar is invalidated too, so the next pass rebinds both.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; the toolbar is asked separately after it
        // is released.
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
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        // Sets 0x1 and returns true only for BindingIds._all; any other field id leaves the flags
        // alone.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags, then runs the toolbar's pending bindings; nothing else is bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
