/*
 * Binds a layout whose root linear layout holds a toolbar include and a swipe-refresh container
 * around a recycler view. The static tables direct mapBindings to fill four slots, and the second
 * constructor casts them into the parent's fields. mDirtyFlags, read and written only under the
 * binding's monitor, tracks pending work: 0x1 comes from toolbar change callbacks and 0x2 from
 * invalidateAll. executeBindings zeroes the mask and then executes the toolbar.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityUpdateRecordListBindingImpl extends ActivityUpdateRecordListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 hosts base_toolbar at slot 1, and swipe and rv take slots 2 and 3. These
        // slot numbers must stay in line with the casts in the second constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.swipe, 2);
        sViewsWithIds.put(ViewIds.rv, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityUpdateRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityUpdateRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar include, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        setContainedBinding(this.baseToolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind state so the first pass executes the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending toolbar bit 0x1 rather than adding to it.
                mDirtyFlags = 0x2L;
        }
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
        if (baseToolbar.hasPendingBindings()) {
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
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding BaseToolbar, int fieldId) {
        // A BindingIds.all change moves a mask of 0x2 to 0x3, and any other field id returns false
        // with the mask untouched.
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
            // Zeroing first means a change raised while the toolbar executes sets new bits instead
            // of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseToolbar);
    }
    // dirty flags: 0x1 baseToolbar, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
