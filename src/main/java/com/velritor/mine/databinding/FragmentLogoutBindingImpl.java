/*
 * Concrete binding for the logout screen. It locates the views in an inflated tree, adopts the
 * included toolbar binding as a child and pushes the click listener onto the button. Changes are
 * recorded as bits in mDirtyFlags under the object's lock. setClickListener, invalidateAll and
 * toolbar notifications set bits and request a rebind, and executeBindings later swaps the flags
 * out, applies what changed and then runs the toolbar's own pending bindings. The constructor ends
 * with invalidateAll, so the first pass sets the button's listener even if none was given, in
 * which case it is null.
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

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

import app.layoutres.BaseViewIds;

/**
 * 用户注销
 */
public class FragmentLogoutBindingImpl extends FragmentLogoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the button, 2 the included toolbar, and 3 to 5 the text
        // views found by id. The toolbar include sits under slot 0 and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv1, 3);
        sViewsWithIds.put(ViewIds.tv2, 4);
        sViewsWithIds.put(ViewIds.tv_phone, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    // 0x1: toolbar changed, 0x2: click listener changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public FragmentLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once using the two static tables and returns the six-element
        // slot array that the other constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the toolbar binding, and onFieldChange receives
        // changes to it as localFieldId 0.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[2]
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button is not in sViewsWithIds, so mapBindings finds it in slot 1 by its layout tag.
        // The tag is cleared once the slot is filled.
        this.button.setTag(null);
        // Makes this binding the toolbar's container, so rebinds the toolbar requests are routed
        // through this binding.
        setContainedBinding(this.baseToolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any earlier bits with 0x4. Because the
                // listener mask includes 0x4 and the toolbar runs on every pass, this bit covers
                // whatever the earlier bits asked for.
                mDirtyFlags = 0x4L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or else if the toolbar reports pending
            // work of its own.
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
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves everything unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The field is written before the bit is set, so any pass that sees 0x2 also sees the
            // new listener.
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
        // Only a whole-object change of the toolbar marks bit 0x1 and counts as handled. Other
        // field ids set nothing and return false.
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
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The mask 0x6 is 0x2 | 0x4. After setClickListener the flags are 0x2, and 0x2 & 0x6 =
        // 0x2, so the button gets the listener. After a toolbar-only change, 0x1 & 0x6 = 0, so the
        // button is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // The toolbar runs its own pending bindings after this one, whichever bits were set here.
        executeBindingsOn(baseToolbar);
    }
}
