/*
 * Holds picker and scroll state for a styled list screen. Only the positions are observable; the
 * anchor, range and expansion flag are plain fields the screen reads and writes.
 */
package com.ixtatix.student.ui.fragment.vm

import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HomeStyleVm: BaseViewModel(){

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var date: DateEntity
    var anchorPosition = 0
    var isExpanded = false

    var minValue = 0
    var maxValue = 0

    val selectedPosition = MutableLiveData<Int>(0)
    var titleText = MutableLiveData<String>(null)
    var subtitleText = MutableLiveData<String>(null)

    val currentPosition = MutableLiveData<Int>(0)

    /**
     * These throw if the LiveData is ever set to null; both start at 0.
     */
    val currentPositionValue get() = currentPosition.value!!
    val selectedPositionValue get() = selectedPosition.value!!

    // True when the current position is within three steps of the anchor
    val isNearAnchor get() = currentPositionValue - anchorPosition in -3..3
}
