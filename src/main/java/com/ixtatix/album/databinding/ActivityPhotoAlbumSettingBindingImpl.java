/*
 * Concrete binding for the photo album settings layout. It collects the root, three id-bearing
 * views and the included toolbar into a five-slot array and hands them to the abstract base. No
 * expression in this layout binds data, so the dirty flags track only the included toolbar and the
 * full-rebind bit. executeBindings clears the flags and forwards to the toolbar binding, and
 * invalidation, pending checks and the lifecycle owner are passed down to it as well.
 */
package com.ixtatix.album.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.resource.ViewIds;

import app.layoutres.BaseViewIds;

public class ActivityPhotoAlbumSettingBindingImpl extends ActivityPhotoAlbumSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, which contains the base_toolbar2 include whose binding
        // is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar2"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar2});
        // The label and the two edit fields are found by their ids and placed in slots 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.name, 2);
        sViewsWithIds.put(ViewIds.et_name, 3);
        sViewsWithIds.put(ViewIds.et_content, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPhotoAlbumSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array from the inflated hierarchy using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPhotoAlbumSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the included toolbar binding at id 0; each cast relies on
        // the slot layout set up in the static block.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[1]
            , (com.velritor.widget.EditTextWithScrollView) bindings[4]
            , (com.velritor.widget.EditTextWithScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Makes the toolbar binding a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's binding tag is cleared once the root has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbar2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbar2Binding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar binding sets bit 0x1; other field ids return
        // false.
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
            // This binding has no views of its own to update, so its flags are just cleared before
            // the toolbar binding runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when the toolbar binding has unapplied changes of its own.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; the toolbar binding is invalidated too, so both refresh
            // on the next pass.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
