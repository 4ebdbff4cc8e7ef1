/*
 * Keeps the activity_class_code_invite views in step with a ClassCodeInviteVm and one click
 * listener. setViewModel and setClickListener store their value, set their dirty bit and schedule
 * a rebind. executeBindings then applies only the parts whose bits are set: the listener on four
 * views, and the getClassName2 and getSchoolName2 values on two text views. It runs the included
 * toolbar's bindings last.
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
 * Binds activity_class_code_invite: the school and class names of the view model, and the click listener to the save and share views.
 */
public class ActivityClassCodeInviteBindingImpl extends ActivityClassCodeInviteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all. Besides the root and the toolbar, the slots absent from
        // sViewsWithIds (2 to 5, 9 and 12) are the views with binding expressions, found by their
        // tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dtv_regenerate, 6);
        sViewsWithIds.put(ViewIds.fl, 7);
        sViewsWithIds.put(ViewIds.iv_qr, 8);
        sViewsWithIds.put(ViewIds.tv_expiry, 10);
        sViewsWithIds.put(ViewIds.tv_hint, 11);
        sViewsWithIds.put(ViewIds.view1, 13);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityClassCodeInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityClassCodeInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[4]
            , (com.velritor.widget.DrawableTextView) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The six views that a rebind writes to have their tags cleared after mapping, as the root
        // does.
        this.doneButton.setTag(null);
        this.copyCodeText.setTag(null);
        this.shareText.setTag(null);
        this.refreshText.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 stands for a full rebind; 0x1 marks the view model and 0x2 the click
            // listener.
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
        // Each id is matched against the shared BindingIds; an unknown id returns false and
        // changes nothing.
        if (BindingIds.viewModel == variableId) {
            // The cast throws a ClassCastException if a value of a different type is passed for
            // viewModel.
            setViewModel((com.ixtatix.organization.ui.activity.vm.ClassCodeInviteVm) variable);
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
    public void setViewModel(@Nullable com.ixtatix.organization.ui.activity.vm.ClassCodeInviteVm viewModel) {
        this.mViewModel = viewModel;
        // The bit is ORed in under the lock, so a bit set while executeBindings runs is not
        // overwritten.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change, then
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // The snapshot and the reset happen together, so a setter running meanwhile leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatix.organization.ui.activity.vm.ClassCodeInviteVm viewModel = this.mViewModel;
        View.OnClickListener clickListener = this.mClickListener;
        // 0x6 is the listener bit or the full-rebind bit. setClickListener alone (0x2) re-sets the
        // four listeners, but since 0x2 & 0x5 is 0 it leaves the texts alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.doneButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.copyCodeText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.shareText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.refreshText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null view model sets null text. The value is read only at rebind time, and because
            // onFieldChange returns false, a later change to it does not by itself schedule a
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModel == null ? null : viewModel.getClassName2().getValue());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel == null ? null : viewModel.getSchoolName2().getValue());
        }
        // Runs the toolbar's own pending bindings after this layout's views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
