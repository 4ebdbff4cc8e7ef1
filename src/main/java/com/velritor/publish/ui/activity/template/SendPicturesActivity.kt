/*
 * Composes a post from a picture template, either a diary (type 1) or an album (any other type),
 * and can also edit an existing one. initView reads the intent extras and registers one result
 * launcher. In modification mode it also locks the picker rows. initData then loads the existing
 * post or the template cover. submitForm validates the text and then branches. New content first
 * uploads the picked images or resolves the template cover. The upload observers set cover and
 * call sendContent, whose add result decides whether to navigate or finish. Edits go through
 * updateContent, and a published diary edit chains updateDraft into sendDraft. The state shared
 * across these steps is sendMode, cover, rangeList and files.
 */
package com.velritor.publish.ui.activity.template

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.services.core.LatLonPoint
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.body.DiaryChildren
import com.velritor.commonlibrary.model.body.RangeList
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.publish.databinding.ActivitySendPicturesBinding
import com.velritor.publish.ui.activity.template.vm.SendPicturesVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ActivityStack
import app.common.ClickGuard
import app.common.ImageLoader
import app.common.Logger
import app.common.ToastUtils2
import app.res2.IdRes
import res.LayoutRes
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import org.greenrobot.eventbus.EventBus as MessageBus
import app.callback.ConfirmCallback
import app.event.EventMessage
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import java.io.File

/**
 * RouterNavigator opens this screen by this route path.
 */
@Route(path = "/publish/SendPicturesActivity")
class SendPicturesActivity : BaseActivity<SendPicturesVm, ActivitySendPicturesBinding>(),
    View.OnClickListener {
    /**
     * One launcher serves the image picker, the sync screen and the recipient screen.
     * handleActivityResult tells their results apart by result code, and onDestroy unregisters the
     * launcher.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private val uploadViewModel: UploadPicturesVm by viewModels()

    //区分来自那个页面的修改
    private var isModification = false

    /**
     * Each picker result replaces this list. When it is non-empty, submitForm uploads these files
     * instead of resolving the template cover.
     */
    private val selectedImages = mutableListOf<SelectImageData>()
    /**
     * Starts as "0". The issue button sets "1" and the draft button sets "3" just before
     * submitForm. The result observers treat "1" as publish and every other value as a draft save.
     */
    private var sendMode = "0"
    /**
     * A value of 1 routes every add, fetch and update call to the diary methods. Any other value
     * routes them to the album methods.
     */
    private var type = 0
    private var id: String? = null
    /**
     * Starts from the "cover" extra. The upload observers overwrite it with a file id before
     * calling sendContent, and submitForm stops if it is still null.
     */
    private var cover: String? = null
    private var styles: String? = null
    private var address: String? = null
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * Holds recipient pairs of child id and class id. It is filled either from the childId extra
     * in initData or from a result code 200. It is also handed to the recipient screen as the
     * current selection.
     */
    private var rangeList: ArrayList<RangeList>? = null
    /**
     * The extra is comma-joined. Part 0 is used as an id and part 1 as the text shown in the
     * recipient row.
     */
    private var childId: String? = null
    /**
     * Sends the vpPosition extra along with the event, or -1 when the extra is absent.
     */
    private fun postAlbumSuccessEvent(){
        MessageBus.getDefault().post(EventMessage(EventType.ALBUM_SUCCESS.value, intent.getIntExtra("vpPosition", -1)))
    }

    private fun postEvent(type: Int, msg: String? = null) {
        MessageBus.getDefault().post(EventMessage(type, msg))
    }

    private fun registerLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    /**
     * submitForm assigns this before uploading. The upload observer compares its size with the
     * number of returned ids to detect a partial upload.
     */
    private lateinit var files: MutableList<File>
    /**
     * RESULT_OK comes from the image picker. Codes 100 and 200 are result codes set by the screens
     * started through launcherResult. Any other code is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val list = PictureSelector.obtainMultipleResult(result.data)
                //刷新集合数据
                selectedImages.clear()
                list.forEach { localMedia ->
                    selectedImages.add(
                        SelectImageData(
                            MediaPickerUtils.getEffectivePath(localMedia), 0, true
                        )
                    )
                }
                // Shows the first picked image in the cover view as a preview.
                selectedImages[0].bitmap.let { ImageLoader.load(it, mDatabind.pictureImage) }

            }
            100 -> {
                // The text put here later decides the checkedPos that is sent when the sync screen
                // opens again.
                val name = result.data?.getStringExtra("result")
                mDatabind.thirdActionText.text = name
            }
            200-> {
                // rangeList is recreated, so a new selection replaces the old one. Every class
                // adds "name + selected count" to the text. Every selected child adds
                // RangeList(childId, classId). For example, class A with children a1 (selected)
                // and a2 (not selected) yields a single RangeList(a1, A).
                val data = result.data?.getSerializableExtra("scopeList") as ArrayList<ClassAndChildItem>
                rangeList = ArrayList()
                val scopeBuilder = StringBuilder()
                scopeBuilder.apply {
                    data.forEach { item ->
                        append("${item.name}${item.getSelect()}人,")
                        item.children.forEach {
                            if (it.isSelect) {
                                rangeList!!.add( RangeList(it.id, item.id))
                            }
                        }
                    }
                }
                // Drops the trailing comma: "A班3人,B班2人," becomes "A班3人,B班2人"; no class gives
                // an empty text.
                val scopeStr = scopeBuilder.toString().removeSuffix(",")
                mDatabind.secondActionText.text = scopeStr
            }

        }
    }


    /**
     * This runs only after an upload observer has set cover. For a diary, only ranges with a
     * non-null childId become DiaryChildren, the title is sent twice, and a null id falls back to
     * "1". For an album, the school id, id and the location fields are sent with rangeList.
     */
    private fun sendContent() {
        if (type == 1) {
            val diaryChildren = ArrayList<DiaryChildren>()
            rangeList!!.forEach {
                if (it.childId != null) {
                    diaryChildren.add(DiaryChildren(it.childId!!))
                }
            }
            mViewModel.addDiary(
                AppKvStore.getChildItemOrLogin().classId,
                mDatabind.etTitle.text.toString().trim(),
                mDatabind.etTitle.text.toString().trim(),
                mDatabind.etContent.text.toString().trim(),
                cover,
                mDatabind.secondActionText.text.toString(),
                sendMode, id ?: "1", diaryChildren, styles
            )


        } else {
            mViewModel.addAlbum(
                AppKvStore.getChildItemOrLogin().schoolId,
                id!!,
                mDatabind.etTitle.text.toString().trim(),
                mDatabind.etContent.text.toString().trim(),
                cover,
                mDatabind.secondActionText.text.toString(), sendMode, styles,
                address, longitude, latitude, rangeList
            )
        }
    }

    /**
     * Only the title, content and styles are sent, plus sendMode for an album. Cover, recipients
     * and location are not resent, which matches the rows that initView disables in modification
     * mode.
     */
    private fun updateContent() {
        showLoading("正在修改")
        if (type == 1) {
            mViewModel.updateDraft(
                id!!,
                mDatabind.etTitle.text.toString().trim(),
                mDatabind.etContent.text.toString().trim(),
                styles
            )
        } else {
            mViewModel.updateAlbum(
                id!!,
                mDatabind.etTitle.text.toString().trim(),
                mDatabind.etContent.text.toString().trim(),
                sendMode, styles
            )
        }
    }

    /**
     * New content follows this order: upload result, then sendContent, then albumAddResult or
     * diaryAddResult. The edit observers are registered through observeModification.
     */
    override fun createObserver() {
        uploadViewModel.uploadResult.observe(this) {
            parseState(it, { it.let {
                // For example, 3 files with 3 returned items make the first item's fileId the
                // cover and continue. 3 files with 2 items show the failure toast and stop.
                if (files.size == it.size){
                    cover = it[0].fileId
                    sendContent()
                }else{
                    ToastUtils2.showResult("图片上传失败", false)
                    dismissLoading()
                }
            }
            }, onError = {
                ToastUtils2.showResult("图片上传失败", false)
                dismissLoading()
            })

        }
        // This is the path taken when no image was picked, where the template cover string is
        // exchanged for a file id. A null id stops the flow with a toast.
        uploadViewModel.fileIdResult.observe(this){
            parseState(it, {
                if (it == null) {
                    ToastUtils2.showResult("上传封面数据失败", false)
                    dismissLoading()
                } else {
                    cover = it
                    sendContent()
                }
            }, onError = {
                ToastUtils2.showResult("上传封面数据失败", false)
            })
        }

        // This value is a plain response rather than a state. Success is judged by whether its
        // message contains the success text.
        mViewModel.albumAddResult.observe(this) {
            if (it == null) {
                ToastUtils2.showResult("发布失败", false)
            }  else {
                if (it.message?.contains("成功") == true) {
                    if (sendMode == "1") {
                        postAlbumSuccessEvent()
                        RouterNavigator.navigateTo("/publish/PublishCompleteActivity")
                    } else {
                        ToastUtils2.showResult("保存草稿成功", true)
                    }
                    // Passes the browser activity's class name to ActivityStack.finishByNames,
                    // then finishes this screen as well.
                    ActivityStack.finishByNames("com.velritor.commonlibrary.activity.BrowserActivity")
                    finish()
                } else {
                    ToastUtils2.showResult(it.message, false)
                }

            }
            // The loading dialog is dismissed for every emission, whatever its outcome.
            dismissLoading()
        }
        // The diary add result arrives as a state, and its success value is a string that is
        // checked for the success text.
        mViewModel.diaryAddResult.observe(this) {
            parseState(it, {
                if (it.contains("成功")) {
                    if (sendMode == "1") {
                        postAlbumSuccessEvent()
                        RouterNavigator.navigateTo("/publish/PublishCompleteActivity")
                    } else {
                        ToastUtils2.showResult("保存草稿成功", true)
                    }
                    ActivityStack.finishByNames("com.velritor.commonlibrary.activity.BrowserActivity")
                    finish()
                } else {
                    ToastUtils2.showResult("请求出错", false)
                }
                dismissLoading()
            }, onError = {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        observeModification()
    }

    /**
     * Confirming finishes the screen and cancelling does nothing. The title is set after show() is
     * called.
     */
    fun exit() {
        MessageDialog(this).apply {
            setOnDialogClickListener(object : ConfirmCallback {
                override fun cancel() {
                }

                override fun confirm() {
                    finish()
                }
            })
            show()
            setTitleText("是否退出本次编辑?")
        }
    }

    /**
     * This also runs as the load service's retry callback. In modification mode it shows the
     * loading state and fetches the post by id, and observeModification fills the fields.
     * Otherwise it shows the "coverUrl" extra.
     */
    override fun initData() {
        if (isModification) {
            postShowLoading()
            if (type == 1) {
                mViewModel.fetchDiaryInfo(id!!)
            } else {
                mViewModel.fetchAlbumData(id!!)
            }
        } else {
            ImageLoader.load(intent.getStringExtra("coverUrl"), mDatabind.pictureImage)
        }
        // For example, "c1,Name" shows "Name" in the recipient row and sets rangeList to
        // [RangeList("c1", current classId)].
        childId?.let{
            mDatabind.secondActionText.text = it.split(",")[1]
            rangeList = ArrayList()
            rangeList!!.add(RangeList(it.split(",")[0], AppKvStore.getChildItemOrLogin().classId))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isModification = intent.getBooleanExtra("isModification", false)
        cover = intent.getStringExtra("cover")
        type = intent.getIntExtra("type", 0)
        id = intent.getStringExtra("id")
        styles = intent.getStringExtra("styles")
        childId = intent.getStringExtra("childId")
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why registration happens here in initView.
        launcherResult = registerLauncher()
        mDatabind.clickHandler = this@SendPicturesActivity
        mDatabind.toolbar.let {
            setSupportActionBar(it.toolbar)
            it.setClickListener(this@SendPicturesActivity)
            it.setTitle("存草稿")
        }
        // The load service's retry action re-runs initData.
        loadsir = (registerLoadService(mDatabind.cl) {
            initData()
        })

        addTextWatchers()
        //判断是否来自修改模式
        if (isModification) {
            // Modification mode removes the row drawables and disables the cover, location and
            // recipient controls, so only the text can change.
            mDatabind.firstActionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            mDatabind.secondActionText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            mDatabind.thirdActionText.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            mDatabind.imageLayout.isEnabled = false
            mDatabind.addLayout.isEnabled = false
            mDatabind.submitLayout.isEnabled = false
            mDatabind.pictureImage.isEnabled = false
            mDatabind.countText.visibility = View.GONE
        }


    }

    @SuppressLint("SetTextI18n")
    private fun addTextWatchers() {
        mDatabind.etTitle.afterTextChange {
            // Counters show the current length against 20 and 200. A null text prints "null".
            mDatabind.noticeText.text = "${it?.length}/20"
        }
        mDatabind.etContent.afterTextChange {
            mDatabind.tipText.text = "${it?.length}/200"
        }
    }


    /**
     * 提交表单
     */
    private fun submitForm() {
        //获取内容
        if (mDatabind.etTitle.text.toString().trim().isEmpty()) {
            // Validation runs in order: title, content, the modification exit, recipients, then
            // cover. The first failing check shows a toast and returns.
            ToastUtils2.showResult("必须先输入标题", false)
            return
        }
        if (mDatabind.etContent.text.toString().trim().isEmpty()) {
            ToastUtils2.showResult("必须先输入内容", false)
            return
        }
        //判断是否为修改模式
        if (isModification) {
            // An edit returns here, skipping the recipient and cover checks and the upload step.
            updateContent()
            return
        }
        if (mDatabind.secondActionText.text.toString().isEmpty()) {
            ToastUtils2.showResult("必须先选择接收人", false)
            return
        }
        if (cover == null) {
            ToastUtils2.showResult("获取模板封面失败", false)
            return
        }
        // "3" shows the saving text; any other sendMode shows the publishing text.
        showLoading(if (sendMode == "3") "正在保存" else "正在发布")
        //先上传所有图片文件

        if (selectedImages.size > 0) {
            files = ArrayList()
            selectedImages.indices.forEach {
                files.add(File(selectedImages[it].bitmap))
            }
            uploadViewModel.uploadEduFiles(files)
        }else{
            uploadViewModel.fetchFileId(cover!!)
        }

    }


    override fun layoutId(): Int = LayoutRes.activity_send_pictures

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location screen is started with request code 100 through the older result API, and
        // it must also return result code 100. The address is title and address concatenated.
        // Coordinates change only when a point is present.
        if (requestCode == 100 && resultCode == 100) {
            data?.let {
                address = it.getStringExtra("title") + it.getStringExtra("address")
                mDatabind.firstActionText.text = address
                val point = it.getParcelableExtra<LatLonPoint>("lat_lon_point")
                if (point != null) {
                    latitude = point.latitude
                    longitude = point.longitude
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exit()
    }

    override fun onClick(v: View?) {
        // ClickGuard is keyed by localClassName, so a rapid repeat click on any control of this
        // screen is dropped.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            IdRes.iv_back -> exit()
            IdRes.cl_synchronize -> {
                val intent = Intent(
                    this@SendPicturesActivity,
                    SyncClassActivity::class.java
                )
                // checkedPos is 1 when the third row currently shows the sync text, and 0
                // otherwise.
                intent.putExtra(
                    "checkedPos",
                    if (mDatabind.thirdActionText.text == "同步") 1 else 0
                )
                launcherResult.launch(intent)
            }
            IdRes.cl_recipient -> {

                val intent = Intent(
                    this@SendPicturesActivity,
                    SelectRecipientActivity::class.java)
                // Passes the current selection, which is null until a recipient has been set.
                intent.putParcelableArrayListExtra("rangeList", rangeList)
                childId?.let {
                    intent.putExtra("childId", it.split(",")[0])
                }
                launcherResult.launch(intent)
            }
            IdRes.bt_browse -> {
                // Builds the preview URL from styles, and styles!! requires the styles extra to be
                // present.
                RouterNavigator.buildPostcard("/common/WebView")!!
                    .withString("url", styles?.let { WebUrlBuilder.buildPreviewUrl(it) })
                    .withInt("webType", 3).withString("styles", styles!!) //预览模板
                    .navigation()
            }
            IdRes.bt_issue -> {
                // sendMode must be set before submitForm, because the result observers read it
                // later.
                sendMode = "1"
                submitForm()
                Logger.info("aaa", "发布了")
            }
            IdRes.tv_issue -> {
                // The draft path keeps a sendMode other than "1", so every success observer takes
                // its draft branch.
                sendMode = "3"
                submitForm()
            }
            IdRes.cl_location ->{
                // The request code 100 here matches the check in onActivityResult.
                RouterNavigator.buildPostcard("/common/SelectAddressActivity")
                    ?.navigation(this@SendPicturesActivity,100)
            }
            IdRes.iv_cover -> {
                // The picked media come back through handleActivityResult with RESULT_OK.
                MediaPickerUtils.checkPermissionsThenPick(
                    this@SendPicturesActivity, launcherResult, 1
                )
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher created in initView.
        launcherResult.unregister()
    }

    /**
     * 修改模式
     */

    private fun observeModification() {
        // Fills the title, content, cover and recipient text from the fetched diary. An error
        // switches to the empty state.
        mViewModel.diaryInfo.observe(this) { state ->
            parseState(state, { data ->
                postShowSuccess()
                ImageLoader.load(data.coverUrl, mDatabind.pictureImage)
                mDatabind.etTitle.setText(data.title)
                mDatabind.etContent.setText(data.content)
                mDatabind.secondActionText.text = data.ranges
            }, {
                postShowEmpty()
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        mViewModel.albumData.observe(this) { state ->
            parseState(state, { data ->
                postShowSuccess()
                ImageLoader.load(data.coverUrl, mDatabind.pictureImage)
                mDatabind.etTitle.setText(data.title)
                mDatabind.etContent.setText(data.content)
                if (data.ranges != null) {
                    mDatabind.secondActionText.text = data.ranges
                }
                if (data.address != null) {
                    mDatabind.firstActionText.text = data.address
                }
                latitude = data.latitude?.toDouble()
                longitude = data.longitude?.toDouble()
            }, {
                postShowEmpty()
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        // A publish posts ALBUM_MODIFICATION_ISSUE and opens the completion page. A draft save
        // posts ALBUM_MODIFICATION with the current title.
        mViewModel.updateAlbumResult.observe(this) { state ->
            parseState(state, {
                if (it.contains("成功")) {
                    if (sendMode == "1") {
                        postEvent(EventType.ALBUM_MODIFICATION_ISSUE.value)
                        RouterNavigator.navigateTo("/publish/PublishCompleteActivity")
                    } else {
                        postEvent(EventType.ALBUM_MODIFICATION.value ,mDatabind.etTitle.text.toString())
                        ToastUtils2.showResult("保存草稿成功", true)
                    }
                    ActivityStack.finishByNames("com.velritor.commonlibrary.activity.BrowserActivity")

                    finish()

                } else {
                    ToastUtils2.showResult("请求出错", false)
                }
                dismissLoading()
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }
        // When publishing, this first saves the diary edit and then calls sendDraft(id). It
        // returns early so the loading dialog stays up until sendDraftResult dismisses it.
        mViewModel.updateDraftResult.observe(this) {
            if (it != null) {
                if (it.message?.contains("成功") == true) {
                    if (sendMode == "1") {
                        mViewModel.sendDraft(id!!)
                        return@observe
                    } else {
                        postEvent(EventType.ALBUM_MODIFICATION.value ,mDatabind.etTitle.text.toString())
                        ToastUtils2.showResult("保存草稿成功", true)
                        ActivityStack.finishByNames("com.velritor.commonlibrary.activity.BrowserActivity")

                        finish()
                    }
                } else {
                    ToastUtils2.showResult("请求出错", false)
                }
            } else {
                ToastUtils2.showResult("请求出错", false)
            }
            dismissLoading()
        }

        // This is the second step of publishing an edited diary, and it ends the same way as a
        // successful album publish.
        mViewModel.sendDraftResult.observe(this) {
            if (it != null) {
                if (it.message?.contains("成功") == true) {
                    postEvent(EventType.ALBUM_MODIFICATION_ISSUE.value)
                    RouterNavigator.navigateTo("/publish/PublishCompleteActivity")

                    ActivityStack.finishByNames("com.velritor.commonlibrary.activity.BrowserActivity")
                    finish()
                } else {
                    ToastUtils2.showResult("发布失败", false)
                }
            } else {
                ToastUtils2.showResult("发布失败", false)
            }
            dismissLoading()
        }

    }


}
