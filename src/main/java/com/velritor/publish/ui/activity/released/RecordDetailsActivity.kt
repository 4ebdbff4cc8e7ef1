/*
 * Shows one sent record, passed in the intent under "data", as a header with cover, title, type
 * and date above a two-column list of its child entries. The entries come from one of four
 * view-model requests, chosen by message_type and the intent extras "my" and "type". initView
 * reads the record and wires refresh, retry and item taps, initData fills the header and starts
 * the request, and createObserver turns each result into the list and a "共N份" count, or into an
 * error layout and a toast. Tapping an entry opens the "/common/WebView" route with request code
 * 100, and a RESULT_OK reply removes that entry locally and recounts.
 */
package com.velritor.publish.ui.activity.released

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.template.AlbumChildren
import com.velritor.commonlibrary.model.entity.template.ChildListByDiaryItem
import com.velritor.commonlibrary.model.entity.template.MySendItem
import com.velritor.commonlibrary.model.entity.template.TaskCooperationChildren
import com.velritor.publish.R
import com.velritor.publish.adapter.RecordDetailsAdapter
import com.velritor.publish.databinding.ActivityRecordDetailsBinding
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.ImageLoader
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/publish/RecordDetailsActivity")
class RecordDetailsActivity : BaseActivity<RecordDetailsVm, ActivityRecordDetailsBinding>(),
    View.OnClickListener {

    /**
     * Built lazily and shared by initView, initData, every observer and onActivityResult.
     */
    private val recordAdapter by lazy {
        RecordDetailsAdapter()
    }
    /**
     * Read once from the "data" extra; initData finishes the activity when it is null, and later
     * steps dereference it with !!.
     */
    var sendItem: MySendItem? = null

    /**
     * Position of the last tapped entry, kept so onActivityResult can remove that row; -1 means no
     * entry has been tapped.
     */
    private var clickedPosition: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        // Set before the load service and refresh callbacks are registered, because both call
        // initData, which reads it.
        sendItem = intent.getParcelableExtra("data")
        mDatabind.toolbarBinding.apply {
            setSupportActionBar(toolbar)
            clickListener = this@RecordDetailsActivity
            title = "图册详情"
        }
        // Retry from the load service and pull-to-refresh both rerun initData, which re-sends the
        // same request for the current record.
        loadsir = (registerLoadService(mDatabind.rv) {
            initData()
        })
        mDatabind.swipe.setupSwipeRefresh({
            initData()
        })
        // The empty layout stays in place until a result replaces the list or sets another layout.
        showEmptyView()
        mDatabind.rv.run {
            isNestedScrollingEnabled = false
            adapter = recordAdapter
            // Two columns with zero-dp spacing.
            addGridItemDecoration(2, resources.getDimension(R.dimen.dp_0).toInt())
        }
        // Each entry type yields a child id, a preview URL and an archive id. Album and
        // cooperation children build the home template URL from the child id, record id and
        // message_type, while diary children build the diary preview URL. Cooperation children use
        // the record id as the archive id instead of an id of their own. An entry of any other
        // type leaves all three as empty strings.
        recordAdapter.setThrottledItemClickListener { adapter, _, position ->
            clickedPosition = position
            var url = ""
            var id = ""
            var claId = ""
            adapter.getItem(position).let {
                if (it is AlbumChildren) {
                    claId = it.childId
                    url = WebUrlBuilder.buildHomeTemplateUrl(it.childId, sendItem!!.id, sendItem!!.message_type)
                    id = it.archiveId
                } else if (it is ChildListByDiaryItem) {
                    claId = it.childId
                    url = WebUrlBuilder.buildDiaryPreviewUrl(childId = it.childId, diaryId = sendItem!!.id)
                    id = it.archiveId
                } else if (it is TaskCooperationChildren) {
                    claId = it.childId
                    url = WebUrlBuilder.buildHomeTemplateUrl(it.childId, sendItem!!.id, sendItem!!.message_type)
                    id = sendItem!!.id
                }
            }
            // webType is 3 for diary records ("3") and 2 otherwise, and type is message_type
            // parsed as an Int. Request code 100 is the one onActivityResult checks.
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", url)
                .withInt("webType",
                    if (sendItem?.message_type == "3") 3 else 2)
                .withInt("type", sendItem?.message_type!!.toInt())
                .withString("childId", claId)
                .withString("id", sendItem!!.id)
                .withString("archiveId", id)
                .navigation(this, 100)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Nothing can be shown without a record, so the screen closes before any field is read.
        if (sendItem == null) {
            finish()
            return
        }
        // The spinner stays on until one of the four observers clears it.
        mDatabind.swipe.isRefreshing = true

        val binding = mDatabind.headBinding

        ImageLoader.load(sendItem!!.cover, binding.cover)

        binding.title.text = sendItem!!.title

        // "3" is labelled diary, "2" cooperation, and any other value album.
        binding.type.text = when (sendItem!!.message_type) {
            "3" -> "类型：日记"
            "2" -> "类型：协作"
            else -> "类型：图册"
        }

        binding.time.text = "发布日期：${sendItem!!.create_time}"
        // The adapter receives the record before any list arrives.
        recordAdapter.setSendItem(sendItem!!)

        // "3" loads the diary list. "2" loads the task list, or the cooperation list when the
        // boolean extra "my" is true. Any other value loads the child album info when the int
        // extra "type" is 1, and the album list otherwise. For example, message_type "2" with
        // my=true calls getListCooperation.
        when (sendItem!!.message_type) {
            "3" -> mViewModel.getListDiary(sendItem!!.id)
            "2" -> {
                var my = this@RecordDetailsActivity.intent.getBooleanExtra("my", false)
                if (!my) {
                    mViewModel.getListTask(sendItem!!.id)
                } else {
                    mViewModel.getListCooperation(sendItem!!.id)
                }
            }
            else -> {
                if (this@RecordDetailsActivity.intent.getIntExtra("type", 0) == 1) {
                    mViewModel.getChildAlbumInfo(id = sendItem!!.id)
                } else {
                    mViewModel.getListAlbum(sendItem!!.id)
                }
            }
        }
    }

    fun showEmptyView() {
        recordAdapter.setEmptyView(R.layout.empty_content)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {

        // All four observers follow one pattern: stop the spinner, then on success set the count
        // text and the list, showing the empty layout when the list is empty; on failure, show the
        // error layout and toast errorMsg.
        mViewModel.albumResult.observe(this) {
            mDatabind.swipe.isRefreshing = false
            parseState(it, {
                var text = "共${it.children.size}份"
                mDatabind.headBinding.size.text = text
                recordAdapter.setList(it.children)
                if (it.children.isEmpty()) {
                    recordAdapter.setEmptyView(R.layout.empty_content)
                }
            }, {
                recordAdapter.setEmptyView(R.layout.base_layout_error2)
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // The diary result is the list itself, not an object with children, and here the empty
        // layout is set before setList.
        mViewModel.diaryResult.observe(this) {
            mDatabind.swipe.isRefreshing = false
            parseState(it, {
                var text = "共${it.size}份"
                mDatabind.headBinding.size.text = text
                if (it.isEmpty()) {
                    recordAdapter.setEmptyView(R.layout.empty_content)
                }
                recordAdapter.setList(it)
            }, {
                recordAdapter.setEmptyView(R.layout.base_layout_error2)
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        mViewModel.taskResult.observe(this) {
            mDatabind.swipe.isRefreshing = false
            parseState(it, {
                var text = "共${it.children.size}份"
                mDatabind.headBinding.size.text = text
                recordAdapter.setList(it.children)
                if (it.children.isEmpty()) {
                    recordAdapter.setEmptyView(R.layout.empty_content)
                }
            }, {
                recordAdapter.setEmptyView(R.layout.base_layout_error2)
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        mViewModel.cooperationResult.observe(this) {
            mDatabind.swipe.isRefreshing = false
            parseState(it, {
                val text = "共${it.children.size}份"
                mDatabind.headBinding.size.text = text
                recordAdapter.setList(it.children)
                if (it.children.isEmpty()) {
                    recordAdapter.setEmptyView(R.layout.empty_content)
                }
            }, {
                recordAdapter.setEmptyView(R.layout.base_layout_error2)
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
    }

    override fun layoutId(): Int =
        R.layout.activity_record_details

    override fun onClick(v: View?) {
        // Repeated taps are filtered by a guard keyed by localClassName.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            else -> {}
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK reply to request 100 removes the tapped entry locally, without reloading
        // from the view model.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
           // The local copy shadows the field.
           val clickedPosition = clickedPosition
            if (clickedPosition != -1) {
                recordAdapter.removeAt(clickedPosition)
                // For example, with 3 entries, tapping the second and getting RESULT_OK leaves 2
                // and shows "共2份".
                mDatabind.headBinding.size.text = "共${recordAdapter.data.size}份"
            }

            // Once the last entry is removed, the empty layout and a zero count are restored.
            if (recordAdapter.data.size == 0) {
                recordAdapter.setEmptyView(R.layout.empty_content)
                mDatabind.headBinding.size.text = "共0份"
            }

        }
    }
}
