/*
 * Shows search results for one family and keyword set, in a mode picked by the "type" extra: a
 * single-page file search, a paged file-by-member search, or a paged timeline search. start packs
 * the family id, keywords and mode into the Intent, which the lazy fields read back.
 * onContentChanged registers row binders, wires pull-to-refresh and load-more to loadData, then
 * runs the first load. Each search subscribes to FilePresenter, replaces or appends rows in the
 * shared mItems list behind the adapter, and updates the refresh layout's footer state. File row
 * clicks return through onAction, which opens a screen chosen by the file's type fields.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.ui.DividerDecoration
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FileProvider
import com.drarovan.hhome.binder.TimelineProvider2
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.presenter.FilePresenter
import kotlinx.android.synthetic.main.activity_search_more.*

class SearchMoreActivity : BaseActivity(), ActionListener {
    
    private val mFilePresenter by lazy { FilePresenter(this) }
    
    private val mFamilyId by lazy { intent.getStringExtra("familyId") }
    private val mKeywords by lazy { intent.getStringExtra("keywords") }
    // Defaults to TYPE_FILE when the extra is absent; any value other than TYPE_FILE or
    // TYPE_FILE_MEMBER falls through to the timeline branch in loadData.
    private val mType: Int by lazy { intent.getIntExtra("type", TYPE_FILE) }
    
    // The adapter holds this same list, so searches mutate it in place and then call
    // notifyDataSetChanged.
    private val mItems by lazy { arrayListOf<Any>() }
    // Both arguments are this activity, which as an ActionListener handles the
    // "FileProvider.CLICK" action in onAction.
    private val mFileProvider by lazy { FileProvider(this, this) }
    private val mMultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }
    
    companion object {
        const val TYPE_FILE = 1
        const val TYPE_TIMELINE = 2
        const val TYPE_FILE_MEMBER = 3
        
        /**
         * The extra keys here must match the ones the lazy fields read.
         */
        fun start(context: Context, familyId: String, keywords: String, type: Int) {
            val intent = Intent(context, SearchMoreActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("type", type)
            intent.putExtra("keywords", keywords)
            context.startActivity(intent)
        }
    }
    
    override fun getLayoutId() = R.layout.activity_search_more
    
    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "搜索结果"
        
        mMultiTypeAdapter.register(FileModel::class.java, mFileProvider)
        mMultiTypeAdapter.register(TimelineModel::class.java, TimelineProvider2())
        recycler_view.adapter = mMultiTypeAdapter
        
        // Refresh uses the default isRefresh = true, so the list is replaced; load-more passes
        // false so the paged searches append.
        layout_refresh.setOnRefreshListener { loadData() }
        layout_refresh.setOnLoadMoreListener { loadData(false) }
        
        // The loading view shown here is hidden by doFinally in whichever search runs, on success
        // or error.
        showLoad()
        loadData()
    }
    
    private fun loadData(isRefresh: Boolean = true) {
        // Add the divider only once; this runs again on every refresh and load-more
        val needsDecoration = recycler_view.itemDecorationCount == 0
        if (mType == TYPE_FILE) {
            // File mode fetches only page 1, so load-more is turned off.
            layout_refresh.setEnableLoadMore(false)
            mFileProvider.setKeywords(mKeywords)
            if (needsDecoration) {
                val decoration = DividerDecoration.Builder(this).padding(16f).color(R.color.color_d8d8d8).height(0.5f).build()
                recycler_view.addItemDecoration(decoration)
            }
            searchFile()
        } else if (mType == TYPE_FILE_MEMBER) {
            mFileProvider.setKeywords(mKeywords)
            if (needsDecoration) {
                val decoration = DividerDecoration.Builder(this).padding(16f).color(R.color.color_d8d8d8).height(0.5f).build()
                recycler_view.addItemDecoration(decoration)
            }
            searchFileByMember(isRefresh)
        } else {
            if (needsDecoration) {
                // Timeline rows get a thicker 1f divider in a lighter color than the 0.5f file
                // dividers.
                val decoration = DividerDecoration.Builder(this).padding(16f).color(R.color.color_f8f8f8).height(1f).build()
                recycler_view.addItemDecoration(decoration)
            }
            searchTimeline(isRefresh)
        }
    }
    
    private fun searchFile() {
        // The page is fixed at 1 and results always replace the list; a null keyword is sent as an
        // empty string.
        val subscribe = mFilePresenter.searchFiles(mFamilyId, 1, mKeywords ?: "")
                .doFinally(::hideLoad)
                .subscribe({
                    mItems.clear()
                    mItems.addAll(it)
                    mMultiTypeAdapter.notifyDataSetChanged()
                    // Clears any no-more-data footer state before the refresh indicator stops.
                    layout_refresh.setNoMoreData(false)
                    layout_refresh.finishRefresh()
                }, {
                    layout_refresh.finishRefresh(false)
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(subscribe)
    }
    
    private fun searchFileByMember(isRefresh: Boolean) {
        // The isRefresh flag goes to the presenter together with the query.
        val subscribe = mFilePresenter.searchFilesByMember(isRefresh, mFamilyId, mKeywords ?: "")
                .doFinally { hideLoad() }
                .subscribe({
                    // On load-more (isRefresh false), the new records are appended after the
                    // existing rows.
                    if (isRefresh) {
                        mItems.clear()
                    }
                    // A null records list is treated as an empty page.
                    mItems.addAll(it.records ?: arrayListOf())
                    mMultiTypeAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    // isNext sets the footer. With isNext false, load-more is closed with no more
                    // data. A later successful refresh with isNext true reopens it through
                    // setNoMoreData(false).
                    if (it.isNext) {
                        layout_refresh.setNoMoreData(false)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.setNoMoreData(true)
                    }
                }, {
                    // Both indicators are stopped as failed, because the error path cannot tell
                    // whether a refresh or a load-more was running.
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(subscribe)
    }
    
    private fun searchTimeline(isRefresh: Boolean = true) {
        val subscribe = mFilePresenter.searchTimelines(isRefresh, mFamilyId, mKeywords ?: "")
                .doFinally(::hideLoad)
                .subscribe({
                    // Same append-or-replace rule as the member search.
                    if (isRefresh) {
                        mItems.clear()
                    }
                    mItems.addAll(it.records ?: arrayListOf())
                    mMultiTypeAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    if (it.isNext) {
                        layout_refresh.setNoMoreData(false)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.setNoMoreData(true)
                    }
                }, {
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(subscribe)
    }

    override fun onAction(action: String, position: Int, any: Any?) {
        when (action) {
            "FileProvider.CLICK" -> {
                // The cast assumes every "FileProvider.CLICK" carries a FileModel.
                val model = any as FileModel
                // type 1 opens the folder view. For type 2, fileType 1 opens PictureFileActivity
                // with a one-item list, fileType 2 plays the video, and any other fileType goes to
                // the download screen. Other type values do nothing.
                if (model.type == 1) {
                    SubFolderActivity.start(this, mFamilyId, model.uuid, model.formFileName)
                } else if (model.type == 2) {
                    if (model.fileType == 1) {
                        PictureFileActivity.start(this, arrayListOf(model))
                    } else if (model.fileType == 2) {
                        PlayVideoFileActivity.start(this, model)
                    } else {
                        FileDownloadActivity.start(this, model, true)
                    }
                }
            }
        }
    }
}
