/*
 * Shows a refreshable, collapsible tree of classes and their children loaded by the view model,
 * and pre-marks children that match the ranges passed in the launching intent. It returns the
 * selected class items to the caller. initView reads the intent extras and builds the adapter
 * before initData calls loadRecipients. createObserver handles each result by stopping the spinner
 * and then showing the empty or error state or rebuilding the list. The toolbar's finish action
 * returns the checked items with result code 200.
 */
package com.velritor.publish.ui.activity.template

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.publish.R
import com.velritor.publish.adapter.SelectRecipientAdapter
import com.velritor.publish.databinding.ActivitySelectRecipientBinding
import com.velritor.publish.ui.activity.template.vm.SelectRecipientVm
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity

import app.common.ClickGuard
import app.common.ToastUtils2

import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/publish/SelectRecipientActivity")
class SelectRecipientActivity : BaseActivity<SelectRecipientVm, ActivitySelectRecipientBinding>(),
    View.OnClickListener {
    /**
     * Ranges chosen earlier, read from the "rangeList" extra. When it is null, no child is
     * pre-selected.
     */
    private var rangeList: ArrayList<RangeList>? = null
    private var childId: String? = null
    private var adapter: SelectRecipientAdapter? = null

    override fun createObserver() {
        mViewModel.recipientList.observe(this) {
            // Cleared on success and failure alike, because every reload path sets it to true
            // first.
            mDatabind.swipeNode.isRefreshing = false
            parseState(it, { data ->
                if (data.size == 0) {
                    //没有数据
                    postShowEmpty()
                } else {
                    postShowSuccess()
                    // Pre-select the children that were already chosen before
                    rangeList?.forEach { r ->
                        data.forEach { c ->
                            if (c.id == r.classId) {
                                c.children.forEach { n ->
                                    if (!n.isSelect) {
                                        // The guard keeps a child that an earlier range already
                                        // selected. With ranges (classA, child1) and (classA,
                                        // child2), child1 is set true on the first pass and stays
                                        // true on the second, where plain assignment would reset
                                        // it to false.
                                        n.isSelect = n.id == r.childId
                                    }
                                }
                            }
                        }
                    }
                    val baseNodes = arrayListOf<BaseNode>()
                    data.forEach { cac ->
                        val nodes = arrayListOf<BaseNode>()
                        cac.children.forEach { cai ->
                            nodes.add(cai)
                        }
                        // The class's own isSelect is copied as loaded, since the pre-selection
                        // above only changed children. The children also go in as a BaseNode list.
                        val classAndChildItem = ClassAndChildItem(
                            cac.children,
                            cac.cover,
                            cac.id,
                            cac.name,
                            cac.isSelect,
                            nodes
                        )
                        // Every class starts collapsed, including after a refresh.
                        classAndChildItem.isExpanded = false
                        baseNodes.add(classAndChildItem)
                    }
                    // setList replaces whatever the adapter held before.
                    adapter?.setList(baseNodes)
                }
            }, {
                showLoadError()
            })
        }
    }

    override fun initData() {
        mViewModel.loadRecipients()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Retry from the load-state view shows the spinner and reloads through initData.
        loadsir = registerLoadService(mDatabind.rvNode) {
            mDatabind.swipeNode.isRefreshing = true
            initData()
        }

        rangeList = intent.getParcelableArrayListExtra("rangeList")
        childId = intent.getStringExtra("childId")

        // The adapter is built only after the extras are read, because it takes childId.
        adapter = SelectRecipientAdapter(childId)

        setSupportActionBar(mDatabind.toolbar3Binding.toolbar)
        mDatabind.toolbar3Binding.clickListener = this
        mDatabind.toolbar3Binding.title = "选择接收人"
        mDatabind.toolbar3Binding.subtitle = "完成"

        // The spinner is shown at once for the first load, which initData starts.
        mDatabind.swipeNode.isRefreshing = true
        mDatabind.swipeNode.setupSwipeRefresh {
            mDatabind.swipeNode.isRefreshing = true
            initData()
        }

        mDatabind.rvNode.adapter = adapter
    }

    override fun layoutId(): Int = R.layout.activity_select_recipient

    override fun onClick(v: View?) {
        // Repeated taps inside ClickGuard's window, keyed by this activity's class name, are
        // ignored, so the result cannot be posted twice.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_issue -> {
                val tempData = ArrayList<BaseNode>()
                // Only entries that are ClassAndChildItem with isSelect set are kept; other nodes
                // in the adapter data are skipped.
                adapter!!.data.forEach { c ->
                    if (c is ClassAndChildItem && c.isSelect) {
                        tempData.add(c)
                    }
                }
                if (tempData.size == 0) {
                    ToastUtils2.showResult("必须选择学生", false)
                } else {
                    val intent = Intent()
                    // The result goes back under "scopeList", which is a different key from the
                    // "rangeList" read on entry.
                    intent.putExtra("scopeList", tempData)
                    // The result code is 200, not RESULT_OK, so the caller must check for 200.
                    setResult(200, intent)
                    finish()
                }
            }
        }
    }
}
