/*
 * Shows a FamilyMemberItem in one row: its real name in nameText and either its city or its create
 * time in infoText, with tagText hidden for type 2. The constructor maps five views, hands them to
 * ItemHomeFamilyBinding and marks all bindings dirty. setFamilyMemberItem, or setVariable with
 * BindingIds.data, stores the item, raises dirty bit 1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock and derives the type flag. It then sets bit 8 or bit 4
 * in its local copy to choose whether the city or the create time is read, and writes all three
 * views.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

public class ItemHomeFamilyBindingImpl extends ItemHomeFamilyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image has no binding expression, so it is found by id and stored in slot 4;
        // slots 1 to 3 hold the tagged text views.
        sViewsWithIds.put(IdRes.iv, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemHomeFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three text views at 1 to 3 and the image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemHomeFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 is nameText, slot 3 is tagText and slot
        // 2 is infoText, so any change to these casts must keep each slot paired with its view.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; each update block tests 0x3, so it acts the same as a
            // changed item.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            setFamilyMemberItem((FamilyMemberItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFamilyMemberItem(@Nullable FamilyMemberItem familyMemberItem) {
        this.mFamilyMemberItem = familyMemberItem;
        synchronized (this) {
            // Only the flag is set under the lock; the item field itself is assigned just before,
            // outside it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local field variables
        int familyMemberItemType = 0;
        FamilyMemberItem localFamilyMemberItem = mFamilyMemberItem;
        int familyMemberItemTypeInt2ViewVISIBLEViewGONE = 0;
        // true for members of type 2: the tag is hidden and the city is shown instead of the create time
        boolean typeRole = false;
        String familyMemberItemRealName = null;
        String familyMemberItemCity = null;
        String familyMemberItemCreateTime = null;
        String infoTextStringFamilyMemberItemCityFamilyMemberItemCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read familyMemberItem != null
            boolean familyMemberItemJavaLangObjectNull = false;


            familyMemberItemJavaLangObjectNull = (localFamilyMemberItem) != (null);
            // A null item leaves the type at 0 and the name null, so the row shows no name, a
            // visible tag, and the create-time branch, which also gives null.
            if (familyMemberItemJavaLangObjectNull) {

                // read familyMemberItem.type
                familyMemberItemType = localFamilyMemberItem.getType();
                // read familyMemberItem.realName
                familyMemberItemRealName = localFamilyMemberItem.getRealName();
            }


            // Worked case: type 2 gives typeRole true, sets bit 8, reads the city and makes
            // tagText GONE; type 1 sets bit 4 instead, reads the create time and leaves the tag
            // VISIBLE.
            typeRole = (familyMemberItemType) == (2);
            // These bits go only into the local copy and never into mDirtyFlags, so they steer
            // this one pass and are gone after it.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeRole) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // read typeRole ? View.GONE : View.VISIBLE
            familyMemberItemTypeInt2ViewVISIBLEViewGONE = ((typeRole) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the getter the chosen branch needs is called; the null check is repeated because
        // these blocks sit outside the earlier one.
        if ((dirtyFlags & 0x8L) != 0) {

                // read familyMemberItem.city
                familyMemberItemCity = (localFamilyMemberItem != null) ? localFamilyMemberItem.getCity() : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read familyMemberItem.createTime
                familyMemberItemCreateTime = (localFamilyMemberItem != null) ? localFamilyMemberItem.getCreateTime() : null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read typeRole ? familyMemberItem.city : familyMemberItem.createTime
                infoTextStringFamilyMemberItemCityFamilyMemberItemCreateTime = ((typeRole) ? (familyMemberItemCity) : (familyMemberItemCreateTime));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextStringFamilyMemberItemCityFamilyMemberItemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, familyMemberItemRealName);
            this.tagText.setVisibility(familyMemberItemTypeInt2ViewVISIBLEViewGONE);
        }
    }


}
