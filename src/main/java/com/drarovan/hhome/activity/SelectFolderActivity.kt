/*
 * Lets the user walk a family's folder tree, one activity per level, and return the current
 * level's pid as the chosen destination. Each level loads the list for its pid, filters it and
 * shows it through a MultiTypeAdapter. Tapping an entry starts another instance for that entry
 * with the same type and excluded ids. When a deeper level returns RESULT_OK, each level above
 * passes the same Intent up and finishes, so the first caller gets a single result.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FileProvider
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.store.FamilyRepository
import kotlinx.android.synthetic.main.activity_select_folder.*

/**
 * 选择文件夹
 */
class SelectFolderActivity : BaseActivity(), ActionListener {
    companion object {

        /**
         * pid defaults to "0" for the first level. It starts for a result with REQUEST_CODE so
         * that onActivityResult can pass results up the chain.
         */
        fun start(
            activity: Activity,
            familyId: String,
            folderName: String? = null,
            pid: String? = "0",
            type:Int = TYPE_MOVE,
            selectFolderIds: java.util.ArrayList<String>? = null
        ) {
            val bundle = Bundle()
            // The id list travels inside a nested Bundle under "bundle". selectedFolderIds reads
            // it back from there, and the result Intent carries it the same way.
            bundle.putStringArrayList("selectFolderIds",selectFolderIds)

            val intent = Intent(activity, SelectFolderActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("pid", pid)
            intent.putExtra("folderName", folderName)
            intent.putExtra("type", type)
            intent.putExtra("bundle",bundle)
            activity.startActivityForResult(intent,REQUEST_CODE)
        }

        const val TYPE_MOVE = 1
        const val TYPE_SELECT = 2
        const val TYPE_UPLOAD = 3
        const val REQUEST_CODE = 80
    }

    private val familyId by lazy { intent.getStringExtra("familyId") }
    private val pid by lazy { intent.getStringExtra("pid") }
    private val folderName by lazy { intent.getStringExtra("folderName") }
    private val type by lazy { intent.getIntExtra("type",TYPE_MOVE) }
    // Uses the passed folderName when there is one. Otherwise it uses the name of the family whose
    // id matches, and it is null if neither exists.
    private val familyName by lazy {
        folderName?: FamilyRepository.getFamilies().firstOrNull {
            it.id == familyId
        }?.familyName
    }
    private val filePresenter by lazy { FilePresenter(this) }

    private val items by lazy { ArrayList<Any>() }
    private val multiTypeAdapter by lazy { MultiTypeAdapter(items) }
    private val fileProvider by lazy { FileProvider(this,this) }

    // A missing bundle or list becomes an empty list, so the filter and the result never see null.
    private val selectedFolderIds by lazy { intent.getBundleExtra("bundle")?.getStringArrayList("selectFolderIds") ?: ArrayList() }

    override fun getLayoutId() = R.layout.activity_select_folder

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        super.onCreate(savedInstanceState)
    }

    // Runs after the content view is set, so the synthetic view references resolve here.
    override fun onContentChanged() {
        super.onContentChanged()

        // Any type other than SELECT or UPLOAD, including MOVE, gets the move labels.
        if (type == TYPE_SELECT){
            tv_toolbar_title.text = "选择位置"
            btn_action.setText(R.string.select_current_folder)
        }else if (type == TYPE_UPLOAD){
            tv_toolbar_title.text = "选择位置"
            btn_action.setText(R.string.upload)
        }else{
            tv_toolbar_title.text = "选择文件夹"
            btn_action.setText(R.string.move)
        }

        tv_target_folder.text = "（当前选择：${familyName}）"

        multiTypeAdapter.register(FileModel::class.java,fileProvider)
        recycler_view.adapter = multiTypeAdapter

        btn_create_folder.setOnClickListener {
            InputDialog.show(this,object : ActionListener2{
                override fun onAction(action: String, data: Any?) {
                    // The cast assumes the dialog always passes a String as data.
                    val name = data as String
                    createFolder(name)
                }
            },"创建文件夹","请输入文件夹名")
        }

        // Returns this level's pid and name as the pick, with the excluded ids passed back
        // unchanged.
        btn_action.setOnClickListener {
            Intent().apply {
                val bundle = Bundle()
                bundle.putStringArrayList("selectFolderIds", selectedFolderIds)

                putExtra("bundle",bundle)

                putExtra("pid",pid)
                putExtra("targetFolder",familyName)
                setResult(Activity.RESULT_OK,this)
                finish()
            }
        }

        getFileList()
    }

    override fun onAction(action: String, position: Int, data: Any?) {
        when (action) {
            "FileProvider.CLICK" -> {
                val fileModel = data as FileModel
                // Reuses this level's type and excluded ids, so every level in the chain behaves
                // the same.
                start(this,familyId,fileModel.formFileName,fileModel.uuid,type,selectedFolderIds)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the deeper level's result Intent up unchanged and closes this level. Cancelled or
        // empty results leave the user at this level.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null){
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }

    // 创建文件夹
    private fun createFolder(name: String) {
        showLoad()
        addSubscribe(
            filePresenter.createFolder(familyId, name, pid)
                .doFinally { hideLoad() }
                .subscribe({
                    ToastKit.show("创建文件夹成功")
                    // Reloads the list so the new folder appears.
                    getFileList()
                }, { ErrorHandler.handle(it,this) })
        )
    }

    // 获取文件列表
    private fun getFileList() {
        showLoad()
        addSubscribe(
            filePresenter.getFileList(familyId, pid)
                .doFinally {
                    hideLoad()
                    if (items.isEmpty()) {
                        layout_empty.visibility = View.VISIBLE
                    } else {
                        layout_empty.visibility = View.GONE
                    }
                }
                .subscribe({
                    items.clear()
                    items.addAll(it.filter { fileModel ->
                        fileModel.type == 1 && !selectedFolderIds.contains(fileModel.uuid)
                    })
                    multiTypeAdapter.notifyDataSetChanged()
                }, { ErrorHandler.handle(it,this) })
        )
    }
}
