/*
 * Binds the activity_sync_class layout by finding the root, two check boxes and two dividers by
 * id, and an included toolbar layout by its tag, then passing them to the parent's fields. The
 * class declares no variables or observed fields of its own. Invalidating, checking for pending
 * work and running the bind pass are each forwarded to the toolbar's binding. The static tables
 * must exist before the public constructor hands them to mapBindings, and the static initializer
 * guarantees this.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.publish.R;

/**
 * ActivitySyncClassBinding as the layout activity_sync_class lays it out: every view is found by its id, the included layouts by their root tag.
 */
public class ActivitySyncClassBindingImpl extends ActivitySyncClassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the toolbar include, and 2 to 5 are the id views below.
        // setIncludes(0, …) means the include with tag base_toolbar3 is looked for under the root
        // in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar3"},
            new int[] {1},
            new int[] {R.layout.base_toolbar3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box_one, 2);
        sViewsWithIds.put(R.id.check_box_two, 3);
        sViewsWithIds.put(R.id.divider_top, 4);
        sViewsWithIds.put(R.id.divider_bottom, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySyncClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySyncClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to the parent. Slot 1 is cast to the toolbar's
        // binding object, not to a view, because mapBindings stores the included layout's binding
        // there.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar3Binding) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained in this one, so a rebind the toolbar requests
        // is routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this class uses. It just marks that a bind pass is due, and the pass
            // sends that work on to the toolbar.
            mDirtyFlags = 0x1L;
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
        // Pending work in the toolbar counts as pending here, because only executeBindings below
        // drives the toolbar's rebind.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so an invalidateAll on another thread
        // cannot be lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
