/*
 * Loads the family's files that match a search through FilePresenter and lists them with
 * FileProvider, which reports taps back through onAction. The search type and keyword come from
 * the intent. familyId and keyword must be present, since both are read with !!. A tapped entry
 * opens by kind: folders, pictures and videos each have their own screen, and anything else goes
 * to the download screen.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FileProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter

/** The family's files found by a search: by name (type 1), stage (2) or member (3); [keyword] the text, stage id or nickname. */
class SearchResultActivity : BaseActivity(), ActionListener {
    private val mFilePresenter by lazy { FilePresenter(this) }
    private val mFamilyId by lazy { intent.getStringExtra("familyId")!! }
    private val mItems by lazy { ArrayList<FileModel>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId() = R.layout.activity_search_result

    override fun onContentChanged() {
        super.onContentChanged()
        // A display name, when given, replaces the raw keyword as the title, e.g. a stage or
        // member name for types 2 and 3, whose keyword is an id.
        findViewById<TextView>(R.id.tv_toolbar_title).text = intent.getStringExtra("name") ?: intent.getStringExtra("keyword")
        mAdapter.register(FileModel::class.java, FileProvider(this, this))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        showLoad()
        // Type defaults to 1, search by name.
        addSubscribe(mFilePresenter.searchFiles(mFamilyId, intent.getIntExtra("type", 1), intent.getStringExtra("keyword")!!)
            .doFinally {
                hideLoad()
                // Runs after the list is filled, and also after an error, so the empty view shows
                // whenever no items are held.
                findViewById<View>(R.id.layout_empty).visibility = if (mItems.isEmpty()) View.VISIBLE else View.GONE
            }
            .subscribe({
                mItems.clear()
                mItems.addAll(it)
                mAdapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) }))
    }

    override fun onAction(action: String, position: Int, any: Any?) {
        val model = any as FileModel
        // Order matters: type 1 marks a folder and wins over fileType. Then fileType 1 is a
        // picture and 2 a video; any other fileType goes to download.
        when {
            model.type == 1 -> SubFolderActivity.start(this, mFamilyId, model.uuid, model.formFileName)
            // Only the tapped picture is passed, not the other results.
            model.fileType == 1 -> PictureFileActivity.start(this, arrayListOf(model))
            model.fileType == 2 -> PlayVideoFileActivity.start(this, model, true)
            else -> FileDownloadActivity.start(this, model, true)
        }
    }

    companion object {
        fun start(context: Context, familyId: String, type: Int, keyword: String, name: String? = null) {
            context.startActivity(Intent(context, SearchResultActivity::class.java)
                .putExtra("familyId", familyId)
                .putExtra("type", type)
                .putExtra("keyword", keyword)
                .putExtra("name", name))
        }
    }
}
