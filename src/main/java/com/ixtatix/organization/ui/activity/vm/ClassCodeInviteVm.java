/*
 * ViewModel holding the school and class names as LiveData for display. Both values are read from
 * AppKvStore's child-or-login item when the ViewModel is created.
 */
package com.ixtatix.organization.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import com.velritor.commonlibrary.utils.AppKvStore;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class ClassCodeInviteVm extends BaseViewModel {

    /**
     * The value is captured at construction, so later changes in the store are not reflected
     * unless the field is set again.
     */
    public MutableLiveData<String> schoolName = new MutableLiveData<>(AppKvStore.INSTANCE.getChildItemOrLogin().getSchoolName());
    public MutableLiveData<String> className = new MutableLiveData<>(AppKvStore.INSTANCE.getChildItemOrLogin().getClassName());

    /**
     * Returns the same instance as the public field.
     */
    public final MutableLiveData<String> getSchoolName2() {
        return this.schoolName;
    }

    public final MutableLiveData<String> getClassName2() {
        return this.className;
    }
}
