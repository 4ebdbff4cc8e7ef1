/*
 * Shows the stages of one family, whose id arrives as an intent extra, in a list, and lets the
 * user delete a stage, rename it, move its start or end day, or add a new stage. Stages are loaded
 * through FamilyPresenter into a mixed list of FamilyMomentModel entries followed by one String
 * entry, and MultiTypeAdapter picks a binder by each entry's class. Every delete, edit or add
 * reloads the whole list on success. A new stage is built in a chain: the name dialog, then a
 * start-day picker, then an end-day picker whose lower bound is the chosen start day.
 */
package com.drarovan.hhome.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.dialog.MessageDialog
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.AddStageBinder
import com.drarovan.hhome.binder.FamilyMomentBinder
import com.drarovan.hhome.dialog.AddStageDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FamilyMomentModel
import com.drarovan.hhome.presenter.FamilyPresenter
import kotlinx.android.synthetic.main.activity_family_stage_edit.*
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date

class FamilyStageEditActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_family_stage_edit

    companion object {

        /**
         * The id is stored under the "familyId" key that mFamilyId reads back, and the result goes
         * to the fragment's onActivityResult with requestCode.
         */
        fun start(fragment: Fragment, familyId: String, requestCode: Int) {
            val intent = Intent(fragment.context, FamilyStageEditActivity::class.java).apply { putExtra("familyId", familyId) }
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    private val mFamilyPresenter by lazy { FamilyPresenter(this) }

    /**
     * Read lazily, so the intent is only read on first use, which is the first load in
     * onContentChanged.
     */
    private val mFamilyId by lazy { intent.getStringExtra("familyId") }

    /**
     * The list holds FamilyMomentModel entries plus one trailing String; editStage casts by
     * position, so the position it gets must point at a model entry.
     */
    private val mItems: ArrayList<Any> by lazy { ArrayList<Any>() }

    /**
     * The adapter wraps this same list instance, so changing mItems and calling
     * notifyDataSetChanged is enough to redraw it.
     */
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }


    /**
     * Runs after the content view is set, so the synthetic view references used below are already
     * bound.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.text = "家庭阶段"

        // The binder calls back with the row position and an action code from 1 to 4, which
        // editStage dispatches on.
        mAdapter.register(FamilyMomentModel::class.java, FamilyMomentBinder(this::editStage))
        mAdapter.register(String::class.java, AddStageBinder(::addStageDialog))

        recycler_view.adapter = mAdapter

        val divider = DividerDecoration.Builder(this).height(8f).color(R.color.color_f8f8f8).build()
        recycler_view.addItemDecoration(divider)

        getFamilyStageList()
    }

    /**
     * doFinally hides the loading view after both success and error, so it never stays on screen
     * after a failed request.
     */
    private fun getFamilyStageList() {
        showLoad()
        val disposable = mFamilyPresenter.getFamilyStageList(mFamilyId)
                .doFinally { hideLoad() }
                .subscribe({
                    // Clearing first makes each reload replace the rows, not add duplicates to
                    // them.
                    mItems.clear()
                    mItems.addAll(it)
                    // trailing String entry is rendered as the "add stage" row
                    mItems.add("")
                    mAdapter.notifyDataSetChanged()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    /**
     * Only codes 1 to 4 do anything; any other code falls through the when with no effect.
     */
    private fun editStage(position: Int, type: Int) {
        val item = mItems[position] as FamilyMomentModel
        when (type) {
            1 -> {
                MessageDialog(this).apply {
                    setMessage("确定删除该阶段？")
                    setNegativeButton("取消")
                    setPositiveButton("确定") {
                        // Deletion runs only after the user confirms it in the dialog.
                        delFamilyStage(item.id!!)
                        true
                    }
                }.show()
            }
            2 -> {
                AddStageDialog.show(supportFragmentManager, object : ActionListener2 {
                    override fun onAction(action: String, data: Any?) {
                        // The dialog's data is cast to String; a rename keeps the stage's current
                        // start and end times.
                        val stageName = data as String
                        editFamilyStage(item.id!!, stageName, item.stageTime, item.endTime)
                    }
                })


            }
            3 -> {
                val startCalendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()
                // The start picker's upper bound is the stage's current end day, so a new start
                // cannot fall after the existing end.
                val jodaEnd = DateTime(item.endTime)

                // Calendar months are zero-based, so 0 is January; the lower bound is 1 Jan 1920.
                startCalendar.set(1920, 0, 1)
                // Joda's monthOfYear runs from 1 to 12, so 1 is taken off for Calendar; for
                // example, Joda month 3 becomes Calendar month 2.
                endCalendar.set(jodaEnd.year, jodaEnd.monthOfYear - 1, jodaEnd.dayOfMonth)

                TimePickerBuilder(this) { startDate, v ->
                    val joda = DateTime(startDate.time)
                    // Cuts the picked moment to 00:00:00 of that day in the default zone; a pick
                    // at 15:30 on some day becomes midnight that same day.
                    val startTime = DateTime(joda.year, joda.monthOfYear, joda.dayOfMonth, 0, 0, 0).millis
                    editFamilyStage(item.id!!, item.stageName, startTime, item.endTime)
                }.setDecorView(layout_container)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .F(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.background_white))
                        .I("初始时间")
                        .G(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_black))
                        .i(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_gray))
                        .z(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_primary))
                        .setRangDate(startCalendar, endCalendar)
                        .setDate(Calendar.getInstance())
                        .build()
                        .x()
            }
            // Mirrors case 3: the lower bound is the stage's current start day, and the upper
            // bound is 31 Dec 2099, since month 11 is December.
            4 -> {
                val startCalendar = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()

                val jodaStart = DateTime(item.stageTime)
                startCalendar.set(jodaStart.year, jodaStart.monthOfYear - 1, jodaStart.dayOfMonth)
                endCalendar.set(2099, 11, 31)

                TimePickerBuilder(this) { endDate, v ->
                    val joda = DateTime(endDate.time)
                    // Sets the end to 23:59:59 of the chosen day, so the stage covers the whole of
                    // its last day.
                    val endTime = DateTime(joda.year, joda.monthOfYear, joda.dayOfMonth, 23, 59, 59).millis
                    editFamilyStage(item.id!!, item.stageName, item.stageTime, endTime)
                }.setDecorView(layout_container)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .F(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.background_white))
                        .I("结束时间")
                        .G(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_black))
                        .i(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_gray))
                        .z(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_primary))
                        .setRangDate(startCalendar, endCalendar)
                        .setDate(Calendar.getInstance())
                        .build()
                        .x()
            }


        }


    }

    /**
     * On success the list is fetched again, not edited locally, so the shown rows match the
     * server.
     */
    private fun delFamilyStage(stageId: String) {
        showLoad()
        val disposable = mFamilyPresenter.delFamilyStage(stageId)
                .doFinally { hideLoad() }
                .subscribe({
                    getFamilyStageList()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    /**
     * Each edit path passes all four values, reusing the item's current ones for whatever it does
     * not change.
     */
    private fun editFamilyStage(stageId: String, stageName: String? = null, startTime: Long? = null, endTime: Long? = null) {
        showLoad()
        val disposable = mFamilyPresenter.editFamilyStage(stageId, stageName, startTime, endTime)
                .doFinally { hideLoad() }
                .subscribe({
                    getFamilyStageList()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }


    /**
     * Starts the add chain; StageActionListener takes the name and opens the start picker.
     */
    private fun addStageDialog() {
        AddStageDialog.show(supportFragmentManager, StageActionListener())
    }


    /**
     * Inner so that it can reach layout_container and addFamilyStage of the activity.
     */
    inner class StageActionListener() : ActionListener2 {

        override fun onAction(action: String, data: Any?) {

            val stageName = data as String

            val startCalendar = Calendar.getInstance()
            val endCalendar = Calendar.getInstance()

            startCalendar.set(1920, 0, 1)
            // The new stage's start may be picked anywhere from 1 Jan 1920 to 31 Dec 2099.
            endCalendar.set(2099, 11, 31)

            TimePickerBuilder(this@FamilyStageEditActivity, StartDatePickListener(stageName, startCalendar, endCalendar))
                    .setDecorView(layout_container)
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .F(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.background_white))
                    .I("初始时间")
                    .G(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_black))
                    .i(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_gray))
                    .z(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_primary))
                    .setRangDate(startCalendar, endCalendar)
                    .setDate(Calendar.getInstance())
                    .build()
                    .x()
        }


        /**
         * Carries the name from the dialog through to the end picker.
         */
        inner class StartDatePickListener(private val stageName: String, private val startCalendar: Calendar, private val endCalendar: Calendar) : OnTimeSelectListener {

            override fun onTimeSelect(startDate: Date, v: View?) {

                val joda = DateTime(startDate.time)
                // Normalized to midnight, as in the edit path.
                val startTime = DateTime(joda.year, joda.monthOfYear, joda.dayOfMonth, 0, 0, 0).millis

                // The end picker cannot go before the chosen start day. Its upper bound stays
                // 31 Dec 2099, the same as the start picker.
                val endRangeStart = Calendar.getInstance().apply { set(joda.year, joda.monthOfYear - 1, joda.dayOfMonth) }
                TimePickerBuilder(this@FamilyStageEditActivity, EndDatePickListener(startTime))
                        .setDecorView(layout_container)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .F(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.background_white))
                        .I("结束时间")
                        .G(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_black))
                        .i(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_gray))
                        .z(ContextCompat.getColor(this@FamilyStageEditActivity, R.color.text_primary))
                        .setRangDate(endRangeStart, endCalendar)
                        .setDate(Calendar.getInstance())
                        .build()
                        .x()
            }

            /**
             * Nested inner, so it can still read stageName from the enclosing listener while
             * carrying startTime on its own.
             */
            inner class EndDatePickListener(private val startTime: Long) : OnTimeSelectListener {

                override fun onTimeSelect(endDate: Date, v: View?) {

                    val joda = DateTime(endDate.time)
                    // The end day is stored as 23:59:59, matching the edit path.
                    val endTime = DateTime(joda.year, joda.monthOfYear, joda.dayOfMonth, 23, 59, 59).millis
                    addFamilyStage(stageName, startTime, endTime)
                }
            }
        }

    }

    private fun addFamilyStage(stageName: String, startTime: Long, endTime: Long) {
        showLoad()
        // New stages are created under mFamilyId, and the list is reloaded on success like the
        // other mutations.
        val disposable = mFamilyPresenter.addFamilyStage(mFamilyId, stageName, startTime, endTime)
                .doFinally { hideLoad() }
                .subscribe({
                    getFamilyStageList()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)

    }
}
