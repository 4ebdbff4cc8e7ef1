/*
 * Shares helpers that drive a HomeStyleVm from student home screens by reading and writing its
 * title, subtitle, positions and isExpanded flag. subtitleText holds a hyphen-separated string.
 * Its second part becomes titleText, which otherwise shows ALL. isExpanded records whether data
 * has been loaded. initStyleData sets it after the first refresh, handleStyleResult clears it when
 * the style changes, and restoreScrollPosition reads it to choose between scrolling back and
 * reloading.
 */
package com.ixtatix.student.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtil
import app.common.SpanBuilder
import app.resources2.ColorRes
import com.ixtatix.student.dialog.SelectMonthDialog
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm

object StudentUtils {

    /**
     * Returns an empty string for null time. Otherwise it parses the time, reformats it with
     * DateUtil's default format and appends 更新.
     */
    fun formatUpdateTime(time: String?): String {
        return time?.let {
            "${DateUtil.date2String(DateUtil.string2Date(it), DateUtil.defaultFormat())}更新"
        }.orEmpty()
    }

    fun handleStyleResult(
        mStyleVm: HomeStyleVm,
        result: ActivityResult?,
        action: () -> Unit = {}
    ) {
        // A null result or any code other than RESULT_OK and 10 does nothing.
        when (result?.resultCode) {
            Activity.RESULT_OK -> {
                // With no result data there is no position, so nothing is compared or stored.
                val position = result.data?.getIntExtra("style", 0) ?: return
                if (position != mStyleVm.selectedPositionValue) {
                    // Position 1 resets the header to ALL with no subtitle.
                    if (position == 1) {
                        mStyleVm.titleText.value = "ALL"
                        mStyleVm.subtitleText.value = null
                    }
                    // Clearing isExpanded makes the next initStyleData call refresh data again
                    // instead of only setting up the seek bar.
                    mStyleVm.isExpanded = false
                    mStyleVm.selectedPosition.value = position
                }
            }

            // custom result code: run the caller's action
            10 -> action()
        }
    }

    /**
     * Stores the first visible item under leavePosition and its view's top in pixels under offset,
     * which is 0 when that item has no view. The cast throws unless the layout manager is a
     * LinearLayoutManager.
     */
    fun saveScrollPosition(view: RecyclerView?, outState: Bundle) {
        view?.let {
            val layoutManager = it.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            outState.putInt("leavePosition", position)
            val view = layoutManager.findViewByPosition(position)
            outState.putInt("offset", view?.top ?: 0)
        }
    }

    /**
     * When expanded, scrolls to maxValue with minValue as the pixel offset. Otherwise it clears
     * the subtitle and lets action reload.
     */
    fun restoreScrollPosition(mStyleVm: HomeStyleVm, rv: RecyclerView, action: () -> Unit) {
        if (mStyleVm.isExpanded) {
            val layoutManager = rv.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(
                mStyleVm.maxValue,
                mStyleVm.minValue
            )
        } else {
            mStyleVm.subtitleText.value = null
            action()
        }
    }

    fun bindSeekBar(mStyleVm: HomeStyleVm, seekBar: SeekBar) {
        seekBar.setOnSeekBarChangeListener(SeekBarListener(mStyleVm))
    }

    fun refreshMonth(mStyleVm: HomeStyleVm) {
        // A subtitle value v becomes the date v-01; a null subtitle lets pickDate fall back to its
        // default entity.
        val date = mStyleVm.subtitleText.value?.let { "$it-01" }
        // Position 1 with no subtitle stands for ALL and is left untouched.
        if (mStyleVm.selectedPositionValue == 1 && mStyleVm.subtitleText.value == null) return
        DateEntityPicker.pickDate(date) { dateEntity, month, textMonth ->
            mStyleVm.date = dateEntity
            mStyleVm.subtitleText.value = month
            mStyleVm.titleText.value = textMonth
        }
    }

    //更新日期，重新查询数据
    fun initStyleData(mStyleVm: HomeStyleVm, refreshData: () -> Unit, initSeekBar: () -> Unit) {
        // Picks a month only when there is no subtitle yet, so a month already chosen is kept.
        if (mStyleVm.subtitleText.value.isNullOrEmpty()) {
            refreshMonth(mStyleVm)
        }

        // The first call refreshes and marks the model expanded; later calls only set up the seek
        // bar until something clears isExpanded.
        if (!mStyleVm.isExpanded) {
            refreshData()
            mStyleVm.isExpanded = true
        } else {
            initSeekBar()
        }
    }

    /**
     * Builds first年, 至 and second年 in sequence, each text followed by its colour: colorBlue for
     * both years and color_a2a5a7 for the separator.
     */
    fun buildYearRangeText(mContext: Context, first: String, second: String): CharSequence {
        return SpanBuilder.of("${first}年  ")
            .foregroundColor(ContextCompat.getColor(mContext, ColorRes.colorBlue))
            .setText("至  ")
            .foregroundColor(ContextCompat.getColor(mContext, ColorRes.color_a2a5a7))
            .setText("${second}年")
            .foregroundColor(ContextCompat.getColor(mContext, ColorRes.colorBlue))
            .build()
    }

    fun showMonthDialog(context: Context, mStyleVm: HomeStyleVm, action: () -> Unit) {
        SelectMonthDialog(context, mStyleVm.selectedPositionValue, mStyleVm.subtitleText.value, {
            // The title takes the second hyphen-separated part of the chosen string, or ALL when
            // the string is null, and currentPosition returns to 0 before action runs.
            mStyleVm.titleText.value = it?.split("-")?.get(1) ?: "ALL"
            mStyleVm.subtitleText.value = it
            mStyleVm.currentPosition.value = 0
            action()
        }).show()
    }

    /**
     * Each progress change copies the old currentPosition into anchorPosition before storing the
     * new progress. Touch start and stop do nothing.
     */
    class SeekBarListener(private val vm: HomeStyleVm) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            vm.anchorPosition = vm.currentPositionValue
            vm.currentPosition.value = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
}
