/*
 * Opens wheel pickers from an Activity and hands the picked value back through a TextView, a
 * callback, or both. Dates and times become zero-padded strings via format2Digits before delivery.
 * YearProvider and SemesterProvider build two linked columns of year-based choices counted back by
 * yearsSinceStart. Each provider keeps the lists it last built so its index lookups can search
 * them. LinkagePickerDialog shows such a provider full-width with a default pair, saving the
 * system UI style on create and restoring it on dismiss.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.common.DateUtil
import app.layoutres.RColor
import app.layoutres.RStyle
import app.layoutres.ResDimen

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.velritor.commonlibrary.widget.wheelpicker.MyLinkageWheelLayout

import picker.BasePicker

object PickerUtil {

    fun showAddressPicker(
        activity: Activity,
        onAddressPickedListener: o1.f_2
    ) {
        val picker = n1.a_2(activity)
        picker.K(
            "city.json", 0,
            q1.a_2.a_3()
                .p("code")
                .q("name")
                .o("city")
                .k("code")
                .l("name")
                .j("area")
                .m("code")
                .n("name")
                .i()
        )
        picker.I("浙江省", "杭州市", "上城区")
        picker.L(onAddressPickedListener)
        picker.show()
    }

    fun onOptionText(
        activity: Activity,
        data: List<String>,
        textView: TextView,
        title: String,
        selectMiddle: Boolean = false,
        action: (data: String) -> Unit = {}
    ) {
        val picker = n1.e_2(activity)
        picker.J(data)
        // Integer division rounds down: 5 items give index 2, the exact middle, 4 items give 2,
        // the upper of the two middle entries, and an empty list gives 0.
        if (selectMiddle) picker.K(data.size / 2)
        // The TextView gets item exactly as toString() returns it, while action gets it trimmed,
        // so padding in an entry reaches the view but not the callback.
        picker.L { _, item ->
            textView.text = item.toString()
            action.invoke(item.toString().trim())
        }
        picker.D().text = title
        picker.show()
    }

    fun Int.format2Digits(): String {
        // Pads to at least two digits: 7 becomes 07, 12 stays 12, and 123 keeps all three digits.
        return "%02d".format(this)
    }

    fun showDatePicker(
        activity: Activity,
        dateEntity: DateEntity,
        action: (data: String) -> Unit,
    ) {
        val picker = n1.b_2(activity)
        picker.H(300)
        val layout = picker.I()
        // Joins year, month and day with hyphens, padding month and day, so month 3 and day 7
        // become 03 and 07; the year is written unpadded.
        picker.J { year, month, day ->
            action.invoke(year.toString() + "-" + month.format2Digits() + "-" + day.format2Digits())
        }
        layout.setDateMode(0)
        layout.setIndicatorEnabled(true)
        layout.q(
            DateEntity.g(1985, 1, 1),
            DateEntity.l(1),
            DateEntity.k()
        )
        layout.p("年", "月", "日")
        layout.setDefaultValue(dateEntity)
        picker.show()
    }

    //时间选择器
    fun showDateTimePicker(activity: Activity, textView: TextView) {
        val picker = n1.c_2(activity)
        val layout = picker.I()
        // second is received but not written, so the text ends at hours and minutes, e.g. hour 9
        // and minute 5 give 09:05.
        picker.J { year, month, day, hour, minute, second ->
            textView.text = "$year-${month.format2Digits()}-${day.format2Digits()}" +
                    " ${hour.format2Digits()}:${minute.format2Digits()}"
        }
        layout.setDateMode(0)
        layout.setTimeMode(0)
        layout.setIndicatorEnabled(true)
        layout.l(
            DatimeEntity.c(),
            DatimeEntity.f(10)
        )
        layout.k("年", "月", "日")
        layout.n("时", "分", "秒")
        picker.show()
    }

    /**
     * e() must run before b() and a(), and b() before c(), because each reads a lateinit list the
     * earlier call fills; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    class YearProvider : o1.e_2 {
        override fun e(): List<String> {
            firstData = ArrayList()
            val nowYear = DateUtil.currentYear()
            // i counts down from yearsSinceStart to 0, so entries ascend: with yearsSinceStart 3
            // and current year Y the list is Y-3, Y-2, Y-1, Y, and then Y+1 is appended after the
            // loop.
            var i = yearsSinceStart
            while (i > -1) {
                firstData.add("${nowYear - i}")
                i--
            }
            firstData.add("${nowYear + 1}")
            return firstData
        }

        override fun b(firstIndex: Int): List<String> {
            secondData = ArrayList()
            val curClassYear = firstData[firstIndex].toInt()
            // 0..yearCount is inclusive, so yearCount plus one entries are added: with 18 first
            // entries, index 17 (Y+1) gives yearCount 1 and entries Y+1, Y+2, while index 0 gives
            // 19 entries.
            val yearCount = firstData.size - firstIndex
            for (i in 0..yearCount) {
                secondData.add("${curClassYear + i}")
            }
            return secondData
        }

        override fun h(): Boolean {
            return true
        }

        override fun g(firstIndex: Int, secondIndex: Int): MutableList<String> {
            return mutableListOf()
        }

        override fun f(): Boolean {
            return false
        }

        override fun a(item: Any?): Int {
            if (item == null) return -1
            // Matching uses the string form of item, so an Int year and its String both match;
            // null or an absent value gives -1.
            for ((i, first) in firstData.withIndex()) {
                if (first == item.toString()) {
                    return i
                }
            }
            return -1
        }

        override fun c(firstIndex: Int, item: Any?): Int {
            // firstIndex is ignored; the search runs over the list from the latest b() call.
            if (item == null) return -1

            for ((j, second) in secondData.withIndex()) {
                if (second == item.toString()) {
                    return j
                }
            }
            return -1
        }

        override fun d(
            firstIndex: Int,
            secondIndex: Int,
            thirdValue: Any
        ): Int {
            return 0
        }

        lateinit var firstData: MutableList<String>
        lateinit var secondData: MutableList<String>
    }

    /**
     * Same lookup and call-order rules as YearProvider, but the first list holds year ranges and
     * the second holds the same two semester labels for every first entry.
     */
    class SemesterProvider : o1.e_2 {
        override fun e(): List<String> {
            firstData = ArrayList()
            val nowYear = DateUtil.currentYear()
            var i = yearsSinceStart
            while (i > -1) {
                // Each entry spans a year and the next, e.g. with yearsSinceStart 1 the list is
                // (Y-1)-Y then Y-(Y+1); no extra year is appended after the loop.
                firstData.add("${nowYear - i}-${nowYear - i + 1}")
                i--
            }
            return firstData
        }

        override fun b(firstIndex: Int): List<String> {
            // Rebuilt on every call, with the same two entries whatever firstIndex is.
            secondData = ArrayList()
            secondData.add("第一学期")
            secondData.add("第二学期")
            return secondData
        }

        override fun h(): Boolean {
            return true
        }

        override fun g(firstIndex: Int, secondIndex: Int): MutableList<String> {
            return mutableListOf()
        }

        override fun f(): Boolean {
            return false
        }

        override fun a(item: Any?): Int {
            if (item == null) return -1
            for ((i, first) in firstData.withIndex()) {
                if (first == item.toString()) {
                    return i
                }
            }
            return -1
        }

        override fun c(firstIndex: Int, item: Any?): Int {
            if (item == null) return -1
            for ((i, second) in secondData.withIndex()) {
                if (second == item.toString()) {
                    return i
                }
            }
            return -1
        }

        override fun d(
            firstIndex: Int,
            secondIndex: Int,
            thirdValue: Any
        ): Int {
            return 0
        }

        lateinit var firstData: MutableList<String>
        lateinit var secondData: MutableList<String>
    }

    class LinkagePickerDialog(
        activity: Activity,
        private val provider: o1.e_2,
        private val defaultFirst: String,
        private val defaultSecond: String,
        private val title: String,
        private val resetWhenLinkage: Boolean = true
    ) : BasePicker(activity, RStyle.DialogTheme_Sheet) {

        override fun onInit() {
            super.onInit()
            setHeaderColor(Color.WHITE)
            cancelButton.text = "取消"
            // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it from
            // being scaled a second time.
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(ResDimen.font_16))
            confirmButton.text = "确认"
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(ResDimen.font_16))
            titleView.setTextColor(ContextCompat.getColor(activity, RColor.black))
            titleView.text = title
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(ResDimen.font_16))
            // wheelLayout here is the MyLinkageWheelLayout that createBodyView assigns.
            wheelLayout.setData(provider)
            wheelLayout.o(defaultFirst, defaultSecond, "")
            wheelLayout.setResetWhenLinkage(resetWhenLinkage)
            wheelLayout.setVisibleItemCount(5)
            // These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt()
            // keeps the ARGB bits.
            wheelLayout.setIndicatorColor(0xFFDDDDDD.toInt())
            // Multiplying 1 by density turns one dp into pixels, e.g. 3 px at density 3.0.
            wheelLayout.setIndicatorSize(1f * contentView.resources.displayMetrics.density)
            wheelLayout.setTextColor(0xFF999999.toInt())
            wheelLayout.setSelectedTextColor(ContextCompat.getColor(activity, RColor.black))
        }

        /**
         * Holds the style read in onCreate until onDismiss restores it.
         */
        private var uis = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The value read here is handed back to setStyle() in onDismiss, so it has to be read before
            // the setStyle() call below.
            uis = ui.SystemUiState.getStyle()
            ui.SystemUiState.setStyle(View.SYSTEM_UI_FLAG_VISIBLE)
            // Width is the full screen width in pixels.
            setWidth(activity.resources.displayMetrics.widthPixels)
            setHeight(80)
        }

        override fun onDismiss(dialog: DialogInterface?) {
            super.onDismiss(dialog)
            ui.SystemUiState.setStyle(uis)
        }

        override fun createBodyView(): View {
            wheelLayout = MyLinkageWheelLayout(activity)
            return wheelLayout
        }

    }

    /**
     * Computed once when PickerUtil is first initialized, whereas e() reads the current year on
     * every call; in the year the object loads, the first entry is 2008.
     */
    val yearsSinceStart = DateUtil.currentYear() - 2008
}
