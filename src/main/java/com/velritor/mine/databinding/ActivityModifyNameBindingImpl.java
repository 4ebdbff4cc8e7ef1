/*
 * Concrete binding for the modify-name layout: it maps three slots, hands the included toolbar and
 * name field to the base class, and tracks pending work in mDirtyFlags. Because it writes no views
 * itself, executeBindings only clears its flags and runs the toolbar's bindings. A whole-object
 * toolbar change sets bit 0 through onFieldChange, while invalidateAll sets bit 1 and invalidates
 * the toolbar too.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

import app.layoutres.BaseViewIds;

public class ActivityModifyNameBindingImpl extends ActivityModifyNameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots. The root is at 0, base_toolbar2 is included into it as slot 1,
        // and et_name is at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar2"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.et_name, 2);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityModifyNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots from the root's view tree for the next constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityModifyNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the toolbar, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[1]
            , (com.velritor.widget.MyEditText) bindings[2]
            );
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags all ones; invalidateAll sets it to exactly 0x2
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so any earlier bit 0 is replaced; the toolbar is
                // still rebound because executeBindings always forwards to it.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated here because its pending state is checked separately in
        // hasPendingBindings.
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
        // Even with this binding's flags at 0, pending work in the included toolbar makes this
        // method return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.velritor.commonlibrary.databinding.BaseToolbar2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChange(com.velritor.commonlibrary.databinding.BaseToolbar2Binding ToolbarBinding, int fieldId) {
        // Only BindingIds.all sets bit 0 and returns true; other field ids change nothing.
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
        // The flags are cleared before the toolbar runs, so changes it raises during its pass set
        // new bits rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // bit 0: included toolbar changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
