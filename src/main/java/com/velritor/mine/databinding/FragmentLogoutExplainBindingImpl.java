/*
 * Concrete binding for the logout explanation screen. It maps the inflated views, adopts the
 * included toolbar binding and routes button clicks to a LogoutNavigator. The button gets one
 * PositionClickListener, made in the constructor with this binding as its ItemClickCallback.
 * onItemClick reads the current mCallback each time it runs, so replacing the callback needs no
 * view update. Dirty bits in mDirtyFlags, guarded by the object's lock, are set by setCallback,
 * invalidateAll and toolbar notifications. executeBindings clears them, attaches the listener on a
 * full rebind and then runs the toolbar's pending bindings.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.ui.click.PositionClickListener;

import com.drarovan.home.BindingIds;

import app.layoutres.BaseViewIds;

/**
 * 注销说明
 */
public class FragmentLogoutExplainBindingImpl extends FragmentLogoutExplainBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the button and 2 the toolbar, which is included under the
        // root. No view needs an id lookup, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // 0x1: toolbar changed, 0x2: callback changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public FragmentLogoutExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first binding pass
        // has a listener to attach.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4, which is the only bit executeBindings tests
                // before touching this binding's own views.
                mDirtyFlags = 0x4L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits, or else if the toolbar reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.callback == variableId) {
            setCallback((com.velritor.mine.ui.fragment.LogoutExplainFragment.LogoutNavigator) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.velritor.mine.ui.fragment.LogoutExplainFragment.LogoutNavigator Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings only tests 0x4, so a new callback changes
            // no view. Clicks reach it through mCallback instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseToolbar(BaseToolbarBinding Basetoolbar, int fieldId) {
        // Only a whole-object toolbar change marks 0x1 and returns true. Other field ids are
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The same mCallback1 is attached on each full rebind. Because that object never changes,
        // flags of 0x2 or 0x1 alone skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        // The toolbar runs its own pending bindings whatever bits were set here.
        executeBindingsOn(baseToolbar);
    }
    // Forwards the button click to the bound callback, if any
    @Override
    public final void onItemClick(int classInt, android.view.View viewClick) {
        // Read into a local once, so the null check and the call use the same value even if
        // setCallback runs in between.
        com.velritor.mine.ui.fragment.LogoutExplainFragment.LogoutNavigator callback = mCallback;
        boolean androidxDatabindingViewDataBindingSafeUnboxNCallback0 = false;
        androidxDatabindingViewDataBindingSafeUnboxNCallback0 = (callback) != (null);
        // With no callback set, the click is dropped. Otherwise navigateToLogout runs, and the
        // classInt and viewClick arguments are not used.
        if (androidxDatabindingViewDataBindingSafeUnboxNCallback0) {
            callback.navigateToLogout();
        }
    }
}
