/*
 * Binds the select-recipient layout. A static table tells mapBindings where each found view goes
 * in a four-slot array. The constructor passes slots 1 to 3 to the base class, keeps slot 0 as the
 * root, and attaches the included toolbar binding as a child. No variables are bound, so
 * executeBindings only clears the dirty bits and runs the toolbar's bindings, and invalidation,
 * pending checks and the lifecycle owner are passed on to that child.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layoutres.BaseViewIds;
import com.drarovan.home.BindingIds;
import app.res2.IdRes;

public class ActivitySelectRecipientBindingImpl extends ActivitySelectRecipientBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayoutCompat, slot 1 the base_toolbar3 include placed inside
        // it, and slots 2 and 3 the swipe and recycler views found by id below; the size 4 must
        // match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar3"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.swipe_node, 2);
        sViewsWithIds.put(IdRes.rv_node, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySelectRecipientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySelectRecipientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one watched field whose id 0 is the toolbar case in
        // onFieldChange; the array slots are cast to the base class's parameter types, so a slot
        // holding another view type throws here.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar3Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        setContainedBinding(this.toolbar3Binding);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; once set, hasPendingBindings reports true until
                // executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        toolbar3Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding has no bits set, so a pending toolbar alone
        // still makes the result true.
        if (toolbar3Binding.hasPendingBindings()) {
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
        toolbar3Binding.setLifecycleOwner(lifecycleOwner);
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
        // Only a change reported as BindingIds.all sets bit 0x1 and returns true; any other field
        // id leaves the flags alone and returns false.
        if (fieldId == BindingIds.all) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared under the lock before the child runs, so a change that arrives while
        // the toolbar executes sets a fresh bit instead of being wiped.
        executeBindingsOn(toolbar3Binding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
