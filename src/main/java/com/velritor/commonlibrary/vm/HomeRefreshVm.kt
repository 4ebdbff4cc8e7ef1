package com.velritor.commonlibrary.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the main screen's tab fragments (activity scope): the refresh asked of a tab, by the
 * tab's number.
 */
class HomeRefreshVm : ViewModel() {
    val refreshTabIndex = MutableLiveData<Int?>()

    fun refreshState(): LiveData<Int?> = refreshTabIndex
}
