/*
 * Holds a ChildAndParentData object and a click listener for a layout with an included toolbar,
 * and sets that listener on actionText. Each setter stores its value, sets its own dirty bit (0x1
 * for childAndParent, 0x2 for clickListener), notifies property observers and requests a rebind.
 * invalidateAll sets 0x4 and invalidates the toolbar. executeBindings takes and clears the bits
 * under the lock, sets the listener when 0x2 or 0x4 is set, and then runs the toolbar's bindings.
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
 * Binds activity_students_and_parents: the click listener to the views that take clicks.
 */
public class ActivityStudentsAndParentsBindingImpl extends ActivityStudentsAndParentsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The base_toolbar include sits under the root (slot 0), and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The first argument, 0, names the root as the include's parent.
        sIncludes.setIncludes(0
            , new String[] {"base_toolbar"}
            , new int[] {1}
            , new int[] {BaseViewIds.base_toolbar});
        // Nine views are found by id. Slot 3, actionText, is found by its binding tag, and slot 1
        // comes from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_content, 2);
        sViewsWithIds.put(ViewIds.tv_name, 4);
        sViewsWithIds.put(ViewIds.iv_head, 5);
        sViewsWithIds.put(ViewIds.tv_grade, 6);
        sViewsWithIds.put(ViewIds.tv_class, 7);
        sViewsWithIds.put(ViewIds.rv, 8);
        sViewsWithIds.put(ViewIds.swipe, 9);
        sViewsWithIds.put(ViewIds.view1, 10);
        sViewsWithIds.put(ViewIds.view2, 11);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityStudentsAndParentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityStudentsAndParentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Registers the toolbar as a child binding, so its rebind requests go through this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // actionText is the only non-root view whose binding tag is cleared, since it is the one
        // slot missing from sViewsWithIds.
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass sets actionText's
        // listener, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-invalidation bit here, because 0x1 and 0x2 belong to the two
            // variables.
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so its included views rebind too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns the toolbar's state once this binding's own flags are clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding shares this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are checked in order, childAndParent first and then clickListener, and any other id
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (BindingIds.childAndParent == variableId) {
            setChildAndParent((com.velritor.commonlibrary.model.entity.organization.ChildAndParentData) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChildAndParent(@Nullable com.velritor.commonlibrary.model.entity.organization.ChildAndParentData childAndParent) {
        // The value is stored before the bit is set, so a pass that sees 0x1 reads this object.
        this.mChildAndParent = childAndParent;
        synchronized(this) {
            // OR keeps the listener and invalidation bits that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the childAndParent property before the rebind runs.
        notifyPropertyChanged(BindingIds.childAndParent);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR keeps the childAndParent and invalidation bits that may still be pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With false returned, edits inside the ChildAndParentData object do not mark the binding
        // dirty; only a new setChildAndParent call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step hands later setter bits to the next pass.
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.organization.ChildAndParentData childAndParent = this.mChildAndParent;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // 0x6 covers the listener bit and the invalidation bit but not 0x1. Example:
        // setChildAndParent alone leaves the flags at 0x1, and 0x1 & 0x6 is 0, so actionText keeps
        // its listener. setClickListener gives 0x2 and rebinds it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionText.setOnClickListener(clickListener);
        }
        // The toolbar's pending bindings run last, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
