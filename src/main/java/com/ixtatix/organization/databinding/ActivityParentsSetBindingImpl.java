/*
 * Binds a family member and a click listener to a ConstraintLayout screen that includes a toolbar.
 * The first constructor maps the view tree into sixteen slots, the second casts them into fields,
 * and invalidateAll queues the first pass. Each setter stores its value, sets one bit of
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings later snapshots those
 * bits, updates only the views whose inputs changed, then runs the toolbar's own bindings.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActivityParentsSetBindingImpl extends ActivityParentsSetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, holds the base_toolbar include, stored in slot 7.
        includedLayouts.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {7},
            new int[] {BaseViewIds.base_toolbar});
        // Slots 8 to 15 are views found by id; slots 0 to 6 are the tagged views whose tags the
        // constructor clears.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(ViewIds.ll, 8);
        viewIdMap.put(ViewIds.iv_head, 9);
        viewIdMap.put(ViewIds.cl_name, 10);
        viewIdMap.put(ViewIds.name, 11);
        viewIdMap.put(ViewIds.cl_phone, 12);
        viewIdMap.put(ViewIds.phone, 13);
        viewIdMap.put(ViewIds.subject, 14);
        viewIdMap.put(ViewIds.tv_subject, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityParentsSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    public ActivityParentsSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example headLayout is slot 1 while
        // contentLayout is slot 8, so each cast must follow the slot mapping rather than the
        // parameter list.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[15]
            );
        setContainedBinding(this.toolbar);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.headLayout.setTag(null);
        this.subjectLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realNameText.setTag(null);
        this.mobileText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, 0xc and 0xa, so one invalidation
                // refreshes the texts and the listeners.
                mDirtyFlags = 0x8L;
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
        // Dispatches on BindingIds; a value of the wrong type for a known id throws
        // ClassCastException at the cast, and an unknown id changes nothing and returns false.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.familyMember == variableId) {
            setFamilyMember((com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFamilyMember(@Nullable com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem FamilyMember) {
        // The field is written before the flag, so a pass started by requestRebind reads the new
        // item; notifyPropertyChanged tells observers of this binding that familyMember changed.
        this.mFamilyMember = FamilyMember;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.familyMember);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 selects only the listener branch of executeBindings; the texts are not
            // reassigned.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        // Only BindingIds.toolbar raises 0x1. Neither mask in executeBindings tests 0x1; the
        // toolbar's views refresh through executeBindingsOn.
        if (fieldId == BindingIds.toolbar) {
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
        // Taking and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once gives the whole pass one value even if a setter replaces it
        // meanwhile.
        com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem familyMember = mFamilyMember;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xc is familyMember (0x4) or full invalidation (0x8). Example: after only
        // setClickListener the flags are 0x2, 0x2 & 0xc is 0, and the texts are skipped.
        long dirtyFlagsOrNot = dirtyFlags & 0xcL;
        java.lang.String familyMemberMobile = null;
        java.lang.String familyMemberRealName = null;
        if (dirtyFlagsOrNot != 0) {
            // With a null familyMember both strings stay null, and those nulls are passed to
            // setText.
            if (familyMember != null) {
                // read familyMember.mobile
                familyMemberMobile = familyMember.getMobile();
                // read familyMember.realName
                familyMemberRealName = familyMember.getRealName();
            }
        }
        // 0xa is clickListener (0x2) or full invalidation (0x8); after only setFamilyMember, 0x4 &
        // 0xa is 0 and the listeners stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            // One listener, possibly null, serves all four views, so it can tell them apart only
            // by the View passed to onClick.
            this.primaryButton.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
            this.headLayout.setOnClickListener(clickListener);
            this.subjectLayout.setOnClickListener(clickListener);
        }
        if (dirtyFlagsOrNot != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, familyMemberRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, familyMemberMobile);
        }
        // The toolbar binds last, after this layout's own views are set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): familyMember
        flag 3 (0x8L): null
    flag mapping end*/
}
