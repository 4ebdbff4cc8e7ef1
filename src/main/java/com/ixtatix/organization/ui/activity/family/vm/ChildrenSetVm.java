/*
 * ViewModel holding the family member being edited and a child-mode flag, as plain fields with
 * getters and setters and no change notification.
 */
package com.ixtatix.organization.ui.activity.family.vm;

import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class ChildrenSetVm extends BaseViewModel {

    /**
     * Public field, so callers can skip the setter; it is null until set.
     */
    public FamilyMemberItem familyMember;

    public final FamilyMemberItem getFamilyMember() {
        return familyMember;
    }

    public final void setFamilyMember(FamilyMemberItem familyMember) {
        this.familyMember = familyMember;
    }

    //孩子模式
    public boolean childMode;

    /**
     * False by default until setChildMode is called.
     */
    public final boolean isChildMode() {
        return this.childMode;
    }

    public final void setChildMode(boolean childMode) {
        this.childMode = childMode;
    }

}
