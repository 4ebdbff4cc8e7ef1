package com.velritor.commonlibrary.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home tab's shared page state, held by the activity: the mask over the header (alpha,
 * hidden), the back-press flag, the search icon, the empty-class flag and the tab whose entries
 * are to be deleted.
 */
class HomeBgVm : ViewModel() {
    val alpha = MutableLiveData(1f)
    val hidden = MutableLiveData(false)
    val backPressEnabled = MutableLiveData(false)
    val searchIconVisible = MutableLiveData(false)
    val emptyClass = MutableLiveData(false)
    val deleteIndex = MutableLiveData<Int>()
}
