/*
 * Concrete binding for the add-family layout. It maps the views, watches the included toolbar
 * binding and applies one click listener to both linear layouts. mDirtyFlags is guarded by
 * synchronized(this) and uses three bits: 0x1 for a whole-toolbar change, 0x2 for a new listener
 * and 0x4 for a full invalidation. setClickListener and invalidateAll set bits and request a
 * rebind. executeBindings then snapshots and clears the flags, applies the listener only when bit
 * 0x2 or 0x4 was set, and finally runs the toolbar's bindings.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;

public class ActivityAddFamilyBindingImpl extends ActivityAddFamilyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the two linear layouts at 1 and 2, and the toolbar at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root in slot 0 includes base_toolbar, and that the included layout's
        // binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {BaseViewIds.base_toolbar});
        // Null because no view here is located by id. The layouts in slots 1 and 2 are reached
        // through the root's mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityAddFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityAddFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar. Slot 2 becomes
        // firstLayout and slot 1 becomes secondLayout.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Registers the toolbar as nested so that its changes come back through onFieldChange with
        // local id 0.
        this.setContainedBinding(this.toolbar);
        // Clears the tag the mapping step relied on, which leaves the view's tag free for other
        // uses.
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is stored before the flag is set, so a bind pass that sees bit 0x2 reads the
        // new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers first and then schedules the rebind that will apply the
        // listener to both layouts.
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClickListener;
        // the listener variable changed or everything was invalidated
        if ((dirtyFlags & 0x6L) != 0L) {
            this.firstLayout.setOnClickListener(listener);
            this.secondLayout.setOnClickListener(listener);
        }
        // Runs after the listener step so that the nested toolbar's pending work is also completed
        // in this pass.
        executeBindingsOn(toolbar);
    }

    /**
     * Only a whole-object change (BindingIds._all) sets bit 0x1 and returns true. Specific field
     * ids return false.
     */
    public final boolean onChangeToolbar(BaseToolbarBinding toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits. That is enough, because 0x4 alone makes
                // the next pass reapply the listener.
                mDirtyFlags = 0x4L;
        }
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
        // The toolbar can hold pending work even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the toolbar, is watched.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((BaseToolbarBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested toolbar follows the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the clickListener id is accepted. Any other id returns false, and a value that is
        // not an OnClickListener fails the cast.
        if (BindingIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
