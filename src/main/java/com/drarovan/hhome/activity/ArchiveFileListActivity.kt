/*
 * Shows a family's archive file list with pull-to-refresh and paging, and an edit mode for acting
 * on selected files. FilePresenter fetches pages into mItems, the list behind mMultiTypeAdapter.
 * FileProvider renders each row and holds the edit flag and the selection, which drive the bottom
 * action bar and the options menu. Every change of edit state goes through setEdit, which sets the
 * flag, recomputes the bottom bar, then rebuilds the menu. Rename, move and delete call the
 * presenter and then patch or reload mItems.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.arialyy.aria.core.Aria
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FileProvider
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.BundleAssetReader
import kotlinx.android.synthetic.main.activity_archive_file.*
import javax.inject.Inject

class ArchiveFileListActivity : BaseActivity(), ActionListener {
    @Inject
    lateinit var mUserStore: UserStore

    private val mFilePresenter by lazy {
        FilePresenter(this)
    }

    /**
     * Read once from the launching intent; a missing "type" extra falls back to TYPE_RECENTLY.
     */
    private val mType by lazy {
        intent.getIntExtra("type", TYPE_RECENTLY)
    }

    /**
     * The force-unwrap throws on first access if the intent has no "familyId"; start always
     * supplies it.
     */
    private val mFamilyId by lazy {
        intent.getStringExtra("familyId")!!
    }

    private val mUserId by lazy {
        intent.getStringExtra("userId")!!
    }

    /**
     * Shared by the adapter, the paging callback and the rename/delete handlers, so it is mutated
     * in place and never reassigned.
     */
    private val mItems by lazy {
        ArrayList<FileModel>()
    }

    private val mMultiTypeAdapter by lazy {
        MultiTypeAdapter(mItems)
    }

    /**
     * The activity is passed twice; the second argument is the ActionListener that receives row
     * clicks in onAction.
     */
    private val mFileProvider: FileProvider by lazy {
        FileProvider(this, this)
    }

    /**
     * Runs after the layout is set, so every view setup lives here, ending with the first page
     * load.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        // Only TYPE_OTHER gets a toolbar title.
        tv_toolbar_title.text = if (mType == TYPE_OTHER) "其他文件列表" else ""
        mMultiTypeAdapter.register(FileModel::class.java, mFileProvider)
        recycler_view.adapter = mMultiTypeAdapter
        val itemDecoration = DividerDecoration.Builder(this)
                .padding(16f)
                .color(R.color.color_f8f8f8)
                .height(0.5f)
                .build()
        recycler_view.addItemDecoration(itemDecoration)
        // Refresh reloads from the first page; load-more appends the next page.
        layout_refresh.setOnRefreshListener {
            getFileCompleteList(true)
        }
        layout_refresh.setOnLoadMoreListener {
            getFileCompleteList(false)
        }
        btn_rename.setOnClickListener {
            // Rename reads the first selected id; the button is only enabled when exactly one item
            // is selected.
            val b = mFileProvider.selectIdList[0]
            InputDialog.show(this, object : ActionListener2 {
                override fun onAction(action: String, any: Any?) {
                    val s1 = any as String
                    renameFile(b, s1)
                }
            }, "", "")
            // The dialogs do not block, so edit mode is left as soon as the dialog is shown, not
            // when it is confirmed.
            setEdit(false)
        }
        btn_move.setOnClickListener {
            SelectFolderActivity.start(this, mFamilyId, selectFolderIds = mFileProvider.selectIdList)
            setEdit(false)
        }
        btn_delete.setOnClickListener {
            // A copy is taken so the ids passed to deleteFile stay fixed while the dialog is open
            // and edit mode is torn down.
            val b = ArrayList<String>()
            b.addAll(mFileProvider.selectIdList)
            AlertDialog.Builder(this)
                    .setMessage("您所勾选内容中，只会删除本人创建的文件夹/文件")
                    .setPositiveButton("") { _, _ ->
                        deleteFile(b)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
            setEdit(false)
        }
        btn_detail.setOnClickListener {
            FileDetailActivity.start(this, mFileProvider.selectList[0])
            setEdit(false)
        }
        btn_download.setOnClickListener {
            mFileProvider.selectList.forEach {
                // The local path is built from the current user id, or "0" when no user is stored,
                // the family id and the file's own path and name.
                val d2 = BundleAssetReader.getFilePath(mUserStore.getUser()?.id
                        ?: "0", mFamilyId, it.filePath, it.formFileName)
                it.ylUserId = mUserStore.getUser()?.id
                // Each selected file becomes one Aria download task; the model, stamped with the
                // current user id, is stored as JSON in the extend field so the task carries the
                // file's metadata.
                Aria.download(this)
                        .load(it.fileUrl)
                        .setExtendField(Gson().toJson(it))
                        .setFilePath(d2)
                        .ignoreFilePathOccupy()
                        .create()
            }
            ToastKit.show("已添加到下载列表")
            setEdit(false)
        }
        // ClickKit.onClick is used here instead of a plain listener.
        ClickKit.onClick(btn_member) {
            AssociatesActivity.start(this, mFamilyId, mFileProvider.selectList)
            setEdit(false)
        }
        btn_more.setOnClickListener {
            // Options are added only for enabled buttons, so the sheet's position indexes this
            // list, not a fixed menu.
            val b = ArrayList<String>()
            if (btn_move.isEnabled) {
                b.add("")
            }
            if (btn_rename.isEnabled) {
                b.add("")
            }
            if (btn_detail.isEnabled) {
                b.add("")
            }
            ActionSheet.show(supportFragmentManager, b) { position ->
                val s1 = b[position]
                // the chosen option is matched by its label
                when (s1.hashCode()) {
                    989197 -> if (s1 == "") {
                        SelectFolderActivity.start(this, mFamilyId, selectFolderIds =
                        ArrayList(mFileProvider.selectList.map { it.uuid!! }))
                        setEdit(false)
                    }
                    36561341 -> if (s1 == "") {
                        val uuid = mFileProvider.selectList[0].uuid!!
                        InputDialog.show(this, object : ActionListener2 {
                            override fun onAction(action: String, any: Any?) {
                                val s3 = any as String
                                renameFile(uuid, s3)
                            }
                        }, "", "")
                        setEdit(false)
                    }
                    1135007 -> if (s1 == "") {
                        FileDetailActivity.start(this, mFileProvider.selectList[0])
                        setEdit(false)
                    }
                }
            }
        }
        // The loading indicator is hidden by doFinally in getFileCompleteList.
        showLoad()
        getFileCompleteList(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mUserStore is assigned before any base-class
        // setup.
        component().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun getFileCompleteList(isRefresh: Boolean) {
        val disposable = mFilePresenter.getFileList(isRefresh, mFamilyId, mType, mUserId)
                .doFinally {
                    hideLoad()
                }
                .subscribe({ data ->
                    if (isRefresh) {
                        // A refresh replaces the list; a load-more appends. A null records field
                        // adds nothing but still finishes the gesture.
                        mItems.clear()
                    }
                    mItems.addAll(data.records ?: ArrayList())
                    mMultiTypeAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    // isNext decides whether load-more stays available; when false the footer
                    // shows the no-more-data state.
                    if (data.isNext) {
                        layout_refresh.setNoMoreData(false)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.setNoMoreData(true)
                    }
                }, {
                    // The callback does not know which gesture started the request, so both are
                    // finished as failed.
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    /**
     * Inflated again after each invalidateOptionsMenu: outside edit mode the edit/download menu,
     * inside it a single action item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        if (!mFileProvider.isEdit) {
            menuInflater.inflate(R.menu.menu_archive_edit, menu)
        } else {
            menuInflater.inflate(R.menu.menu_action, menu)
            val item = menu.findItem(R.id.action)
            item.title = ""
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action item and the edit item both toggle edit mode.
            R.id.action -> {
                setEdit(!mFileProvider.isEdit)
            }
            R.id.edit -> {
                setEdit(!mFileProvider.isEdit)
            }
            R.id.download -> {
                DownloadActivity.start(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setEdit(isEdit: Boolean) {
        mFileProvider.isEdit = isEdit
        updateBottom()
        invalidateOptionsMenu()
    }

    /**
     * Recomputes every bottom button from the current selection. Rename and detail need exactly
     * one item; move and associates need every item created by the current user; download and
     * detail exclude type 1; delete is blocked by any type 2 item created by someone else.
     * Example: two type 0 files both created by the user enable move, download, delete, associates
     * and more, but not rename or detail.
     */
    private fun updateBottom() {
        val isEdit = mFileProvider.isEdit
        ll_bottom.visibility = if (isEdit) View.VISIBLE else View.GONE
        val select = mFileProvider.selectList
        isEnable(btn_rename, select.size == 1 && select.any {
            it.createUserId == mUserStore.getUser()?.id
        })
        isEnable(btn_move, select.isNotEmpty() && select.all {
            it.createUserId == mUserStore.getUser()?.id
        })
        isEnable(btn_detail, select.size == 1 && select.none {
            it.type == 1
        })
        isEnable(btn_download, select.isNotEmpty() && select.none {
            it.type == 1
        })
        isEnable(btn_delete, select.isNotEmpty() && select.none {
            it.type == 2 && it.createUserId != mUserStore.getUser()?.id
        })
        isEnable(btn_member, select.isNotEmpty() && select.all {
            it.createUserId == mUserStore.getUser()?.id
        })
        // More is evaluated after the buttons it summarises, since it reads their enabled state.
        isEnable(btn_more, btn_rename.isEnabled || btn_move.isEnabled || btn_detail.isEnabled)
    }

    private fun isEnable(view: TextView, enable: Boolean) {
        view.isEnabled = enable
        // Disabled buttons stay visible but dimmed to 30% opacity.
        view.alpha = if (enable) 1f else 0.3f
    }

    private fun deleteFile(ids: List<String>) {
        showLoad()
        val disposable = mFilePresenter.deleteFiles(mFamilyId, ids)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    // On success only the deleted rows are dropped locally, without reloading; the
                    // selection is then cleared and the bar recomputed so the buttons disable.
                    mItems.removeAll { it.uuid in ids }
                    mFileProvider.selectIdList.clear()
                    mFileProvider.selectList.clear()
                    mMultiTypeAdapter.notifyDataSetChanged()
                    updateBottom()
                }, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    private fun moveFile(ids: List<String>, pid: String) {
        showLoad()
        val disposable = mFilePresenter.moveFiles(mFamilyId, ids, pid)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("")
                    // After a move the list is reloaded from the first page, not patched locally.
                    getFileCompleteList(true)
                }, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    private fun renameFile(uuid: String, name: String) {
        showLoad()
        val disposable = mFilePresenter.renameFile(mFamilyId, name, uuid)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    // The new name is written into the matching item in place and the whole list
                    // is redrawn.
                    mItems.forEachIndexed { index, fileModel ->
                        if (fileModel.uuid == uuid) {
                            mItems[index].fileName = name
                            mMultiTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 80 is handled: the ids under "selectFolderIds" in the returned bundle
        // are moved into the folder given by "pid". The pid force-unwrap throws if the result
        // lacks it.
        if (requestCode == 80 && resultCode == Activity.RESULT_OK && data != null) {
            val pid = data.getStringExtra("pid")!!
            val bundle = data.getBundleExtra("bundle")
            val selectFolderIds = bundle?.getStringArrayList("selectFolderIds") ?: ArrayList()
            moveFile(selectFolderIds, pid)
        }
    }

    override fun onAction(action: String, position: Int, any: Any?) {
        when (action) {
            "FileProvider.CLICK" -> {
                // In edit mode a row click only recomputes the bottom bar from the provider's
                // selection; otherwise it opens the file by fileType, with anything other than 1
                // or 2 going to the download screen.
                if (mFileProvider.isEdit) {
                    updateBottom()
                } else {
                    (any as FileModel).apply {
                        when (fileType) {
                            1 -> {//图片
                                PictureFileActivity.start(this@ArchiveFileListActivity, arrayListOf(this))
                            }
                            2 -> {//视频
                                PlayVideoFileActivity.start(this@ArchiveFileListActivity, this, true)
                            }
                            else -> {
                                FileDownloadActivity.start(this@ArchiveFileListActivity, this, true)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TYPE_RECENTLY = 1
        const val TYPE_OTHER = 4

        /**
         * Puts the three extras that the lazy properties read; familyId and userId are non-null
         * here, which the force-unwraps depend on.
         */
        fun start(context: Context, type: Int, familyId: String, userId: String) {
            val intent = Intent(context, ArchiveFileListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("familyId", familyId)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_archive_file
}
