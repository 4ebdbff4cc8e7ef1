/*
 * Concrete binding for the invite-message layout: it locates the views, tracks one included
 * toolbar binding and binds no variables of its own. Construction first maps the view tree into a
 * four-slot array, using sIncludes for the toolbar and sViewsWithIds for the edit text and count
 * text. It hands those slots to the parent constructor and then calls invalidateAll. mDirtyFlags
 * is shared state guarded by synchronized(this): bit 0x1 records a whole-toolbar change and bit
 * 0x2 records a full invalidation. executeBindings clears both bits and then runs the toolbar's
 * bindings.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActInviteParentsMessageBindingImpl extends ActInviteParentsMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar at 1, the edit text at 2 and the count text at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 includes base_toolbar2, and that the included layout's
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar2"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.et, 2);
        sViewsWithIds.put(ViewIds.tv_num, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so any pending-bindings check made before the constructor's
     * invalidateAll still reports work to do.
     */
    public long mDirtyFlags = -1L;

    public ActInviteParentsMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActInviteParentsMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar binding, which is the
        // only id onFieldChange accepts.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[1]
            , (com.velritor.widget.EditTextWithScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the toolbar as a nested binding so that its changes are reported back through
        // onFieldChange with local id 0.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass for both this binding and the toolbar.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BindingIds._all) sets bit 0x1 and returns true. Any specific
     * field id returns false and leaves the flags as they are.
     */
    public final boolean onChangeToolbar(BaseToolbar2Binding toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read because this layout has no expressions of
            // its own. Only the toolbar's pending work has to run.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can exist in the toolbar even when this binding's own flags are zero, so
        // both are checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces any earlier 0x1 with the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the toolbar, is watched. Any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((BaseToolbar2Binding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested toolbar follows the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id but stores nothing, because this layout declares no
        // variables.
        return true;
    }

}
