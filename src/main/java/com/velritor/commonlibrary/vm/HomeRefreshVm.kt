package com.velritor.commonlibrary.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the main screen's tab fragments (activity scope): the refresh asked of a tab, by the
 * tab's number.
 */
class HomeRefreshVm : ViewModel() {
    private val state = MutableLiveData<Int?>()

    fun refreshState(): LiveData<Int?> = state
}
