/*
 * Binds the drafts layout: it maps the inflated views into slots, wires the included toolbar as a
 * child binding, and forwards invalidation, pending checks, lifecycle owner and rebinding to that
 * child. The constructor locates views through mapBindings, clears the root's binding tag, then
 * calls invalidateAll so the first frame runs executeBindings. The layout declares no variables of
 * its own, so the only work in executeBindings is running the toolbar's pending bindings. Every
 * method that touches mDirtyFlags reads or writes it under the instance lock.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import com.drarovan.home.BindingIds;
import app.res2.IdRes;

import app.layoutres.BaseViewIds;

public class ActivityDraftsClassBindingImpl extends ActivityDraftsClassBinding {

    /**
     * The root, slot 0, holds one included layout, base_toolbar, whose binding goes into slot 1;
     * the size 4 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        // Views without binding expressions are found by id: the indicator lands in slot 2 and the
        // pager in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.magic_indicator, 2);
        sViewsWithIds.put(IdRes.view_page, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityDraftsClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityDraftsClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the toolbar binding, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Registers the child so its change notices reach onFieldChange with localFieldId 0.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the invalidate-all bit 0x2; the toolbar bit 0x1 is raised by
        // onChangeToolbarBinding. Because the constructor ends here, this also replaces the
        // all-ones value from the field initializer.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's own, so callers waiting on pending
        // bindings see both.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(BaseToolbarBinding ToolbarBinding, int fieldId) {
        // Only a notice covering every property of the child, BindingIds.all, sets the toolbar
        // bit; notices for single properties return false and mark nothing.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change that arrives during the child's
        // pass sets a fresh bit instead of being wiped.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
