/*
 * Binds the add-job screen: a root linear layout, a submit text view, a name edit field and an
 * included toolbar binding, with one click listener routed to the submit view. A setter or
 * invalidateAll sets a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then copies and clears those bits, applies only the parts they mark, and runs
 * the toolbar's own pending bindings. Lifecycle owner and full invalidation are passed on to the
 * included toolbar so both bindings refresh together.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.DrawableTextView;
import com.velritor.widget.MyEditText;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityAddJobBindingImpl extends ActivityAddJobBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new click listener and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 holds the root, 1 the submit view, 2 the included toolbar binding and 3 the name
        // field, so this size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_toolbar2"},
                new int[]{2},
                new int[]{BaseViewIds.base_toolbar2});
        sViewsWithIds = new SparseIntArray();
        // The name field is found by view id rather than by binding tag, which is why it is not
        // among the views cleared with setTag(null) below.
        sViewsWithIds.put(ViewIds.et_name, 3);
    }

    public ActivityAddJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    public ActivityAddJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar binding, as local field 0, is observed,
        // which onFieldChange relies on.
        super(bindingComponent, root, 1,
                (BaseToolbar2Binding) bindings[2],
                (MyEditText) bindings[3],
                (DrawableTextView) bindings[1]);
        // set binding contained
        this.setContainedBinding(this.baseToolbar);
        // initialize views
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.dtvSubmit.setTag(null);
        this.setRootTag(root);
        // invalidate all to refresh ui
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar may still have pending bindings
        return this.baseToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, since 0x4 alone already passes the
            // listener check in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.baseToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onBaseToolbarChange((BaseToolbar2Binding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BindingIds._all change marks this binding dirty. Any other field id returns false
     * and schedules nothing.
     */
    public final boolean onBaseToolbarChange(BaseToolbar2Binding Old, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // local variables
        View.OnClickListener clickListener = this.mClickListener;
        // 0x6 covers the listener bit 0x2 and the invalidate bit 0x4; for example, after only a
        // toolbar change the flags are 0x1, 0x1 & 0x6 is 0, and the listener is left alone while
        // the toolbar still rebinds.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dtvSubmit.setOnClickListener(clickListener);
        }
        // Runs the toolbar's bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.baseToolbar);
    }
}
