/*
 * Binds the activity_class_manager_add layout to a ClassManagerAddDataVm and one click listener,
 * and rebinds the base_toolbar include alongside. The two setters store their value, set a dirty
 * bit and schedule a rebind. executeBindings snapshots the bits and puts the listener on the
 * confirm and cancel buttons when the listener bit or the full-rebind bit is set. It then runs the
 * toolbar's bindings.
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
 * Binds activity_class_manager_add: the click listener to the views that take clicks.
 */
public class ActivityClassManagerAddBindingImpl extends ActivityClassManagerAddBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root, the toolbar include, the two buttons found by binding tag at 2 and
        // 3, then five views found by id at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.et_name, 4);
        sViewsWithIds.put(ViewIds.rv, 5);
        sViewsWithIds.put(ViewIds.rv_selected, 6);
        sViewsWithIds.put(ViewIds.swipe, 7);
        sViewsWithIds.put(ViewIds.tv_empty, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityClassManagerAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityClassManagerAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order, and each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.velritor.widget.ClearEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, only the two buttons carry binding tags, so only they are cleared
        // here.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, the one above the viewModel (0x1) and clickListener
            // (0x2) bits.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id dispatches to the typed setter; any other id returns false without
        // touching state.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.ixtatix.organization.ui.activity.vm.ClassManagerAddDataVm) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatix.organization.ui.activity.vm.ClassManagerAddDataVm viewModel) {
        this.mViewModel = viewModel;
        // Setting the bit under the lock keeps it from being lost to a concurrent snapshot in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Marks only the listener bit, so the next rebind re-sets the buttons' listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its own bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are zeroed in the same locked step as the read, so bits set afterwards
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatix.organization.ui.activity.vm.ClassManagerAddDataVm viewModel = this.mViewModel;
        View.OnClickListener clickListener = this.mClickListener;
        // With flags of 0x1 from setViewModel alone, 0x1 & 0x6 is 0 and the listeners stay as they
        // were. Bit 0x2 or 0x4 re-sets them, including to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setOnClickListener(clickListener);
        }
        // The toolbar binding runs its own pending work after the buttons.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
