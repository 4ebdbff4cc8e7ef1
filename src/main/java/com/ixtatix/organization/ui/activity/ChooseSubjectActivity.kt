/*
 * Loads the school's subject list, lets the user tick subjects and submits the ticked ones for the
 * user named by the "userId" extra. initData, run on start, on pull-to-refresh and on load-service
 * retry, asks ChooseSubjectVm for the list using the stored child item's schoolId. The subjectList
 * observer pre-ticks items named in the incoming "subject" extra, and row taps toggle each item's
 * isChoose. The submit button sends the ticked ids, and on success the updateResult observer
 * writes the joined names back into the intent and finishes with a result.
 */
package com.ixtatix.organization.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res3.ColorRes
import app.res3.DimenRes
import app.res3.LayoutIds
import app.res3.ViewIds
import com.velritor.commonlibrary.model.entity.organization.Subject
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.ChooseSubjectAdapter
import com.ixtatix.organization.databinding.ActivityChooseSubjectBinding
import com.ixtatix.organization.ui.activity.vm.ChooseSubjectVm
import me.hgj.jetpackmvvm.ext.parseState
import java.util.ArrayList

class ChooseSubjectActivity :
    BaseActivity<ChooseSubjectVm, ActivityChooseSubjectBinding>(),
    View.OnClickListener {

    /**
     * Each item's isChoose flag in this adapter holds the selection state that the submit button
     * and the result text both read.
     */
    private val subjectAdapter: ChooseSubjectAdapter by lazy { ChooseSubjectAdapter() }

    override fun createObserver() {

        mViewModel.subjectList.observe(this) { state ->
            stopRefreshDelayed(mDatabind.refreshLayout)
            parseState(state, {
                // An empty list shows the empty page rather than the success state, so the
                // page is not left showing the loader.
                if (it.size == 0) postShowEmpty() else postShowSuccess()
                // Names are matched exactly after splitting on "、". For example, an extra of
                // "Math、Art" gives ["Math", "Art"]. A missing extra gives an empty list, so
                // nothing is pre-ticked.
                val chosen = intent.getStringExtra("subject")?.split("、").orEmpty()
                it.forEach { item ->
                    if (chosen.contains(item.name)) {
                        item.isChoose = true
                    }
                }
                subjectAdapter.setList(it)
            }, {
                showLoadError()
            })
        }

        mViewModel.updateResult.observe(this) { response ->
            dismissLoading()
            // A null response counts as a failure. The loading dialog has already been dismissed
            // above, so nothing keeps spinning.
            if (response == null) {
                ToastUtils2.showResult("设置失败", false)
                return@observe
            }

            // Success is judged only by the message text containing the success word. A null
            // message falls to the else branch.
            if (response.message?.contains("成功") == true) {
                //更改父activity中的subject项后finish
                val sb = StringBuilder()
                subjectAdapter.data.forEach {
                    if (it.isChoose) sb.append("${it.name}、")
                }
                // Each name is appended with a trailing "、", and the last character is cut off.
                // For example, ticked A and B give "A、B、", which becomes "A、B". If nothing is
                // ticked, the placeholder text is sent instead.
                intent.putExtra(
                    "subject",
                    if (sb.isNotEmpty()) sb.subSequence(0, sb.length - 1) else "未设置科目"
                )
                // The same intent that came in, now with an updated "subject" extra, is returned
                // to the caller with result code 100.
                setResult(100, intent)
                finish()
            } else {
                ToastUtils2.showResult(response.message, false)
            }
        }
    }

    override fun initData() {
        // The spinner is set by hand because initData is also reached from the load-service retry,
        // not only from a swipe.
        mDatabind.refreshLayout.isRefreshing = true
        mViewModel.getList(AppKvStore.getChildItemOrLogin().schoolId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The load service wraps the RecyclerView, and its retry callback reloads through
        // initData.
        loadsir = (registerLoadService(mDatabind.subjectList) {
            initData()
        })

        //点击事件
        mDatabind.clickListener = this

        //Toolbar
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ChooseSubjectActivity)
            title = "选择教授的科目"
        }

        //refreshLayout
        mDatabind.refreshLayout.setupSwipeRefresh {
            initData()
        }

        //RecyclerView
        mDatabind.subjectList.apply {
            adapter = subjectAdapter

            addItemDecoration(
                this@ChooseSubjectActivity,
                color = ContextCompat.getColor(this@ChooseSubjectActivity, ColorRes.color_f6f6f6),
                size = resources.getDimension(DimenRes.dp_1).toInt(),
                startMargin = resources.getDimension(DimenRes.dp_16).toInt(),
            )

        }

        subjectAdapter.setOnItemClickListener { adapter, view, position ->
            subjectAdapter.getItem(position).apply {
                // The item is toggled in place, and notifyItemChanged redraws only that row.
                isChoose = !isChoose
            }
            subjectAdapter.notifyItemChanged(position)
        }
    }

    override fun layoutId() = LayoutIds.activity_choose_subject

    override fun onClick(v: View?) {
        // Repeated taps are filtered per activity, using the activity's class name as the key.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()

            ViewIds.bt -> {
                // userId is checked before showLoading, so a missing extra never leaves a loading
                // dialog open.
                if (intent.getStringExtra("userId") == null) {
                    ToastUtils2.showResult("数据出错", false)
                    return
                }
                showLoading()
                // Only ticked items are sent, each as a Subject built from its id alone. If
                // nothing is ticked, the list is empty.
                mViewModel.updateSubject(
                    ArrayList<Subject>().apply {
                        subjectAdapter.data.forEach {
                            if (it.isChoose) add(Subject(it.id))
                        }
                    },
                    intent.getStringExtra("userId")!!
                )
            }
        }
    }

}
