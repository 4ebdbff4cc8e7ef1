/*
 * Shows the files in the recycle bin and lets the user select them to delete for good or restore.
 * getRecycle loads the list through UserPresenter, replaces mItems in place and refreshes the
 * adapter, then updateStatus syncs the bottom action bar and the options menu with the edit mode.
 * Selected uuids live in RecycleBinProvider's collection, which this activity reads, fills and
 * clears. Delete and restore both clear that selection on success and reload the list.
 * onContentChanged wires up the views and starts the first load.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.drarovan.hhome.R
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.adapter.RecycleBinProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.UserPresenter

class RecycleBinActivity : BaseActivity() {

    private val mUserPresenter: UserPresenter by lazy { UserPresenter(this) }
    private val mItems by lazy { arrayListOf<FileModel>() }
    /**
     * The adapter wraps mItems itself, so changing mItems and then calling notifyDataSetChanged is
     * how list updates reach the screen.
     */
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mRecycleBinProvider by lazy { RecycleBinProvider() }

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "回收站"
        mAdapter.register(FileModel::class.java, mRecycleBinProvider)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        val itemDecoration = DividerDecoration.Builder(this).padding(16F).color(R.color.color_e8e9ea).build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(itemDecoration)

        findViewById<TextView>(R.id.btn_delete).setOnClickListener { v -> deleteRecycleFile() }
        findViewById<TextView>(R.id.btn_recycle).setOnClickListener { v -> recycleFile() }
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener { getRecycle() }
        // showLoad is paired with the hideLoad in getRecycle's doFinally.
        showLoad()
        getRecycle()
    }

    private fun deleteRecycleFile() {
        val list = mRecycleBinProvider.getSelectedUuids()
        // Returning early here means no request is sent with an empty uuid list.
        if (list.isEmpty()) {
            ToastKit.show("请选择文件")
            return
        }
        showLoad()
        mUserPresenter
            .deleteFiles(list).doFinally { hideLoad() }
            .subscribe({
                // On success the selection is cleared before reloading, so uuids of files that are
                // gone don't stay selected for the next action.
                mRecycleBinProvider.getSelectedUuids().clear()
                getRecycle()
            },{ e -> ErrorHandler.handle(e,this)})
            .also { addSubscribe(it) }
    }

    private fun recycleFile() {
        val list = mRecycleBinProvider.getSelectedUuids()
        if (list.isEmpty()) {
            ToastKit.show("请选择文件")
            return
        }
        showLoad()
        mUserPresenter
            .restoreFiles(list).doFinally { hideLoad() }
            .subscribe({
                mRecycleBinProvider.getSelectedUuids().clear()
                getRecycle()
            },{ e -> ErrorHandler.handle(e,this)} )
            .also { addSubscribe(it) }
    }

    private fun getRecycle() {
        // doFinally runs after success or error. On error mItems keeps its previous contents, so
        // the empty view reflects the last good load.
        mUserPresenter.loadRecycleFiles().doFinally {
            hideLoad()
            if (mItems.isEmpty()) {
                findViewById<TextView>(R.id.layout_empty).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.layout_empty).visibility = View.GONE
            }
        }.subscribe({
            // The list is replaced, not appended, since every load returns the whole recycle bin.
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            //删除完后已经没有数据时，需要主动设置为非编辑模式
            // 否则会出现底部删除、还原按钮永远处于显示状态
            if (mRecycleBinProvider.isEditMode() && mItems.isEmpty()) {
                mRecycleBinProvider.setEditMode(false);
            }
            // This runs after the edit-mode reset above, so the action bar and menu match the new
            // state.
            updateStatus()
            findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()
        },{
            // finishRefresh(false) ends the pull-to-refresh as failed.
            e-> findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
            ErrorHandler.handle(e,this)
        }).also { addSubscribe(it) }
    }

    private fun updateStatus() {
        if (mRecycleBinProvider.isEditMode()) {
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
        }
        // This makes onCreateOptionsMenu run again, so the menu item's visibility and title are
        // evaluated afresh.
        invalidateOptionsMenu()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        // The menu item is hidden when the list is empty.
        menu.findItem(R.id.action).isVisible = mItems.isNotEmpty()
        // One menu item does two jobs: outside edit mode it enters edit mode, and inside edit mode
        // it selects all.
        val title = if (mRecycleBinProvider.isEditMode()) "全选" else "管理"
        menu.findItem(R.id.action).title = title
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            // In this class edit mode is switched off only by getRecycle when the list comes back
            // empty.
            if (!mRecycleBinProvider.isEditMode()) {
                mRecycleBinProvider.setEditMode(true);
                mAdapter.notifyDataSetChanged();
            } else {
                mRecycleBinProvider.getSelectedUuids().clear()
                // Selection is replaced by every item's uuid; for example, 3 items give 3 selected
                // uuids. The `!!` throws if any item has a null uuid.
                mRecycleBinProvider.getSelectedUuids().addAll(mItems.map { m -> m.uuid!! })
                mAdapter.notifyDataSetChanged();
            }
            updateStatus();
            return true;
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recycle_bin
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecycleBinActivity::class.java))
        }
    }
}
