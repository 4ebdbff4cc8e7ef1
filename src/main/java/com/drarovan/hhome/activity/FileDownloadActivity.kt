/*
 * Shows one file's name, size and either a thumbnail or a suffix badge, and drives a single action
 * button whose label and click behaviour follow the Aria download record for that file's URL. The
 * FileModel and the isMore flag arrive as intent extras set by start. Aria callbacks filtered by
 * the file URL refresh the button: most re-run updateActionButton, while the running callback
 * writes the percent directly. When isMore is set, the options menu opens FileEditSheetDialog, and
 * its choice comes back through onAction to rename, delete, move, download or open other screens.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.arialyy.aria.util.CommonUtil
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.FileEditSheetDialog
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.BundleAssetReader
import com.bumptech.glide.Glide
import app.common.Logger
import kotlinx.android.synthetic.main.activity_file_download.*

import java.io.File
import java.util.Locale

import javax.inject.Inject

/**
 * 文件下载页
 */
class FileDownloadActivity : BaseActivity(), ActionListener2 {

    /**
     * The two extras written here are the ones the lazy fields below read back; isMore defaults to
     * false, which hides the menu action.
     */
    companion object {
        fun start(context: Context, fileModel: FileModel, isMore: Boolean = false) {
            Intent(context, FileDownloadActivity::class.java).apply {
                putExtra("file", fileModel)
                putExtra("isMore", isMore)
            }.run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Filled by component().inject in onCreate; the menu DOWNLOAD branch builds its own UserStore
     * instead of using this one.
     */
    @Inject
    lateinit var mUserStore: UserStore

    /**
     * The !! throws if the activity is started without the "file" extra; rename later mutates this
     * same instance.
     */
    private val mFileModel by lazy { intent.getParcelableExtra<FileModel>("file")!! }
    private val mFilePresenter by lazy { FilePresenter(this) }
    private val isMore by lazy { intent.getBooleanExtra("isMore", false) }

    override fun getLayoutId() = R.layout.activity_file_download

    /**
     * Injection and Aria registration run before super.onCreate; registration is paired with
     * unRegister in onDestroy so the annotated download callbacks stop reaching this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component().inject(this)
        isClickIntercept = false
        Aria.download(this).register()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Aria.download(this).unRegister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 80 with RESULT_OK and non-null data is handled; the "pid" extra is the
        // target folder id, and the current file is the only one moved.
        if (requestCode == 80 && resultCode == Activity.RESULT_OK && null != data) {
            moveFile(listOf(mFileModel.uuid!!), data.getStringExtra("pid")!!)
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_file_name.text = mFileModel.formFileName
        // A null fileSize is formatted as 0.0, and the formatted text is upper-cased.
        val fileSize = CommonUtil.formatFileSize(mFileModel.fileSize ?: 0.0).toUpperCase(Locale.CHINA)
        tv_file_size.text = fileSize

        // Types 2 and 1 both show the Glide thumbnail, with type 2 also requesting the frame at
        // time 0 through frameOf; any other type hides the image and shows the suffix badge, so
        // ".pdf" becomes "PDF".
        when (mFileModel.fileType) {
            2 -> {
                rl_suffix.visibility = View.GONE
                iv_file_avatar.visibility = View.VISIBLE
                Glide.with(this).load(mFileModel.thumbUrl)
                        .apply(RequestOptions.frameOf(0L))
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_banner)
                        .into(iv_file_avatar)
            }
            1 -> {
                rl_suffix.visibility = View.GONE
                iv_file_avatar.visibility = View.VISIBLE
                Glide.with(this).load(mFileModel.thumbUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_default_banner)
                        .into(iv_file_avatar)
            }
            else -> {
                rl_suffix.visibility = View.VISIBLE
                iv_file_avatar.visibility = View.GONE
                tv_suffix.text = mFileModel.fileNameSuffix?.replace(".", "")?.toUpperCase(Locale.CHINA)
            }
        }

        // Makes the button reflect any download record that already exists for this URL when the
        // page opens.
        updateActionButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val resource = ContextCompat.getDrawable(this, R.drawable.ic_menu_more)
        // The icon is tinted with SRC_ATOP so its opaque pixels take the colour while transparent
        // areas stay clear.
        resource?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.color_000000), PorterDuff.Mode.SRC_ATOP)
        menu.findItem(R.id.action).icon = resource
        menu.findItem(R.id.action).isVisible = isMore
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            FileEditSheetDialog.show(supportFragmentManager, mFileModel, this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each branch casts any to FileModel, so a payload of any other type throws
     * ClassCastException; unknown actions are ignored.
     */
    override fun onAction(action: String, any: Any?) {
        when (action) {
            "FileEditSheetDialog.RENAME" -> {
                val fileModel = any as FileModel
                // The input callback casts its payload to String and renames the file the sheet
                // passed in, not necessarily mFileModel.
                InputDialog.show(this, object : ActionListener2 {
                    override fun onAction(action: String, any: Any?) {
                        val newName = any as String
                        renameFile(fileModel, newName)
                    }
                }, "", "")
            }

            "FileEditSheetDialog.DELETE" -> {
                val fileModel = any as FileModel
                AlertDialog.Builder(this)
                        .setMessage("您所勾选内容中，只会删除本人创建的文件夹/文件")
                        .setPositiveButton("") { _, _ ->
                            deleteFile(listOf(fileModel.uuid!!))
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show()
            }

            "FileEditSheetDialog.MOVE" -> {
                val fileModel = any as FileModel
                // The picked folder comes back through onActivityResult, which moves mFileModel
                // rather than this fileModel.
                SelectFolderActivity.start(this, fileModel.familyId
                        ?: "")
            }

            "FileEditSheetDialog.DOWNLOAD" -> {
                val fileModel = any as FileModel
                val user = UserStore(this).getUser()
                // A missing user id or family id falls back to "0" when building the local path.
                val uid = user?.id ?: "0"
                val familyId = fileModel.familyId ?: "0"
                val filePath = BundleAssetReader.getFilePath(uid, familyId, fileModel.filePath, fileModel.formFileName)
                // ylUserId is set before the model is serialized to JSON, so the extend field
                // stored with the Aria task carries it.
                fileModel.ylUserId = user?.id
                Aria.download(this)
                        .load(fileModel.fileUrl)
                        .setExtendField(Gson().toJson(fileModel))
                        .setFilePath(filePath)
                        .ignoreFilePathOccupy()
                        .create()
                ToastKit.show("已添加到下载列表")
            }

            "FileEditSheetDialog.DETAIL" -> {
                val fileModel = any as FileModel
                FileDetailActivity.start(this, fileModel)
            }

            "FileEditSheetDialog.MEMBER" -> {
                val fileModel = any as FileModel
                AssociatesActivity.start(this, fileModel.familyId!!, listOf(fileModel))
            }
        }
    }

    /**
     * 删除文件
     */
    private fun deleteFile(fileUUID: List<String>) {
        // hideLoad runs in doFinally, so the loader clears on success and on error; the
        // subscription is handed to addSubscribe.
        showLoad()
        mFilePresenter.deleteFiles(mFileModel.familyId
                ?: "", fileUUID)
                .doFinally { hideLoad() }
                .subscribe({
                    ToastKit.show("")
                    // After a successful delete the page closes.
                    finish()
                }, {
                    ErrorHandler.handle(it, this)
                })
                .run(::addSubscribe)
    }

    /**
     * 移动文件
     */
    private fun moveFile(fileUUID: List<String>, toPid: String) {
        showLoad()
        mFilePresenter.moveFiles(mFileModel.familyId
                ?: "", fileUUID, toPid)
                .doFinally { hideLoad() }
                .subscribe({
                    // Unlike delete, a successful move keeps the page open.
                    ToastKit.show("")
                }, {
                    ErrorHandler.handle(it, this)
                })
                .run(::addSubscribe)
    }

    /**
     * 重命名
     */
    private fun renameFile(fileModel: FileModel, newName: String) {
        showLoad()
        mFilePresenter.renameFile(fileModel.familyId
                ?: "", newName, fileModel.uuid!!)
                .doFinally { hideLoad() }
                .subscribe({
                    // Only after the server accepts the rename are the model and the title
                    // updated, so a failure leaves the old name showing.
                    mFileModel.fileName = newName
                    tv_file_name.text = mFileModel.formFileName
                    ToastKit.show("")
                }, {
                    ErrorHandler.handle(it, this)
                })
                .run(::addSubscribe)
    }


    /**
     * Chooses the button label and click action from the state of the first Aria entity for
     * fileUrl; no entity, or a state not listed, falls through to starting a fresh download.
     */
    private fun updateActionButton() {
        val downloadEntity = Aria.download(this).getFirstDownloadEntity(mFileModel.fileUrl)
        when {
            downloadEntity != null && downloadEntity.state == 1 -> {
                Logger.debug("FileDownloadActivity", "${downloadEntity.filePath}")
                // A record in state 1 whose file is gone from disk is cancelled with cancel(true),
                // and in that case the button is not changed during this pass.
                if (!File(downloadEntity.filePath!!).exists()) {
                    Aria.download(this).load(downloadEntity.id).cancel(true)
                } else {
                    tv_action.text = "用其他应用打开"
                    tv_action.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(this, "$packageName.fileprovider", File(downloadEntity.filePath!!)), "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)) }
                }
            }
            // State 4 shows the stored percent, and a click stops the task.
            downloadEntity != null && downloadEntity.state == 4 -> {
                tv_action.text = "${downloadEntity.percent}%"
                tv_action.setOnClickListener { Aria.download(this).load(downloadEntity.id).stop() }
            }
            // State 3 clears the click listener, so a tap does nothing.
            downloadEntity != null && downloadEntity.state == 3 -> {
                tv_action.text = ""
                tv_action.setOnClickListener(null)
            }
            // State 2 resumes the existing task on click instead of creating a new one.
            downloadEntity != null && downloadEntity.state == 2 -> {
                tv_action.text = ""
                tv_action.setOnClickListener { Aria.download(this).load(downloadEntity.id).resume() }
            }
            else -> {
                tv_action.text = ""
                tv_action.setOnClickListener {
                    // Same path and extend-field setup as the menu DOWNLOAD branch, but it uses
                    // the injected mUserStore and reads the user at click time.
                    val uid = mUserStore.getUser()?.id ?: "0"
                    val familyId = mFileModel.familyId ?: "0"
                    val filePath = BundleAssetReader.getFilePath(uid, familyId, mFileModel.filePath, mFileModel.formFileName)
                    mFileModel.ylUserId = mUserStore.getUser()?.id
                    Aria.download(this)
                            .load(mFileModel.fileUrl)
                            .setExtendField(Gson().toJson(mFileModel))
                            .setFilePath(filePath)
                            .ignoreFilePathOccupy()
                            .create()
                }
            }
        }
    }

    /**
     * Every callback compares task.key with fileUrl, so events from other downloads leave this
     * page unchanged.
     */
    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        if (task.key == mFileModel.fileUrl) updateActionButton()
    }

    @Download.onTaskResume
    fun onTaskResume(task: DownloadTask) {
        if (task.key == mFileModel.fileUrl) updateActionButton()
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        // Progress updates write the live task percent directly and bind a StopTaskClickListener
        // to this task, without querying the stored entity again.
        if (task.key == mFileModel.fileUrl) {
            tv_action.text = "${task.percent}%"
            tv_action.setOnClickListener(StopTaskClickListener(task))
        }
    }

    @Download.onTaskStop
    fun onTaskStop(task: DownloadTask) {
        if (task.key == mFileModel.fileUrl) updateActionButton()
    }

    @Download.onWait
    fun onWait(task: DownloadTask) {
        if (task.key == mFileModel.fileUrl) updateActionButton()
    }

    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        if (task.key == mFileModel.fileUrl) updateActionButton()
    }
}
