/*
 * Binds a parent item and an editable flag onto the row. The real name goes to nameText, a fixed
 * prefix plus the mobile number goes to mobileText, and the flag switches the toggle icon between
 * visible and gone. Each setter stores its value, sets its own dirty bit and notifies listeners;
 * executeBindings later reads and clears the bits and updates only the views whose inputs changed.
 * Bit 0x1 tracks the parent, 0x2 the flag and 0x4 a full invalidation.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ItemStudentsParentsEditBindingImpl extends ItemStudentsParentsEditBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the student image and the name label are found by id, at slots 4 and 5. Slots 0 to
        // 3 are the root, toggle icon, nameText and mobileText, found through their binding tags,
        // which makes six slots in all.
        sViewsWithIds.put(ViewIds.iv_student, 4);
        sViewsWithIds.put(ViewIds.tv_name, 5);
    }

    public ItemStudentsParentsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemStudentsParentsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.toggleIcon.setTag(null);
        this.nameText.setTag(null);
        this.mobileText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which both masks in executeBindings include, so
                // the first pass refreshes the name, the mobile text and the icon visibility
                // together.
                mDirtyFlags = 0x4L;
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
        // Ids other than parent and editable return false, so the caller knows this binding has no
        // such variable.
        if (BindingIds.parent == variableId) {
            setParent((com.velritor.commonlibrary.model.entity.organization.ParentItem) variable);
        }
        else if (BindingIds.editable == variableId) {
            setEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParent(@Nullable com.velritor.commonlibrary.model.entity.organization.ParentItem Parent) {
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.parent);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.editable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter called during the
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parentMobile = null;
        java.lang.String parentNameLabel = null;
        com.velritor.commonlibrary.model.entity.organization.ParentItem parent = mParent;
        java.lang.Boolean editable = mEditable;
        java.lang.String parentRealName = null;
        int editableVisibility = 0;

        // 0x5 matches the parent bit or invalidate-all. For example, after only setEditable the
        // flags are 0x2, 0x2 & 0x5 is 0, and both texts keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null parent both strings stay null, so nameText is cleared, while Java
                // concatenation puts the prefix followed by the text null into mobileText.
                if (parent != null) {
                    // read parent.mobile
                    parentMobile = parent.getMobile();
                    // read parent.realName
                    parentRealName = parent.getRealName();
                }

                // read ("手机号：") + (parent.mobile)
                parentNameLabel = ("手机号：") + (parentMobile);
        }
        // safeUnbox turns a null flag into false, so an unset flag hides the icon. For example,
        // setEditable(null) gives flags 0x2, 0x2 & 0x6 is nonzero, and the icon becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read editable
                boolean editableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editable);
            if((dirtyFlags & 0x6L) != 0) {
                if(editableBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read editable ? View.VISIBLE : View.GONE
                editableVisibility = editableBoolean? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toggleIcon.setVisibility(editableVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged name does not trigger a relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, parentRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, parentNameLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
