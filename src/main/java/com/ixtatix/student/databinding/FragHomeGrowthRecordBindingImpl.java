/*
 * Connects the home growth record views to their values. Static tables place the root, the
 * ConstraintLayout, the stub, the include and four id-bearing views into an eight-slot array that
 * the constructor casts into fields before asking for a full bind. The click listener and the
 * recordEnabled setters each set their own dirty bit and request a rebind. executeBindings then
 * sends the listener to the include and the inflated stub's binding, and sends recordEnabled only
 * to the inflated stub's binding, before running both child bindings.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class FragHomeGrowthRecordBindingImpl extends FragHomeGrowthRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the ConstraintLayout, slot 2 the stub and slot 3 the include;
        // slots 4 to 7 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains the include layout_set_left, whose binding
        // lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_set_left"},
            new int[] {3},
            new int[] {LayoutIds.layout_set_left});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vertical, 2);
        sViewsWithIds.put(ViewIds.scroll_horizontal, 4);
        sViewsWithIds.put(ViewIds.rv_page, 5);
        sViewsWithIds.put(ViewIds.seek_bar, 6);
        sViewsWithIds.put(ViewIds.group_horizontal, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragHomeGrowthRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragHomeGrowthRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.ixtatix.student.databinding.LayoutSetLeftBinding) bindings[3]
            , (com.velritor.commonlibrary.widget.MyRecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.constraintLayout.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.layoutSetLeft);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding that appears when the stub inflates know this binding as its parent.
        this.verticalStub.setContainingBinding(this);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x8, so the first pass pushes both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both masks in executeBindings, so plain assignment loses
                // nothing.
                mDirtyFlags = 0x8L;
        }
        layoutSetLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the include is checked here, not the stub's binding.
        if (layoutSetLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.recordEnabled == variableId) {
            setRecordEnabled((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes nothing and returns false, telling the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRecordEnabled(@Nullable java.lang.Boolean RecordEnabled) {
        this.mRecordEnabled = RecordEnabled;
        synchronized(this) {
            // The lock guards mDirtyFlags against an executeBindings that reads and clears it at
            // the same time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.recordEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner as this binding.
        layoutSetLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutSetLeftChanged((com.ixtatix.student.databinding.LayoutSetLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutSetLeftChanged(LayoutSetLeftBinding LayoutSetLeft, int fieldId) {
        // Any other property id returns false and requests no rebind.
        if (fieldId == BindingIds.layoutSetLeft) {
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
            // Copying and clearing happen together under the lock; bits set by a setter during the
            // rest of this pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean recordEnabled = mRecordEnabled;

        // The mask 0xa is the listener bit 0x2 plus the full-rebind bit 0x8; after only
        // setRecordEnabled the flags are 0x4, and 0x4 & 0xa = 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutSetLeft.setClickListener(clickListener);
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.clickListener, clickListener);
            }
        }
        // The mask 0xc is the recordEnabled bit 0x4 plus 0x8; for flags 0x4, 0x4 & 0xc = 0x4, so
        // this block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            if (this.verticalStub.isInflated()) {
                // If the stub is not yet inflated at this point, the value is not passed in this
                // pass; the include never receives it.
                this.verticalStub.getBinding().setVariable(BindingIds.recordEnabled, recordEnabled);
            }
        }
        // The children run after their values are set, so their views update in this same pass.
        executeBindingsOn(layoutSetLeft);
        if (verticalStub.getBinding() != null) {
            executeBindingsOn(verticalStub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSetLeft
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): recordEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
