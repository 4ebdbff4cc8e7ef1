/*
 * Bottom sheet for picking a month within a span of years, reporting "year-month" or null.
 * initView builds year entries from the current year minus PickerUtil.yearsSinceStart up to next
 * year, builds twelve month entries, and sets the starting year from selectedDate or, with none,
 * the current year. The arrows in onClick step currentYearIndex and rewrite the title. A month tap
 * rebuilds the result from the title text, so title and index must stay in step.
 */
package com.ixtatix.student.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.utils.PickerUtil
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.student.adapter.SelectMonthAdapter
import com.ixtatix.student.databinding.DialogSelectMonthBinding
import app.common.DateUtil
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.StyleIds
import app.resources2.ViewIds
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SelectMonthDialog(
    context: Context,
    private val mode: Int,
    private val selectedDate: String?,
    private val onSelected: (String?) -> Unit
) : BottomSheetDialog(context, StyleIds.CustomBottomSheetDialog30), View.OnClickListener {

    private val yearEntities = ArrayList<DateEntity>()
    private val monthEntities = ArrayList<DateEntity>()
    private var currentYearIndex: Int = 0
    private val monthAdapter by lazy { SelectMonthAdapter() }

    private val binding: DialogSelectMonthBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_select_month,null,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.setClickListener(this)
        // Mode 0 sets monthSelected false; any other mode sets it true.
        binding.monthSelected = mode != 0
        initView()
        setOnclickNoRepeat(binding.confirmButton) {
        }
    }

    /**
     * 加载年月列表数据
     */
    private fun initView() {
        val startYear = DateEntity.target(
            DateUtil.getSysYear() - PickerUtil.yearsSinceStart,
            1,
            1
        ).year
        val endYear = DateEntity.target(
            DateUtil.getSysYear() + 1,
            1,
            1
        ).year
        // Example: with yearsSinceStart equal to 5, this adds 7 years, from five years back to one
        // year ahead.
        for (year in startYear .. endYear)
            yearEntities.add(
                DateEntity.target(
                    year,
                    1,
                    1
                )
            )
        for (month in 1..12)
            // Month entries always carry the current year; the year in the result comes from the
            // title text, not from these entries.
            monthEntities.add(DateEntity.target(DateUtil.getSysYear(), month, 1))

        binding.monthList.apply {
            this@SelectMonthDialog.monthAdapter.also { adapter = it }
            addGridItemDecoration(4, resources.getDimension(DimenIds.dp_16).toInt())
        }

        if (selectedDate != null){
            // selectedDate is split on '-': part 0 is the year for the title, and part 1 minus 1
            // is the zero-based month, so "…-03" selects index 2. A missing '-' or a non-numeric
            // part throws.
            binding.titleText.text = selectedDate.split("-")[0] + "年"
            monthAdapter.setSelectedIndex(selectedDate.split("-")[1].toInt() - 1)
            // A year outside the built range finds no match, leaving currentYearIndex at 0 while
            // the title shows the given year.
            for ((index, i) in yearEntities.withIndex()) {
                if (i == DateEntity.target(selectedDate.split("-")[0].toInt(),1,1)) {
                    currentYearIndex = index
                    break
                }
            }
        } else {
            // size - 2 is the current year, because the range ends one year after it.
            currentYearIndex = yearEntities.size - 2
            binding.titleText.text = yearEntities[currentYearIndex].year.toString() + "年"
        }

        monthAdapter.setList(monthEntities)
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthAdapter.setSelectedIndex(position)
            // Drops the trailing character of the title to get the year, then appends the tapped
            // month, so position 2 reports month 3 after format2Digits.
            onSelected(binding.titleText.text.toString().substring(0, binding.titleText.text.toString().length - 1) + "-" + with(PickerUtil) { monthAdapter.getItem(position).month.format2Digits() })
            dismiss()
        }
    }

    /**
     * 按钮点击事件
     */
    override fun onClick(v: View?) {
        // Stops the indexing below from running on an empty year list.
        if (yearEntities.size == 0) return
        when (v?.id) {
            ViewIds.iv_left -> {
                if (currentYearIndex > 0) {
                    currentYearIndex--
                    binding.titleText.text = yearEntities[currentYearIndex].year.toString() + "年"
                }
                // The left arrow is disabled on the first year; moving left always re-enables the
                // right arrow, and the right branch mirrors this.
                binding.iconLeft.isEnabled = currentYearIndex != 0
                binding.iconRight.isEnabled = true
            }
            ViewIds.iv_right -> {
                if (currentYearIndex < yearEntities.size - 1) {
                    currentYearIndex++
                    binding.titleText.text = yearEntities[currentYearIndex].year.toString() + "年"
                }
                binding.iconRight.isEnabled = currentYearIndex != yearEntities.size-1
                binding.iconLeft.isEnabled = true
            }
            ViewIds.tv_all -> {
                // The "all" option passes null to onSelected instead of a year-month string.
                onSelected(null)
                dismiss()
            }
        }

    }
}
