/*
 * Shows each picker from PickerUtil and OptionPickerUtil over a ComingSoonActivity host, and
 * drives it through the latest dialog's view tree. Wheels are found as NumberPicker views in child
 * order, and buttons by their exact text. Confirming clicks a button and then idles the main
 * looper, so the result callback runs before the checks. No server is started here; stop closes
 * the host screens and resets the router.
 */
package com.velritor.commonlibrary

import android.app.Dialog
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.velritor.commonlibrary.activity.ComingSoonActivity
import com.velritor.commonlibrary.utils.OptionPickerUtil
import com.velritor.commonlibrary.utils.PickerUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The pickers PickerUtil and OptionPickerUtil show, and what they hand back. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    @Before
    fun start() = startProviders()

    @After
    fun stop() {
        closeAll()
        resetRouter()
    }

    /**
     * Walks depth-first in child order, so the date-time test can take the last two wheels as hour
     * and minute.
     */
    private fun wheels(dialog: Dialog): List<NumberPicker> {
        val found = mutableListOf<NumberPicker>()
        fun walk(v: android.view.View) {
            if (v is NumberPicker) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return found
    }

    /**
     * Returns the first TextView, depth-first, whose text matches exactly; the !! fails the test
     * if none does.
     */
    private fun button(dialog: Dialog, text: String): TextView {
        fun walk(v: android.view.View): TextView? =
            if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(dialog.window!!.decorView)!!
    }

    private fun confirm(dialog: Dialog, text: String) {
        // performClick returns true only when a click listener ran, so this also checks that the
        // button is wired.
        assertTrue(button(dialog, text).performClick())
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun genderPickerWritesTheChoiceAndReportsItsCode() {
        val host = open(ComingSoonActivity::class.java)
        val field = TextView(host)
        var code = ""
        OptionPickerUtil.showGenderOption(host, field) { code = it }
        val dialog = ShadowDialog.getLatestDialog()
        // The buttons take the colours the dialog settings were given at start.
        assertEquals(0xFF4880FF.toInt(), button(dialog, "确定").currentTextColor)
        // Wheel index 1 is 女, which is reported as code 2.
        wheels(dialog).single().value = 1
        confirm(dialog, "确定")
        assertEquals("女" to "2", field.text.toString() to code)
    }

    @Test
    fun termPickerStartsAtTheGivenTermAndReportsBothLevels() {
        val host = open(ComingSoonActivity::class.java)
        var picked: List<Any?> = emptyList()
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        // The term is the academic year ending in the current year, so the picker's range contains
        // it.
        val term = "${year - 1}-$year"
        PickerUtil.LinkagePickerDialog(host, PickerUtil.SemesterProvider(), term, "第二学期", "选择学期").apply {
            setOnDateSelectedListener { first, second, third -> picked = listOf(first, second, third) }
            show()
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("取消", "选择学期", "确认")))
        // Confirming without turning any wheel hands back the starting term and 第二学期; the third
        // level is null.
        confirm(dialog, "确认")
        assertEquals(listOf(term, "第二学期", null), picked)
    }

    @Test
    fun addressPickerStartsInHangzhouAndReportsProvinceCityAndCounty() {
        val host = open(ComingSoonActivity::class.java)
        var picked = ""
        // The three names are joined; confirming without scrolling yields the picker's starting
        // place.
        PickerUtil.showAddressPicker(host) { p: ProvinceEntity?, c: CityEntity?, d: CountyEntity? -> picked = p!!.b() + c!!.b() + d!!.b() }
        confirm(ShadowDialog.getLatestDialog(), "确定")
        assertEquals("浙江省杭州市上城区", picked)
    }

    @Test
    fun dateTimePickerWritesTwoDigitFields() {
        val host = open(ComingSoonActivity::class.java)
        val field = TextView(host)
        PickerUtil.showDateTimePicker(host, field)
        val dialog = ShadowDialog.getLatestDialog()
        val (hour, minute) = wheels(dialog).takeLast(2)
        // 9 and 5 must come out zero-padded as 09:05; the date part is left at its default, so
        // only its shape is checked.
        hour.value = 9
        minute.value = 5
        confirm(dialog, "确定")
        assertTrue(field.text.toString(), Regex("\\d{4}-\\d{2}-\\d{2} 09:05").matches(field.text))
    }
}
