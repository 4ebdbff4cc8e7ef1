/*
 * Shows one family's marriage groups in a list and lets the user rename a group. The family id
 * comes in through the intent extra that start sets. onContentChanged wires the adapter and starts
 * the first load. A row's modify tap opens an editor, and the edited name comes back through
 * onActivityResult and goes to the presenter, after which the whole list is fetched again.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.MarriageGroupModel
import com.drarovan.hhome.binder.MarriageGroupViewBinder
import com.drarovan.hhome.presenter.FamilyPresenter
import io.reactivex.disposables.Disposable

class MarriageGroupEditActivity : BaseActivity() {


    /**
     * Read lazily on first use, so it is null if the activity was launched without the familyId
     * extra.
     */
    private val mFamilyId by lazy { intent.getStringExtra("familyId") }

    private val mFamilyPresenter: FamilyPresenter by lazy { FamilyPresenter(this) }

    /**
     * Shared with mAdapter and changed in place, so the adapter always sees the same list
     * instance.
     */
    private val mItems: ArrayList<MarriageGroupModel> by lazy { arrayListOf<MarriageGroupModel>() }

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int = R.layout.activity_marriage_group_edit

    /**
     * doFinally hides the loading view on both success and error. A success replaces the contents
     * wholesale: for example, 3 old groups and 2 fetched ones leave exactly 2 rows.
     */
    private fun getMarriageGroup() {
        showLoad()
        val subscribe: Disposable =
            mFamilyPresenter.getMarriageGroups(mFamilyId).doFinally { hideLoad() }
                .subscribe({
                    mItems.clear()
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }, { ErrorHandler.handle(it, this) })

        addSubscribe(subscribe)
    }

    /**
     * Tags the editor launch with the row position so the result handler can tell which group to
     * rename.
     */
    private fun onModifyMethod(position: Int) {
        val marriageGroupModel: MarriageGroupModel = mItems.get(position)

        EditContentActivity.start(
            this, 1,
            "", 5,
            marriageGroupModel.groupName
        ) {
            putExtra("position", position)
        }
    }

    /**
     * A successful rename reloads every group instead of patching one row. A failure leaves the
     * list as it was.
     */
    private fun updateMarriageGroupName(position: Int, groupName: String?) {
        val marriageGroupModel: MarriageGroupModel = mItems.get(position)

        showLoad()
        val updateGroupSubscribe: Disposable =
            mFamilyPresenter.updateGroupName(mFamilyId, marriageGroupModel.groupId, groupName)
                .doFinally { hideLoad() }
                .subscribe({
                    //修改成功，重新请求数据
                    getMarriageGroup()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(updateGroupSubscribe)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_NAME && resultCode == Activity.RESULT_OK && data != null) {
            val content: String? = data.getStringExtra("content")
            // A result without a position extra falls back to 0 and renames the first group.
            val position: Int = data.getIntExtra("position", 0)

            updateMarriageGroupName(position, content)
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<TextView>(R.id.tv_toolbar_title).text = ""

        // The binder is registered before the adapter is attached and before the load fills
        // mItems, so MarriageGroupModel rows have a binder when they arrive.
        val marriageGroupViewBinder = MarriageGroupViewBinder()
        marriageGroupViewBinder.setOnModifyListener { onModifyMethod(it) }
        mAdapter.register(MarriageGroupModel::class.java, marriageGroupViewBinder)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter


        getMarriageGroup()
    }


    companion object {
        /**
         * Only results carrying this request code are handled in onActivityResult.
         */
        private const val REQUEST_EDIT_NAME: Int = 1

        fun start(context: Context, familyId: String) {
            val intent = Intent(context, MarriageGroupEditActivity::class.java)
            intent.putExtra("familyId", familyId)
            context.startActivity(intent)
        }
    }
}
