/*
 * Concrete binding for the honor layout: it maps the view tree into a 15-slot array, passes the
 * slots to the parent constructor, and tracks three dirty bits. setClickListener stores the
 * listener, sets bit 0x2 and schedules a rebind. executeBindings then copies and clears the mask
 * under the lock. When bit 0x2 or 0x4 is set, it puts that one listener on the two image views and
 * the two drawable text views before running the toolbar's pending bindings. Toolbar changes
 * arrive through onFieldChange and set bit 0x1, which only triggers the toolbar pass.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityAddHonorBindingImpl extends ActivityAddHonorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 have no view id entry; they are the four clickable views, found by their
        // binding tags, while slot 5 is the toolbar include and slots 6 to 14 are found by view
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar2"},
            new int[] {5},
            new int[] {BaseViewIds.base_toolbar2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_name, 6);
        sViewsWithIds.put(ViewIds.et_name, 7);
        sViewsWithIds.put(ViewIds.view1, 8);
        sViewsWithIds.put(ViewIds.ll_time, 9);
        sViewsWithIds.put(ViewIds.view2, 10);
        sViewsWithIds.put(ViewIds.tv_honor, 11);
        sViewsWithIds.put(ViewIds.v_frame, 12);
        sViewsWithIds.put(ViewIds.tv_add, 13);
        sViewsWithIds.put(ViewIds.groupAdd, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddHonorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityAddHonorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field pairing is not in index order: dtvFirst takes slot 2 and dtvSecond
        // slot 1, ivFirst slot 4 and ivSecond slot 3, and viewFirst and viewSecond take the view1
        // and view2 slots 8 and 10.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[5]
            , (com.velritor.widget.MyEditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.velritor.widget.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.velritor.widget.DrawableTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        setContainedBinding(this.baseToolbar);
        // The four bound views and the root have their lookup tags cleared once they are located,
        // so only setRootTag's tag remains on root.
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dtvFirst.setTag(null);
        this.dtvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; it falls inside the 0x6 test in
                // executeBindings, so the first pass applies the current listener, even a null
                // one.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // Only the clickListener id is accepted; any other id leaves state untouched and
            // returns false.
            if (BindingIds.clickListener == variableId) {
                // The cast throws ClassCastException if variable is not an OnClickListener; null
                // passes through and removes the listeners on the next pass.
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The listener is stored before bit 0x2 is set, so the next executeBindings reads the new
        // value.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this property, then schedules the pass that applies it to the
        // views.
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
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
        // Only a change to all toolbar properties sets bit 0x1 and returns true, so a rebind is
        // requested.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a setter running during the
            // pass sets a fresh bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all four views get the same instance even if
        // setClickListener runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after invalidateAll the mask is 0x4, and 0x4 & 0x6 is nonzero, so the listeners
        // are applied; after only a toolbar change the mask is 0x1, and 0x1 & 0x6 is 0, so the
        // four views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivFirst.setOnClickListener(clickListener);
            this.ivSecond.setOnClickListener(clickListener);
            this.dtvFirst.setOnClickListener(clickListener);
            this.dtvSecond.setOnClickListener(clickListener);
        }
        // The toolbar pass runs last on every call, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(baseToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseToolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
