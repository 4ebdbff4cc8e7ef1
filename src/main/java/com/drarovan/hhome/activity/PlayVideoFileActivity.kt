/*
 * Plays one video file, passed in the launching Intent, with a GSY player under a transparent
 * toolbar. When opened with the more flag and not rotated, the toolbar shows a menu action that
 * opens FileEditSheetDialog. The sheet's choices come back through onAction, which starts the
 * rename, move, member, detail, download or delete flow. Rename, move and delete go through
 * FilePresenter as Rx streams that show a loader until they end. A folder pick that returns with
 * request code 80 performs the move, and pause, resume and destroy are passed on to the player and
 * orientation helper.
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
import com.arialyy.aria.core.Aria
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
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
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_play_video.*

class PlayVideoFileActivity : BaseActivity(), ActionListener2 {

    private val mFilePresenter by lazy { FilePresenter(this) }

    // Read once on first access; launching without this extra makes that first access throw
    // because of the non-null assertion.
    private val mFileModel by lazy { intent.getParcelableExtra<FileModel>("fileModel")!! }

    // Defaults to false, which keeps the menu action hidden.
    private val isMore by lazy { intent.getBooleanExtra("isMore", false) }
    /**
     * 旋转工具类
     */
    private val mOrientationUtils: OrientationUtils by lazy {
        // Created on first use, so detail_player must already be in the inflated layout by then.
        OrientationUtils(this, detail_player)
    }

    // Deletes under the model's family, or under an empty family id when familyId is null; on
    // success the activity closes, since the file being played is gone.
    private fun deleteFile(fileUUIDs: List<String>) {
        showLoad()
        val disposable = mFilePresenter
            .deleteFiles(mFileModel.familyId ?: "", fileUUIDs)
            .doFinally {
                hideLoad()
            }.subscribe({
                ToastKit.show("")
                finish()
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    // Moves the files into folder pid; success only shows a toast through LogConsumer, and the
    // player stays open.
    private fun moveFile(uuids: List<String>, pid: String) {
        showLoad()
        val disposable = mFilePresenter
            .moveFiles(mFileModel.familyId ?: "", uuids, pid)
            .doFinally {
                hideLoad()
            }.subscribe(LogConsumer, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    private fun renameFile(fileModel: FileModel, name: String) {
        showLoad()
        val disposable = mFilePresenter
            .renameFile(fileModel.familyId ?: "", name, fileModel.uuid!!)
            .doFinally {
                hideLoad()
            }.subscribe({
                // Keeps the local model's name in step so later sheet actions see the new name.
                mFileModel.fileName = name
                ToastKit.show("")
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    // Handles choices from the edit sheet; every branch casts any to FileModel, so a payload of
    // another type throws, and unknown actions are ignored.
    override fun onAction(action: String, any: Any?) {
        when (action) {
            "FileEditSheetDialog.RENAME" -> {
                val model = any as FileModel
                InputDialog.show(this, object : ActionListener2 {
                    override fun onAction(action: String, any: Any?) {
                        // The input dialog hands back the new name as a String.
                        renameFile(model, any as String)
                    }
                }, "", "")
            }
            "FileEditSheetDialog.MOVE" -> {
                val model = any as FileModel
                // The chosen folder comes back in onActivityResult, which moves mFileModel rather
                // than this model.
                SelectFolderActivity.start(this, model.familyId ?: "")
            }
            "FileEditSheetDialog.MEMBER" -> {
                val model = any as FileModel
                AssociatesActivity.start(
                    this,
                    model.familyId!!,
                    listOf(model)
                )
            }
            "FileEditSheetDialog.DETAIL" -> {
                val model = any as FileModel
                FileDetailActivity.start(this, model)
            }
            "FileEditSheetDialog.DOWNLOAD" -> {
                val model = any as FileModel
                val user = UserStore(this).getUser()
                // User id and family id fall back to "0", so with no stored user the path is built
                // under user "0".
                val filePath = BundleAssetReader
                    .getFilePath(
                        user?.id ?: "0",
                        model.familyId ?: "0", model.filePath, model.formFileName
                    )
                // Set before serialising so the download's extend field carries the owner id.
                model.ylUserId = user?.id
                Aria.download(this)
                    .load(model.fileUrl)
                    .setExtendField(Gson().toJson(model))
                    .setFilePath(filePath)
                    .ignoreFilePathOccupy()
                    .create()
                ToastKit.show("已添加到下载列表")
            }
            "FileEditSheetDialog.DELETE" -> {
                val model = any as FileModel
                val builder = AlertDialog.Builder(this)
                builder.setMessage("您所勾选内容中，只会删除本人创建的文件夹/文件")
                // Only the positive button deletes; the negative button just closes the dialog.
                builder.setPositiveButton("") { _, _ ->
                    deleteFile(listOf(model.uuid!!))
                }
                builder.setNegativeButton(R.string.cancel, null)
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Folder picker result: acts only on RESULT_OK with data, and a missing pid extra
            // throws.
            80 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val pid = data.getStringExtra("pid")!!
                    moveFile(listOf(mFileModel.uuid!!), pid)
                }
            }
        }
    }

    // Runs once the layout is set, so the synthetic views exist here; all toolbar and player setup
    // happens at this point.
    override fun onContentChanged() {
        super.onContentChanged()
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        tv_toolbar_title.setText("")
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        appbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        detail_player.backButton.visibility = View.GONE
        detail_player.titleTextView.visibility = View.GONE
        // 状态监听
        detail_player.onActionListener = object : ActionListener2 {
            override fun onAction(action: String, any: Any?) {
                // The player reports a Boolean, so the app bar appears and hides together with the
                // player's controls.
                if (any as Boolean) {
                    appbar.visibility = View.VISIBLE
                } else {
                    appbar.visibility = View.GONE
                }
            }
        }
        detail_player.setBottomProgressBarDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.player_progress_bottom
            )
        )
        detail_player.fullscreenButton.setOnClickListener {
            //旋转屏幕并切换全屏
            mOrientationUtils.resolveByClick()
            //会触发调用 onCreateOptionsMenu
            invalidateOptionsMenu()
        }
        detail_player.setFitsSystemWindows(true)
        // The true flag makes GSY cache the stream while it plays.
        detail_player.setUp(mFileModel.fileUrl, true, "")

        detail_player.startPlayLogic()
        setBlackStatusBar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own setup.
        isClickIntercept = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_menu_more)
        drawable?.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.color_ffffff
                ), PorterDuff.Mode.SRC_ATOP
            )
        menu.findItem(R.id.action).icon = drawable
        // Shown only when both hold; for example, isMore true but rotated, so isLand is not 0,
        // gives false and hides the action.
        menu.findItem(R.id.action).isVisible = isMore && mOrientationUtils.isLand == 0
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player after the base teardown, then detaches the orientation
        // listener.
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils.releaseListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            FileEditSheetDialog.show(supportFragmentManager, mFileModel, this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Passes lifecycle pauses to the player so playback stops in the background.
        detail_player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player when the activity returns to the foreground.
        detail_player.onVideoResume()
    }

    override fun getLayoutId() = R.layout.activity_play_video


    // Success handler for moves; the emitted value is ignored.
    private object LogConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            ToastKit.show("")
        }
    }

    companion object {
        /**
         * Puts both extras that the lazy fields read; omitting isMore gives false, so the menu
         * action stays hidden.
         */
        fun start(context: Context, fileModel: FileModel, isMore: Boolean = false) {
            val intent = Intent(context, PlayVideoFileActivity::class.java)
            intent.putExtra("fileModel", fileModel)
            intent.putExtra("isMore", isMore)
            context.startActivity(intent)
        }
    }
}
