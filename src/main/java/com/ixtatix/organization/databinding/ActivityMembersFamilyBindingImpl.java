/*
 * Binds the family-members screen: it maps the inflated view tree into typed fields, then pushes a
 * FamilyInfo, a member count and a click listener into those views. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags and refreshes only the view groups whose masks match. The family's master flag also shows
 * or hides the relation and move rows and their dividers.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.res3.DrawableIds;

import bindingadapter.ImageBindingAdapter;

public class ActivityMembersFamilyBindingImpl extends ActivityMembersFamilyBinding  {

    /**
     * Layout index 0 includes base_toolbar, whose binding goes into slot 10.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 20, so mapBindings locates these views by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 to 9 are tagged views, 10 the toolbar and 11 to 20 the id-only views; this
        // must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {10},
            new int[] {app.layoutres.BaseViewIds.base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res3.ViewIds.family_swipe, 11);
        sViewsWithIds.put(app.res3.ViewIds.cl, 12);
        sViewsWithIds.put(app.res3.ViewIds.iv_take_photos, 13);
        sViewsWithIds.put(app.res3.ViewIds.view_line1, 14);
        sViewsWithIds.put(app.res3.ViewIds.member, 15);
        sViewsWithIds.put(app.res3.ViewIds.rv_member, 16);
        sViewsWithIds.put(app.res3.ViewIds.view_line3, 17);
        sViewsWithIds.put(app.res3.ViewIds.ll_identity, 18);
        sViewsWithIds.put(app.res3.ViewIds.tv_turn_over, 19);
        sViewsWithIds.put(app.res3.ViewIds.tv_move, 20);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public ActivityMembersFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityMembersFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 accounts for the observed toolbar; the casts must follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[20]
            , (com.velritor.widget.DrawableTextView) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Makes the toolbar a child binding, so its invalidation and rebinding flow through this
        // one.
        setContainedBinding(this.toolbar);
        // Clears the binding tags that mapBindings used to find these views.
        this.confirmButton.setTag(null);
        this.avatarImage.setTag(null);
        this.relationLayout.setTag(null);
        this.moveLayout.setTag(null);
        // The root ConstraintLayout is slot 0 and has no field in the parent class, so it is held
        // here.
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.relationText.setTag(null);
        this.turnOverText.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the rebind-all bit, included in every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.info == variableId) {
            setFamilyInfo((com.velritor.commonlibrary.model.entity.organization.FamilyInfo) variable);
        }
        else if (BindingIds.memberCount == variableId) {
            setMemberCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setFamilyInfo(@Nullable com.velritor.commonlibrary.model.entity.organization.FamilyInfo FamilyInfo) {
        this.mFamilyInfo = FamilyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }
    @Override
    public void setMemberCount(@Nullable java.lang.Integer MemberCount) {
        this.mMemberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.memberCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object toolbar change (_all) marks bit 0x1; any other field id is ignored.
     */
    public final boolean onToolbarChanged(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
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
        // Snapshot and clear happen together under the lock, so flags set during binding survive
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringExtPeople = null;
        com.velritor.commonlibrary.model.entity.organization.FamilyInfo familyInfo = mFamilyInfo;
        java.lang.String familyInfoRelationName = null;
        java.lang.Integer memberCount = mMemberCount;
        boolean familyInfoMaster = false;
        java.lang.String familyInfoName = null;
        java.lang.String familyInfoCoverUrl = null;
        int familyInfoMasterViewGONEViewVISIBLE = 0;

        // Mask 0x14 covers familyInfo (0x4) and rebind-all (0x10).
        if ((dirtyFlags & 0x14L) != 0) {



                // A null FamilyInfo leaves master false, so the dependent views below become GONE.
                if (familyInfo != null) {
                    // read familyInfo.coverUrl
                    familyInfoCoverUrl = familyInfo.getCoverUrl();
                    // read familyInfo.master
                    familyInfoMaster = familyInfo.isMaster();
                    // read familyInfo.relationName
                    familyInfoRelationName = familyInfo.getRelationName();
                    // read familyInfo.name
                    familyInfoName = familyInfo.getName();
                }


                // read familyInfo.master ? View.VISIBLE : View.GONE
                familyInfoMasterViewGONEViewVISIBLE = ((familyInfoMaster) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 covers memberCount (0x8) and rebind-all (0x10); a count of 5 gives "5人".
        if ((dirtyFlags & 0x18L) != 0) {



                // read (memberCount) + ("人")
                stringExtPeople = memberCount + "人";
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Loads the cover URL into the avatar through the app's image adapter, also passing
            // the ic_family drawable.
            ImageBindingAdapter.loadImage(this.avatarImage, familyInfoCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.ic_family));
            this.relationLayout.setVisibility(familyInfoMasterViewGONEViewVISIBLE);
            this.moveLayout.setVisibility(familyInfoMasterViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, familyInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationText, familyInfoRelationName);
            this.divider3.setVisibility(familyInfoMasterViewGONEViewVISIBLE);
            this.divider4.setVisibility(familyInfoMasterViewGONEViewVISIBLE);
        }
        // The count label is written to turnOverText, which is also clickable.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnOverText, stringExtPeople);
        }
        // Mask 0x12 covers clickListener (0x2) and rebind-all (0x10); all five views share one
        // listener.
        if ((dirtyFlags & 0x12L) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.relationLayout.setOnClickListener(clickListener);
            this.moveLayout.setOnClickListener(clickListener);
            this.turnOverText.setOnClickListener(clickListener);
        }
        // The toolbar's own pending bindings run on every pass.
        executeBindingsOn(toolbar);
    }
    /* dirty flags
        0x1L: toolbar
        0x2L: clickListener
        0x4L: familyInfo
        0x8L: memberCount
        0x10L: rebind all
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
