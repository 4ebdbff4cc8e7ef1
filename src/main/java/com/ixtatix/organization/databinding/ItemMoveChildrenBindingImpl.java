/*
 * Fills one list row with the real name of a FamilyMemberItem, written into nameText.
 * setFamilyMember, called directly or through setVariable with the familyMember id, stores the
 * item, raises bit 0x1 and schedules a rebind; the constructor's invalidateAll raises bit 0x2.
 * executeBindings copies and clears the flags under the lock and writes the name when either bit
 * was set. A null item sets the text to null.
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
 * Binds item_move_children: the child's name.
 */
public class ItemMoveChildrenBindingImpl extends ItemMoveChildrenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_head, 1);
        // Slots 1 and 3 are found by id; slot 2 has no entry and mapBindings places it from its
        // layout tag.
        sViewsWithIds.put(ViewIds.tv_detail, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemMoveChildrenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three child views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemMoveChildrenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The name view's binding tag is cleared after mapping has placed it.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces the all-ones start value, so the first pass writes the name even if no
            // member has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the familyMember id; any other id returns false, and a value that is not a
        // FamilyMemberItem throws ClassCastException.
        if (BindingIds.familyMember == variableId) {
            setFamilyMember((com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFamilyMember(@Nullable com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem familyMember) {
        this.mFamilyMember = familyMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change, then a binding pass is scheduled.
        notifyPropertyChanged(BindingIds.familyMember);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter call during the pass
            // is not lost.
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem familyMember = this.mFamilyMember;
        // Example: a setFamilyMember after the first pass turns the flags from 0 to 0x1, and 0x1 &
        // 0x3 is nonzero, so the name is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, familyMember == null ? null : familyMember.getRealName());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
