/*
 * Implements the bind-state screen binding. Construction maps all 25 slots of the layout once,
 * links the included toolbar and requests a first full pass. Each setter stores its value, raises
 * one dirty bit and schedules a rebind. executeBindings then takes the bits and, per group, reads
 * the member strings, turns showBindState into a pair of opposite visibilities, or rewires the two
 * button listeners. A catch-all bit set by invalidateAll forces every group. Bits are read and
 * written under the object's lock, and views are only touched in executeBindings.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActivityChildrenSetBindingImpl extends ActivityChildrenSetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots in all: the included toolbar takes 14 under root slot 0, 15 to 24 are filled by
        // id from the table below, and the rest come from the layout's binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {14},
            new int[] {BaseViewIds.base_toolbar});
        // During mapBindings, each entry puts the view with that id into the given slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll, 15);
        sViewsWithIds.put(ViewIds.iv_head, 16);
        sViewsWithIds.put(ViewIds.name, 17);
        sViewsWithIds.put(ViewIds.cl_gender, 18);
        sViewsWithIds.put(ViewIds.gender, 19);
        sViewsWithIds.put(ViewIds.cl_date, 20);
        sViewsWithIds.put(ViewIds.date, 21);
        sViewsWithIds.put(ViewIds.cl_card_id, 22);
        sViewsWithIds.put(ViewIds.card_id, 23);
        sViewsWithIds.put(ViewIds.bind, 24);
    }
    /**
     * Root ConstraintLayout from slot 0; it has no field in the base class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 text view with no base-class field; it shows the member's real name and is visible
     * only while showBindState is false or null.
     */
    @NonNull
    public final android.widget.TextView mboundView1;

    /**
     * One walk of the view tree fills the slot array that the next constructor casts into fields.
     */
    public ActivityChildrenSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The slot index used for each argument is what binds a field to a view, so edits to the
     * tables above must be matched here; the 1 counts the toolbar as local field 0.
     */
    public ActivityChildrenSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Links the toolbar binding before the first rebind is requested.
        setContainedBinding(this.toolbar);
        // Resets the tags that mapBindings used to locate these views.
        this.bindButton.setTag(null);
        this.bindGroup.setTag(null);
        this.childIdText.setTag(null);
        this.followText.setTag(null);
        this.genderDivider.setTag(null);
        this.genderLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.realNameText.setTag(null);
        this.unbindButton.setTag(null);
        this.unbindLayout.setTag(null);
        this.dateDivider.setTag(null);
        this.birthdayText.setTag(null);
        this.genderText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so texts and visibilities are applied even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes the 0x14, 0x18 and 0x12 checks in executeBindings, so every
                // group runs once.
                mDirtyFlags = 0x10L;
        }
        // The toolbar tracks its own flags and needs its own invalidation.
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
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.member == variableId) {
            setMember((com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem) variable);
        }
        else if (BindingIds.showBindState == variableId) {
            setShowBindState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0x1 and returns true only for the BindingIds.toolbar field, which makes the base
     * class request a rebind.
     */
    public final boolean onToolbarChange(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingIds.toolbar) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMember(@Nullable com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.member);
        super.requestRebind();
    }
    @Override
    public void setShowBindState(@Nullable java.lang.Boolean ShowBindState) {
        this.mShowBindState = ShowBindState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.showBindState);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        int showBindStateViewVISIBLEViewGONE = 0;
        com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem member = this.mMember;
        java.lang.Boolean showBindState = this.mShowBindState;

        int showBindStateViewGONEViewVISIBLE = 0;
        java.lang.String memberGetChildId = null;
        java.lang.String memberGetRealName = null;
        java.lang.String genderTextGetStringGender = null;
        java.lang.String memberGetFollowId = null;
        java.lang.String dateTextGetBirthday = null;

        // Runs for 0x4 or 0x10; a null member leaves all five strings null, and the text views
        // below are then set to null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (member != null) {
                    // read Member.stringGender
                    genderTextGetStringGender = member.getStringGender();
                    // read Member.birthday
                    dateTextGetBirthday = member.getBirthday();
                    // read Member.childId
                    memberGetChildId = member.getChildId();
                    // read Member.realName
                    memberGetRealName = member.getRealName();
                    // read Member.followId
                    memberGetFollowId = member.getFollowId();
                }
        }
        // Runs for 0x8 or 0x10; the two visibility values are computed here and applied further
        // down.
        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox turns a null Boolean into false. Example: true yields VISIBLE for the
                // first value and GONE for the second, while false or null swaps them, so the
                // bindings below always show one set of views and hide the other.
                boolean showBindStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showBindState);
                if ((dirtyFlags & 0x18L) != 0) {
                    if(showBindStateUnboxed) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read showBindState ? View.VISIBLE : View.GONE
                showBindStateViewVISIBLEViewGONE = ((showBindStateUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showBindState ? View.GONE : View.VISIBLE
                showBindStateViewGONEViewVISIBLE = ((showBindStateUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for 0x2 or 0x10; both buttons get the same listener, so the handler can only tell
        // them apart by the View passed in.
        if ((dirtyFlags & 0x12L) != 0) {

            this.bindButton.setOnClickListener(clickListener);
            this.unbindButton.setOnClickListener(clickListener);
        }
        // With showBindState true, unbindLayout, bindGroup and dateDivider become VISIBLE while
        // genderLayout, the slot 1 text and genderDivider become GONE; false or null reverses all
        // six.
        if ((dirtyFlags & 0x18L) != 0) {

            this.genderLayout.setVisibility(showBindStateViewGONEViewVISIBLE);
            this.unbindLayout.setVisibility(showBindStateViewVISIBLEViewGONE);
            this.bindGroup.setVisibility(showBindStateViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(showBindStateViewGONEViewVISIBLE);
            this.genderDivider.setVisibility(showBindStateViewGONEViewVISIBLE);
            this.dateDivider.setVisibility(showBindStateViewVISIBLEViewGONE);
        }
        // Writes the member strings, with the real name going to both the slot 1 text and
        // realNameText; TextViewBindingAdapter.setText skips text that is unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, memberGetRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childIdText, memberGetChildId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, memberGetFollowId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, genderTextGetStringGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameText, memberGetRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, dateTextGetBirthday);
        }
        // Executes the toolbar's pending bindings on every pass, whatever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x10; the
     * mapping below names each bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): member
        flag 3 (0x8L): showBindState
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): showBindState branches
    flag mapping end*/
}
