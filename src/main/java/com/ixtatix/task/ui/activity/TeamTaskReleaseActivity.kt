/*
 * Drives a screen that either publishes a new collaboration task from a chosen template or edits
 * an existing task, depending on the "isModification" intent extra. initView reads the mode and
 * its parcelable, and initData fills the form and the image grid. The grid is backed by `items`:
 * picked images come first, followed by an Int 0 placeholder that acts as the add button.
 * Publishing runs as a chain of LiveData results: the cover file ID, then the image upload, then
 * the cooperation add. Editing uploads only the newly picked images, then merges their IDs with
 * the kept server IDs before the sign update. Several fields are shared state across that chain
 * (`fileItems`, `files`, `elementList`, `originalCount`), and prepareSubmit must reset them first.
 */
package com.ixtatix.task.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.callback.ConfirmCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.adapter.TaskReleaseAdapter
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.body.ElementList
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.commonlibrary.model.entity.task.TaskListData
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.task.R
import com.ixtatix.task.databinding.ActivityTeamTaskReleaseBinding
import com.ixtatix.task.ui.activity.vm.TeamTaskReleaseVm
import app.weburl.AlbumTypes
import app.event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.adapter.ImageUtils.setThrottledItemClickListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import org.greenrobot.eventbus.ThreadMode
import app.route.RouterNavigator
import app.common.ClickGuard
import app.common.DateUtil
import app.common.GsonHolder
import app.common.ImageLoader
import app.common.Logger
import app.common.ToastUtils2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.ArrayList

@Route(path = "/task/TeamTaskReleaseActivity")
class TeamTaskReleaseActivity : BaseActivity<TeamTaskReleaseVm, ActivityTeamTaskReleaseBinding>(),
    View.OnClickListener {
    /**
     * True means `taskData` is edited; false means `templateItem` is used to publish. Only the
     * matching lateinit field is set in initView, so the other stays uninitialized unless a
     * template event arrives.
     */
    private var isModification = false
    private lateinit var templateItem: TeamTemplateItem
    private lateinit var taskData: TaskListData
    /**
     * In edit mode, this counts the leading grid images that already have server file IDs; entries
     * from this index on are newly picked and must be uploaded. For example, 3 existing images
     * plus 2 picked ones give items [e, e, e, n, n, 0] with originalCount 3.
     */
    private var originalCount = 0
    /**
     * A snapshot of `items` without the trailing placeholder, taken by prepareSubmit and read by
     * the upload steps.
     */
    private lateinit var fileItems: ArrayList<Any>
    /**
     * Local files handed to uploadEduFiles; the uploadResult observer compares its size with the
     * number of IDs returned.
     */
    private lateinit var files: ArrayList<File>
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private val uploadViewModel by viewModels<UploadPicturesVm>()
    /**
     * Recipients chosen in the scope picker; it is passed back to the picker to preselect them and
     * is sent with a new task.
     */
    private var rangeList: ArrayList<RangeList>? = null
    /**
     * Image entries sent to the server; prepareSubmit resets it to empty before each submission
     * fills it.
     */
    private var elementList: ArrayList<ElementList>? = null

    /**
     * Matched in onActivityResult to recognise the recipient picker's result.
     */
    private val scopeRequestCode = 100
    private val maxCount = 9
    private val taskReleaseAdapter: TaskReleaseAdapter by lazy { TaskReleaseAdapter() }
    /**
     * Shared by the grid and the picker logic; it must stay in step with taskReleaseAdapter.data,
     * since click indices address both lists.
     */
    private val items = mutableListOf<Any>()

    @SuppressLint("SimpleDateFormat")
    override fun createObserver() {
        // Upload File ID Result
        uploadViewModel.fileIdResult.observe(this) { resultState ->
            parseState(resultState, { coverUrl ->
                if (coverUrl == null) {
                    ToastUtils2.showResult("上传封面数据失败", false)
                    dismissLoading()
                    return@parseState
                }
                templateItem.cover = coverUrl
                prepareSubmit()
                // With no images, uploading is skipped and the task is added with an empty
                // elementList.
                if (fileItems.isNotEmpty()) {
                    files = arrayListOf()
                    // Every entry is cast to SelectImageData; this relies on prepareSubmit having
                    // removed the Int placeholder.
                    fileItems.indices.forEach { i ->
                        val item = fileItems[i]
                        val dataBean = item as SelectImageData
                        files.add(File(dataBean.bitmap))
                    }
                    uploadViewModel.uploadEduFiles(files)
                } else {
                    submitCooperationAdd()
                }
            }, {
                ToastUtils2.showResult("上传封面数据失败", false)
            })
        }

        // Handles the image upload for both modes and proceeds only if exactly one ID came back
        // per uploaded file; any mismatch is reported as a failed upload.
        uploadViewModel.uploadResult.observe(this) { resultState ->
            parseState(resultState, { data ->
                if (files.size == data.size) {
                    elementList = arrayListOf()
                    // Edit mode sends the kept existing IDs (indices below originalCount) followed
                    // by the new upload IDs. This matches the grid order, because new picks are
                    // always appended after existing images. For example, originalCount 2 plus 1
                    // uploaded file gives 3 entries.
                    if (isModification) {
                        taskReleaseAdapter.data.indices.forEach { i ->
                            if (i + 1 <= originalCount) {
                                val item = fileItems[i]
                                if (item is SelectImageData && !item.id.isNullOrEmpty()) {
                                    elementList?.add(
                                        ElementList(AlbumTypes.key(1), item.id!!)
                                    )
                                }
                            }
                        }
                        data.forEach { item ->
                            elementList?.add(
                                ElementList(
                                    AlbumTypes.key(1),
                                    item.fileId
                                )
                            )
                        }
                        Logger.log("aaa", elementList?.toArray())
                        submitSignUpdate()
                    } else {
                        data.forEach { item ->
                            elementList?.add(
                                ElementList(
                                    AlbumTypes.key(1),
                                    item.fileId
                                )
                            )
                        }
                        submitCooperationAdd()
                    }
                } else {
                    dismissLoading()
                    ToastUtils2.showResult("图片上传失败", false)
                }
            }, {
                dismissLoading()
                ToastUtils2.showResult("图片上传失败", false)
            })
        }

        // Cooperation Add Result
        mViewModel.cooperationAddResult.observe(this) { resultState ->
            parseState(resultState, { r ->
                if (r.contains("成功")) {
                    EventBus.getDefault().post(EventMessage(EventType.TASK_SUCCESS.value))
                    ToastUtils2.showResult("发布成功", true)
                    finish()
                } else {
                    ToastUtils2.showResult("发布失败", false)
                }
                dismissLoading()
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // Sign Update Result
        mViewModel.signUpdateResult.observe(this) { resultState ->
            parseState(resultState, { r ->
                if (r.contains("成功")) {
                    EventBus.getDefault().post(EventMessage(EventType.TASK_SUCCESS.value))
                    ToastUtils2.showResult("修改成功", true)

                    val data = Intent().apply {
                        putExtra("title", mDatabind.headBinding.titleEditText.text.toString().trim())
                        putExtra("content", mDatabind.headBinding.contentEditText.text.toString().trim())
                        val list = arrayListOf<String>()
                        taskReleaseAdapter.data.forEach {
                            // Only SelectImageData entries are returned, as their paths or URLs;
                            // the Int placeholder is skipped.
                            if (it is SelectImageData) list.add(it.bitmap)
                        }
                        putExtra("elementList", list)
                        // The picker text has minute precision, so ":00" is appended to give a
                        // full seconds field, the same way the submit calls build their end time.
                        putExtra("endTime", mDatabind.title.text.toString().trim() + ":00")
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    ToastUtils2.showResult("修改失败", false)
                }
                dismissLoading()
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
    }

    /**
     * Back navigation always goes through this dialog; only confirm finishes the activity, and
     * cancel leaves the screen as it is.
     */
    private fun exit() {
        val dialog = MessageDialog(this)
        dialog.setOnDialogClickListener(object : ConfirmCallback {
            override fun cancel() {

            }

            override fun confirm() {
                finish()
            }
        })
        dialog.show()
        dialog.setTitleText("是否退出本次编辑?")
    }

    @SuppressLint("SimpleDateFormat")
    override fun initData() {
        var coverUrl: String? = null
        if (isModification) {
            val photoList = mutableListOf<Any>()
            taskData.elementFileIdUrlList?.forEach { item ->
                photoList.add(SelectImageData(item.url, 0, true, false, item.fileId))
            }
            items.addAll(photoList)

            // Matches the number of SelectImageData entries added above, so indices below it are
            // the images already on the server.
            originalCount = taskData.elementFileIdUrlList?.size ?: 0
            if (items.size < maxCount) {
                items.add(0)
            }
            taskReleaseAdapter.setList(items)
            mDatabind.headBinding.titleEditText.setText(taskData.title)
            mDatabind.headBinding.contentEditText.setText(taskData.content)
            mDatabind.subtitle.text = taskData.ranges

            val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val fromDate = DateUtil.parseDate(taskData.endTime)
            val formatStr = DateUtil.formatDate(fromDate, format1)
            mDatabind.title.text = formatStr

            mDatabind.footBinding.title.text = taskData.title
            coverUrl = taskData.coverUrl
        } else {
            items.add(0)
            taskReleaseAdapter.setList(items)
            mDatabind.footBinding.title.text = templateItem.title
            coverUrl = templateItem.coverUrl
        }
        ImageLoader.load(coverUrl, mDatabind.footBinding.ivCover)
    }

    /**
     * The "data" extra must be present for the chosen mode, or the !! throws. EventBus
     * registration here is paired with the unregister in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        isModification = intent.getBooleanExtra("isModification", false)
        if (isModification) {
            taskData = intent.getParcelableExtra("data")!!
        } else {
            templateItem = intent.getParcelableExtra("data")!!
        }
        // The launcher is registered during creation because activity result launchers must be
        // registered before the activity is started.
        launcherResult = createLauncher()
        val b = mDatabind.toolbarBinding
        setSupportActionBar(b.toolbar)
        b.setClickListener(this)
        b.setTitle(if (isModification) "修改协作" else "发协作")

        mDatabind.setClickListener(this)

        val b1 = mDatabind.footBinding
        b1.taskName.text = "协作图册模板"
        b1.taskTxt.text =
            "注：选择需协作的成长图册以协作任务发出后，接收对象和发布人需要在任务详情里完善自己需要填充的内容。"
        val b2 = mDatabind.headBinding
        val recyclerView = b2.recyclerView
        recyclerView.adapter = taskReleaseAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addGridItemDecoration(
            3, recyclerView.resources.getDimension(R.dimen.dp_10).toInt()
        )

        // Edit mode hides the template footer, disables mDatabind.rootLayout and relabels the
        // submit button.
        if (isModification) {
            setupModificationViews()
        }

        initListeners()
    }

    /**
     * Picked media replace the placeholder: the last item is removed, the picks are appended, and
     * a placeholder is re-added only while below maxCount. For example, 2 images plus 3 picks give
     * 5 images plus a placeholder, while reaching 9 leaves no placeholder. This relies on the
     * picker only opening from the placeholder, so the last item is always the placeholder.
     */
    private fun createLauncher(): ActivityResultLauncher<Intent> {
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectList = PictureSelector.obtainMultipleResult(result.data)
                    val array = arrayListOf<Any>()
                    selectList.forEach { item ->
                        val path = MediaPickerUtils.getEffectivePath(item)
                        array.add(SelectImageData(path, 0, true, false))
                    }
                    items.removeAt(items.size - 1)
                    items.addAll(array)
                    if (items.size < maxCount && items.last() !is Int) {
                        items.add(0)
                    }
                    taskReleaseAdapter.setList(items)
                }
            }
        return launcher
    }

    override fun layoutId(): Int = R.layout.activity_team_task_release

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            if (requestCode == scopeRequestCode) {
                val selectedList = data?.getSerializableExtra("scopeList") as ArrayList<ClassAndChildItem>
                rangeList = arrayListOf()
                val sb = StringBuilder()
                selectedList.forEach { item ->
                    sb.append(item.name).append(item.getSelect()).append("人,")
                    item.children.forEach { child ->
                        if (child.isSelect) {
                            rangeList!!.add(RangeList(child.id, item.id))
                        }
                    }
                }
                // An empty selection leaves sb empty, which gives an empty scope text.
                mDatabind.subtitle.text = sb.toString().removeSuffix(",")
            }
        }
    }

    override fun onBackPressed() {
        exit()
    }

    /**
     * Rapid repeated clicks, keyed by the activity's class name, are dropped before any action
     * runs.
     */
    override fun onClick(view: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) return
        when (view?.id) {
            R.id.iv_back -> exit()

            R.id.bt_release -> submit()

            // Opens the recipient picker with the current selection; its answer arrives in
            // onActivityResult under scopeRequestCode.
            R.id.cl_scope -> {
                val postcard =
                    RouterNavigator.buildPostcard("/publish/SelectRecipientActivity")
                postcard?.withParcelableArrayList("rangeList", rangeList)
                    ?.navigation(this, scopeRequestCode)
            }

            // When editing, the end-time change must be confirmed first; the picker writes its
            // result into mDatabind.title, which submit reads later.
            R.id.ll_end_time -> {
                if (isModification) {
                    showConfirmDialog(this, "确定修改时间？") {
                        PickerUtil.showDateTimePicker(this, mDatabind.title)
                    }
                } else {
                    PickerUtil.showDateTimePicker(this, mDatabind.title)
                }
            }

            else -> {}
        }
    }

    /**
     * Releases the launcher and the EventBus subscription taken in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Replaces the template when another screen posts SELECT_TEMPLATE, and refreshes the footer
     * title and cover to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        if (event.type == EventType.SELECT_TEMPLATE.value) {
            if (event.data is TeamTemplateItem) {
                templateItem = event.data as TeamTemplateItem
                mDatabind.footBinding.title.text = templateItem.title
                ImageLoader.load(templateItem.coverUrl, mDatabind.footBinding.ivCover)
            }
        }
    }

    /**
     * Edit mode validates the title, content and end time here, while new tasks go through
     * publish. An end time earlier than now blocks saving.
     */
    private fun submit() {
        if (isModification) {
            when {
                mDatabind.headBinding.titleEditText.text.toString().trim().isEmpty() -> {
                    dismissLoading()
                }

                mDatabind.headBinding.contentEditText.text.toString().trim().isEmpty() -> {
                    dismissLoading()
                }

                DateUtil.parseDate(mDatabind.title.text.toString() + ":00")
                    .compareTo(Date()) < 0 -> {
                    ToastUtils2.showResult("结束时间不能早于当前时间", false)
                }

                else -> {
                    showLoading("正在修改")
                    prepareSubmit()
                    // Uploading happens only when images exist past originalCount. For example,
                    // originalCount 3 with 5 images uploads indices 3 and 4, while 3 images send
                    // the existing IDs only.
                    if (fileItems.size > 0 && fileItems.size > originalCount) {
                        // Upload new files only
                        Logger.log("aaa", fileItems.toArray())
                        files = arrayListOf()
                        for (i in fileItems.indices) {
                            if (i + 1 > originalCount) {
                                val item = fileItems[i]
                                if (item is SelectImageData) {
                                    files.add(File(item.bitmap))
                                }
                            }
                        }
                        uploadViewModel.uploadEduFiles(files)
                    } else {
                        // Use existing file IDs
                        for (i in fileItems.indices) {
                            val item = fileItems[i]
                            if (item is SelectImageData && !item.id.isNullOrEmpty()) {
                                elementList?.add(ElementList("Picture", item.id!!))
                            }
                        }
                        Logger.log("aaa", "无新增::" + GsonHolder.getGson().toJson(elementList))
                        submitSignUpdate()
                    }
                }
            }
        } else {
            publish()
        }
    }

    /**
     * The checks run in order and the first one that fails shows its message. When all pass,
     * fetchFileId starts the upload chain handled in createObserver.
     */
    private fun publish() {
        val title =
            mDatabind.headBinding.titleEditText.text.toString().trim()
        val content =
            mDatabind.headBinding.contentEditText.text.toString().trim()

        when {
            title.isEmpty() -> {
                showErrorAndDismiss("必须先输入标题")
            }

            content.isEmpty() -> {
                showErrorAndDismiss("必须先输入内容")
            }

            mDatabind.subtitle.text.toString().isEmpty() -> {
                showErrorAndDismiss("必须先设置布置范围")
            }

            mDatabind.title.text.toString().isEmpty() -> {
                showErrorAndDismiss("必须先设置结束时间")
            }

            // The minute-precision end time gets ":00" appended and is compared with the current
            // time.
            DateUtil.parseDate(mDatabind.title.text.toString() + ":00")
                .compareTo(Date()) < 0 -> {
                showErrorAndDismiss("结束时间以过期")
            }

            mDatabind.footBinding.title.text.toString().isEmpty() -> {
                showErrorAndDismiss("必须选择协作图册模板")
            }

            else -> {
                showLoading("正在发布")
                uploadViewModel.fetchFileId(templateItem.cover)
            }
        }
    }

    /**
     * Must run before anything reads fileItems or elementList. It copies the grid list, drops a
     * trailing Int 0 placeholder if present, and clears elementList.
     */
    private fun prepareSubmit() {
        fileItems = ArrayList(items)
        if (fileItems[fileItems.size - 1] == 0) {
            fileItems.removeAt(items.size - 1)
        }
        elementList = arrayListOf()
    }

    /**
     * The school ID comes from the stored login child item. The cover was set by the fileIdResult
     * observer, and the scope summary text is sent as shown on screen.
     */
    private fun submitCooperationAdd() {
        val schoolId = AppKvStore.getChildItemOrLogin().schoolId
        mViewModel.taskCooperationAdd(
            schoolId, templateItem.id,
            mDatabind.headBinding.titleEditText.text.toString().trim(),
            templateItem.cover,
            mDatabind.headBinding.contentEditText.text.toString().trim(),
            mDatabind.subtitle.text.toString(),
            mDatabind.title.text.toString() + ":00",
            elementList, rangeList
        )
    }

    /**
     * Sends the task ID with the edited fields and the merged elementList built by submit or the
     * uploadResult observer.
     */
    private fun submitSignUpdate() {
        mViewModel.taskSignUpdate(
            taskData.id,
            mDatabind.headBinding.titleEditText.text.toString().trim(),
            mDatabind.headBinding.contentEditText.text.toString().trim(),
            elementList,
            mDatabind.title.text.toString() + ":00"
        )
    }

    private fun showErrorAndDismiss(message: String) {
        ToastUtils2.showResult(message, false)
        dismissLoading()
    }

    private fun setupModificationViews() {
        mDatabind.footBinding.rootLayout.isVisible = false
        mDatabind.rootLayout.isEnabled = false
        mDatabind.button.text = "保存修改"
    }

    private fun initListeners() {
        mDatabind.headBinding.titleEditText.afterTextChange { }
        // Tapping the placeholder opens the picker limited to the free slots, maxCount -
        // (items.size - 1); for example, 4 images plus the placeholder allow 5 more. Tapping an
        // image previews every non-placeholder entry starting at the tapped index.
        taskReleaseAdapter.setThrottledItemClickListener { a, _, idx ->
            if (a.getItem(idx) is Int) {
                MediaPickerUtils.checkPermissionsThenPick(this, launcherResult, maxCount - (items.size - 1))
            } else {
                val previewList = arrayListOf<String>()
                items.forEach {
                    if (it !is Int) {
                        previewList.add(if (it is SelectImageData) it.bitmap else it as String)
                    }
                }
                MediaPickerUtils.previewImages(this, idx, previewList)
            }
        }

        taskReleaseAdapter.addChildClickViewIds(R.id.delete)
        // Deletion removes the entry from both `items` and the adapter at the same index. Deleting
        // an existing image lowers originalCount, so the old/new boundary stays correct. If the
        // grid was full (9 images, no placeholder), it drops to 8 and the placeholder is restored.
        taskReleaseAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.delete) {
                if (isModification) {
                    if (i < originalCount) {
                        originalCount--
                    }
                }
                items.removeAt(i)
                taskReleaseAdapter.removeAt(i)
                if (taskReleaseAdapter.data.size == 9 - 1) {
                    if (taskReleaseAdapter.getItem(taskReleaseAdapter.data.size - 1) != 0) {
                        items.add(0)
                        taskReleaseAdapter.addData(0)
                    }
                }
            }
        }
    }
}
