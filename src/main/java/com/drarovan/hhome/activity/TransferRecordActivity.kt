/*
 * Shows a pull-to-refresh list of file transfer records fetched through UserPresenter.
 * onContentChanged sets up the title, adapter, divider and refresh listener, then starts the first
 * load. getFileTransfer replaces the list contents on success and toggles the empty view once the
 * request ends.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.FileItemViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.UserPresenter
import kotlinx.android.synthetic.main.activity_transfer_record.*

/**
 *     desc   : 传输记录
 */
class TransferRecordActivity : BaseActivity() {

    companion object {

        /**
         *  传输记录
         */
        fun start(context: Context) {
            val intent = Intent(context, TransferRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mUserPresenter : UserPresenter by lazy { UserPresenter(this) }

    // The adapter wraps this same list, so it is changed in place and then the adapter is
    // notified.
    private val mItems : ArrayList<FileModel> by lazy {ArrayList<FileModel>()}
    private val mMultiTypeAdapter : MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.setText(R.string.upload_record)
        mMultiTypeAdapter.register(FileModel::class.java, FileItemViewBinder())
        recycler_view.adapter = mMultiTypeAdapter

        val divider = DividerDecoration.Builder(this).color(R.color.color_f2f3f4).build()
        recycler_view.addItemDecoration(divider)

        // Only pull-to-refresh is enabled, with no paging, so each refresh reloads the whole list.
        layout_refresh.setEnableLoadMore(false)
        layout_refresh.setOnRefreshListener { getFileTransfer() }

        showLoad()
        getFileTransfer()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_record
    }

    private fun getFileTransfer() {
        addSubscribe(mUserPresenter.getFileTransfer()
            .doFinally {
                hideLoad()
                // Show the empty view when there are no records
                if (mItems.isEmpty()) {
                    layout_empty.visibility = View.VISIBLE
                } else {
                    layout_empty.visibility = View.GONE
                }
            }
            .subscribe({ fileList ->
            mItems.clear()
            mItems.addAll(fileList)
            mMultiTypeAdapter.notifyDataSetChanged()
            layout_refresh.finishRefresh()
        }, {
            // Passing false ends the refresh as failed.
            layout_refresh.finishRefresh(false)
            ErrorHandler.handle(it, this) }))
    }
}
