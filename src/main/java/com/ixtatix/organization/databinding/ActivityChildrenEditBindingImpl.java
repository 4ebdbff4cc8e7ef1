/*
 * Implements the edit-screen binding. It locates each view once through mapBindings, then keeps a
 * bit set of dirty flags, so setters only mark what changed and executeBindings copies just those
 * values into the views. Setting the member flags the member-driven texts, and setting the
 * listener flags the click wiring. invalidateAll sets a catch-all flag that forces both. The
 * included toolbar binding is linked at construction and is invalidated, queried for pending work,
 * given the lifecycle owner and executed alongside this one. Flags are read and written under the
 * object's lock, while views are touched only in executeBindings.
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

public class ActivityChildrenEditBindingImpl extends ActivityChildrenEditBinding  {

    /**
     * Describes the single include: slot 0, the root, contains the include named base_toolbar,
     * which lands in slot 10 and uses the base_toolbar layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count: 10 is the include, 11 to 21 are filled by id from the table
        // below, and the rest come from the layout's own binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {10},
            new int[] {BaseViewIds.base_toolbar});
        // Each entry tells mapBindings to store the view with that id at the given slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl, 11);
        sViewsWithIds.put(ViewIds.tv_txt, 12);
        sViewsWithIds.put(ViewIds.cl_name, 13);
        sViewsWithIds.put(ViewIds.name, 14);
        sViewsWithIds.put(ViewIds.view_name, 15);
        sViewsWithIds.put(ViewIds.gender, 16);
        sViewsWithIds.put(ViewIds.view_gender, 17);
        sViewsWithIds.put(ViewIds.date, 18);
        sViewsWithIds.put(ViewIds.view_date, 19);
        sViewsWithIds.put(ViewIds.cl_card_id, 20);
        sViewsWithIds.put(ViewIds.card_id, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root once to fill the 22-slot array, then delegates to the constructor that casts
     * each slot into its field.
     */
    public ActivityChildrenEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observed local fields, the toolbar, which onFieldChange handles as id
     * 0; the slot index used for each argument is what ties a field to a view, so slot changes in
     * the tables above must be matched here.
     */
    public ActivityChildrenEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            );
        // Links the included toolbar binding to this one before any rebind is requested.
        setContainedBinding(this.toolbar);
        // Resets the tags that mapBindings used to locate these views, so the tags are free again.
        this.cardIdEdit.setTag(null);
        this.dateLayout.setTag(null);
        this.dateText.setTag(null);
        this.deleteButton.setTag(null);
        this.genderLayout.setTag(null);
        this.genderText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.submitButton.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are populated even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x8 alone passes both the 0xc and 0xa checks in
                // executeBindings, so every binding block runs.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it needs its own invalidation.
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
     * Raises flag 0x1 and returns true only when the changed field is BindingIds.toolbar, which
     * makes the base class request a rebind; other field ids are ignored.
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
        java.lang.String dateTextGetBirthday = null;
        java.lang.String genderTextGetStringGender = null;
        com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem member = this.mMember;
        java.lang.String memberGetChildId = null;
        java.lang.String memberGetRealName = null;

        // Example: after only setMember, dirtyFlags is 0x4, so 0x4 & 0xc passes here while 0x4 &
        // 0xa skips the listener block below. With a null member, all four strings stay null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (member != null) {
                    // read Member.stringGender
                    genderTextGetStringGender = member.getStringGender();
                    // read Member.birthday
                    dateTextGetBirthday = member.getBirthday();
                    // read Member.childId
                    memberGetChildId = member.getChildId();
                    // read Member.realName
                    memberGetRealName = member.getRealName();
                }
        }
        // Runs for flag 0x2 or 0x8: the same listener, possibly null, goes on all five clickable
        // views, so the handler can only tell them apart by the View it receives.
        if ((dirtyFlags & 0xaL) != 0) {

            this.deleteButton.setOnClickListener(clickListener);
            this.genderLayout.setOnClickListener(clickListener);
            this.dateLayout.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        // Writes the member strings, or null when no member is set; TextViewBindingAdapter.setText
        // skips the write when the text is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardIdEdit, memberGetChildId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextGetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, genderTextGetStringGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, memberGetRealName);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever flags were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8; the
     * mapping below names each bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): member
        flag 3 (0x8L): null
    flag mapping end*/
}
