/*
 * Concrete binding for the fragment_logout_next layout. It maps the inflated views, adopts the
 * included toolbar as a child binding, and gives the button and tvPhone one shared click listener.
 * Dirty bits in mDirtyFlags are set under the object's lock by setClickListener, invalidateAll and
 * whole-object toolbar changes. Each setter also requests a rebind. executeBindings swaps the bits
 * out, reapplies the listener when it changed or on a full rebind, and then runs the toolbar's
 * pending bindings. The constructor ends with invalidateAll, so the first pass sets both views'
 * listeners, to null if none was given yet.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.VerifyCodeView;

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

import app.layoutres.BaseViewIds;

public class FragmentLogoutNextBindingImpl extends FragmentLogoutNextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 tvPhone, 2 the button, 3 the included toolbar, 4 and 5 the
        // other text views, and 6 the VerifyCodeView. The include sits under the root and fills
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {BaseViewIds.base_toolbar});
        // tvPhone and the button are not listed here. mapBindings finds them by their layout tags
        // instead, in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv1, 4);
        sViewsWithIds.put(ViewIds.tv2, 5);
        sViewsWithIds.put(ViewIds.verify_code_view, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    // 0x1: toolbar changed, 0x2: click listener changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public FragmentLogoutNextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvPhone comes from slot 1 and the button from
        // slot 2. Each cast must follow the slot table, not the parameter list.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[3]
            , (AppCompatButton) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (VerifyCodeView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        // Both tagged views have their tags cleared once they are mapped.
        this.tvPhone.setTag(null);
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        // Runs last, after the toolbar is adopted, so the first pass covers this binding and the
        // toolbar.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with 0x4. The listener mask includes 0x4, and the toolbar
                // runs every pass, so nothing earlier is lost.
                mDirtyFlags = 0x4L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits, or else if the toolbar reports pending work.
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The field is written before the bit, so a pass that sees 0x2 also sees the new
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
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
        // Only a whole-object toolbar change marks 0x1 and returns true. Other field ids return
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set during this pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The mask is 0x6 = 0x2 | 0x4. A listener change or a full rebind gives the button and
        // tvPhone the same listener together, so they cannot drift apart. Flags of 0x1 alone (0x1
        // & 0x6 = 0) leave both untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
            this.tvPhone.setOnClickListener(clickListener);
        }
        // The toolbar runs its own pending bindings after this binding's views are updated.
        executeBindingsOn(baseToolbar);
    }
}
