/*
 * Implements the family-child binding. mapBindings fills two slots: slot 0 is the root
 * FrameLayout, and slot 1 is the view whose id is IdRes.rv. The constructor marks everything dirty
 * and requests a rebind. Since the layout has no variables or expressions, executeBindings only
 * clears the flags, and hasPendingBindings reports true until that pass runs.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.IdRes;

public class FragmentHomeFamilyChildBindingImpl extends FragmentHomeFamilyChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps IdRes.rv to slot 1, so mapBindings places the RecyclerView at bindings[1]. The root
        // takes slot 0, which is why two slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.rv,1);
    }
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Starts at -1 with every bit set. invalidateAll in the constructor then replaces this with
     * 0x1, the only flag used.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeFamilyChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHomeFamilyChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come after the tag is cleared and before invalidateAll, so the root maps back to
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Ignores the variable and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. The pass only clears the flags, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
