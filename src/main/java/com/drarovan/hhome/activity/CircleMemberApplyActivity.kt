/*
 * Shows a circle's join applications in a paged list with pull-to-refresh and lets the user pass
 * or refuse the pending ones. onContentChanged registers the binders, connects refresh and
 * load-more to getCircleApplyMember and starts the first load. Each page is written into mItems,
 * the list that backs mAdapter. Passing or refusing sends the item's circleApplyId to the
 * presenter and, on success, rewrites that item's applyFlag so the row is drawn by the result
 * binder. Every request goes through addSubscribe, and doFinally hides the loading indicator after
 * success or error.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.ApplyMemberBinder
import com.drarovan.hhome.binder.ApplyMemberResultBinder
import com.drarovan.hhome.binder.LineBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.ApplyMemberModel
import com.drarovan.hhome.model.ApplyMemberStatus
import com.drarovan.hhome.model.item.LineItem
import com.drarovan.hhome.presenter.CirclePresenter
import kotlinx.android.synthetic.main.activity_circle_member_apply.*

/**
 * 圈子加圈申请
 */
class CircleMemberApplyActivity : BaseActivity() {

    private val mCirclePresenter by lazy { CirclePresenter(this) }

    // The id is nullable because start accepts a null circleId. It is passed unchanged to every
    // page request.
    private val mCircleId by lazy { intent.getStringExtra("circleId") }

    // The adapter is built on this same list instance, so changing it and then calling
    // notifyDataSetChanged is how the screen updates.
    private val mItems by lazy { ArrayList<ApplyMemberModel>() }

    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_member_apply
    }

    override fun onContentChanged() {
        super.onContentChanged()

        tv_toolbar_title.text = "加圈申请"

        // Pending applications get the binder with pass/refuse actions, handled ones the result binder
        mAdapter.register(ApplyMemberModel::class.java)
            .to(
                ApplyMemberBinder(::onAction),
                ApplyMemberResultBinder()
            ).withKotlinClassLinker { _, model ->
                if (model.applyFlag == ApplyMemberStatus.Applying.code) {
                    ApplyMemberBinder::class
                } else {
                    ApplyMemberResultBinder::class
                }
            }
        mAdapter.register(LineItem::class.java, LineBinder())

        recycler_view.adapter = mAdapter
        // Pull-down calls with isRefresh true, so the current items are replaced. Pull-up calls
        // with false, so the next page is appended.
        layout_refresh.setOnRefreshListener { getCircleApplyMember(true) }
        layout_refresh.setOnLoadMoreListener { getCircleApplyMember(false) }
        showLoad()
        getCircleApplyMember()
    }

    // The action strings come from ApplyMemberBinder. Any other string is ignored.
    private fun onAction(action: String, position: Int) {
        when (action) {
            "ACTION_REFUSE" -> refuseApply(position)
            "ACTION_PASS" -> passApply(position)
        }
    }

    private fun passApply(position: Int) {
        showLoad()

        addSubscribe(
            mCirclePresenter.passCircleApply(
                mItems[position].circleApplyId!!
            ).doFinally { hideLoad() }
                .subscribe({
                    // Success is no longer Applying, so the class linker picks
                    // ApplyMemberResultBinder and the row redraws without a reload.
                    mItems[position].applyFlag = ApplyMemberStatus.Success.code
                    mAdapter.notifyDataSetChanged()
                }, {
                    ErrorHandler.handle(it, this)
                })
        )
    }

    private fun refuseApply(position: Int) {
        showLoad()

        addSubscribe(
            mCirclePresenter.refuseCircleApply(
                mItems[position].circleApplyId!!
            ).doFinally { hideLoad() }
                .subscribe({
                    mItems[position].applyFlag = ApplyMemberStatus.Failure.code
                    mAdapter.notifyDataSetChanged()
                }, {
                    ErrorHandler.handle(it, this)
                })
        )
    }

    private fun getCircleApplyMember(isRefresh: Boolean = true) {
        addSubscribe(
            mCirclePresenter.getCircleApplyMembers(
                isRefresh,
                mCircleId
            ).doFinally { hideLoad() }
                .subscribe({
                    // A null records field counts as an empty page.
                    if (isRefresh) mItems.clear()
                    mItems.addAll(it.records ?: arrayListOf())
                    mAdapter.notifyDataSetChanged()
                    layout_refresh.finishRefresh()
                    // If isNext is true, load-more stays available. If not, load-more is disabled
                    // and the no-more-data footer is shown.
                    if (it.isNext) {
                        layout_refresh.setEnableLoadMore(true)
                        layout_refresh.finishLoadMore()
                    } else {
                        layout_refresh.setEnableLoadMore(false)
                        layout_refresh.finishLoadMoreWithNoMoreData()
                    }
                }, {
                    // Both finish calls run with false, so whichever gesture started the request
                    // stops its spinner.
                    layout_refresh.finishLoadMore(false)
                    layout_refresh.finishRefresh(false)
                    ErrorHandler.handle(it, this)
                })
        )
    }

    companion object {
        /**
         * The id is stored under the "circleId" extra, which mCircleId reads back.
         */
        fun start(context: Context, circleId: String?) {
            context.startActivity(Intent(context, CircleMemberApplyActivity::class.java).apply {
                putExtra("circleId", circleId)
            })
        }
    }
}
