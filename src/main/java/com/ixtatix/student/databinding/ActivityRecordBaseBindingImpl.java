/*
 * Binds a layout whose root linear layout holds a toolbar include, an inner linear layout with an
 * update-record include, and a swipe-refresh container around a recycler view. The static tables
 * tell mapBindings which slot of a six-element array each view fills, and the second constructor
 * casts those slots into the parent's fields. A single mDirtyFlags mask, always touched while
 * synchronized on the binding, records pending work: include callbacks set bits, invalidateAll
 * sets the full-rebind bit, and executeBindings clears it and runs both includes.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class ActivityRecordBaseBindingImpl extends ActivityRecordBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts base_toolbar at slot 2, and slot 1 hosts item_update_record at
        // slot 3. These slot numbers must match the casts in the second constructor, or the casts
        // there fail.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {BaseViewIds.base_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_update_record"},
            new int[] {3},
            new int[] {LayoutIds.item_update_record});
        // These views are found by id rather than by tag: swipe fills slot 4 and rv fills slot 5,
        // matching the SwipeRefreshLayout and RecyclerView casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.swipe, 4);
        sViewsWithIds.put(ViewIds.rv, 5);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityRecordBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the IncludedLayouts size, since both describe the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRecordBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one for each include, and this argument order gives the ids
        // 0 and 1 that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[2]
            , (com.ixtatix.student.databinding.ItemUpdateRecordBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        setContainedBinding(this.toolbar);
        setContainedBinding(this.itemUpdateRecord);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The mask now holds only the full-rebind bit, so the first pass runs both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it drops any per-include bits, because a full
                // rebind covers them.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        itemUpdateRecord.invalidateAll();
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
        if (itemUpdateRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        itemUpdateRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the include order in the super call, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeItemUpdateRecord((com.ixtatix.student.databinding.ItemUpdateRecordBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding BaseToolbar, int fieldId) {
        // Only a whole-object change (fieldId equal to BindingIds.all) sets bit 0x1, and any other
        // field id returns false without touching the mask. For example, a mask of 0x4 after
        // invalidateAll becomes 0x5 after this call.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemUpdateRecord(com.ixtatix.student.databinding.ItemUpdateRecordBinding ItemUpdateRecord, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change that arrives mid-pass sets
            // fresh bits and shows up in hasPendingBindings instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(itemUpdateRecord);
    }
    // dirty flags: 0x1 toolbar, 0x2 itemUpdateRecord, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
