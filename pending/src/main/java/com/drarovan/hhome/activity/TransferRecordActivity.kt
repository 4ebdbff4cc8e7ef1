package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.g.d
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

    private val mItems : ArrayList<FileModel> by lazy {ArrayList<FileModel>()}
    // The adapter is backed by mItems itself, so the list shows whatever mItems holds once the
    // adapter is notified.
    private val mMultiTypeAdapter : MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    // onContentChanged runs after the layout is set, so the synthetic view references below are
    // already available.
    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.setText(R.string.upload_record)
        // The binder is registered before any FileModel reaches the adapter; MultiTypeAdapter
        // cannot bind an unregistered type.
        mMultiTypeAdapter.register(FileModel::class.java, FileItemViewBinder())
        recycler_view.adapter = mMultiTypeAdapter

        val divider = d.a(this).m().b(R.color.color_f2f3f4).a()
        recycler_view.addItemDecoration(divider)

        layout_refresh.s0(false)
        layout_refresh.X { getFileTransfer() }

        showLoad()
        getFileTransfer()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_record
    }

    private fun getFileTransfer() {
        addSubscribe(mUserPresenter.getFileTransfer()
            .a2 {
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
            // mItems was cleared first, so each refresh replaces the records instead of appending
            // duplicates.
            mItems.addAll(fileList)
            mMultiTypeAdapter.notifyDataSetChanged()
            layout_refresh.P()
        }, {
            layout_refresh.l(false)
            ErrorHandler.handle(it, this) }))
    }
}
