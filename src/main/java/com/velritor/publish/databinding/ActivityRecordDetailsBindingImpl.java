/*
 * Concrete binding for the record-details layout that adds no bindings of its own and instead
 * manages two nested bindings, a toolbar and a header. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach both children, and executeBindings hands each child its rebind
 * pass. The children are observed as local fields 0 and 1, so a change reported with
 * BindingIds.all marks the matching dirty bit. A six-slot array holds the two roots, the two
 * included bindings, the swipe container and the recycler view.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res2.IdRes;
import res.LayoutRes;

public class ActivityRecordDetailsBindingImpl extends ActivityRecordDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the linear root, hosts the base_toolbar include, whose binding lands in slot 2.
        sIncludes.setIncludes(0
                , new String[] {"base_toolbar"}
                , new int[] {2}
                , new int[] {BaseViewIds.base_toolbar});
        // Slot 1, the constraint root, hosts the header include, which is bound into slot 3.
        sIncludes.setIncludes(1
                , new String[] {"head_record_details"}
                , new int[] {3}
                , new int[] {LayoutRes.head_record_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.swipe, 4);
        sViewsWithIds.put(IdRes.rv, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final LinearLayoutCompat linearRoot;

    public ActivityRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives room to observe the two nested bindings, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[2]
            , (com.velritor.publish.databinding.HeadRecordDetailsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[4]
            );
        // Registers each child with this binding so that changes in the child are reported to
        // onFieldChange.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.headBinding);
        this.linearRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.linearRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, then invalidates both children so that each
                // redoes its own bindings.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so lifecycle-aware bindings inside them follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar and case 1 is the header. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHeadBinding((com.velritor.publish.databinding.HeadRecordDetailsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(com.velritor.commonlibrary.databinding.BaseToolbarBinding ToolbarBinding, int fieldId) {
        // Only a change to BindingIds.all marks the toolbar dirty. Other field ids return false and
        // leave the flags alone.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeadBinding(com.velritor.publish.databinding.HeadRecordDetailsBinding HeadBinding, int fieldId) {
        // Same rule as the toolbar: only BindingIds.all sets bit 0x2.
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
        // Clears the flags without reading them, because no view here depends on them. The
        // children decide for themselves what to rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): headBinding
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
