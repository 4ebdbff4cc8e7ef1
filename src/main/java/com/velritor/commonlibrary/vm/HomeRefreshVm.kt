package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Asks a main-screen tab to refresh: the index of the tab (0 is the home tab).
 */
class HomeRefreshVm : ViewModel() {
    val refreshTabIndex = MutableLiveData<Int>()
}
