/*
 * Shows a list of circle types and lets the user join or leave each one. onContentChanged
 * registers a binder whose click callback is select, sets up the adapter and spacing, then loads
 * the list through the presenter. Join and leave requests go through the same presenter, flip
 * adminFlag on the clicked item and refresh the adapter. Every request shows a loading indicator,
 * hides it in doFinally, and hands its subscription to addSubscribe.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleTypeBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleTypeModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinType
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.utils.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_circle_type.*
import org.greenrobot.eventbus.EventBus

class CircleTypeActivity : BaseActivity() {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CircleTypeActivity::class.java))
        }
    }

    private val mCirclePresenter: CirclePresenter by lazy { CirclePresenter(this) }
    private val mItems: ArrayList<CircleTypeModel> by lazy { ArrayList<CircleTypeModel>() }
    /**
     * The adapter wraps mItems itself, so the list must be changed in place and then notified, not
     * replaced.
     */
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_type
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "分类"
        // The binder gets a reference to select, so a click in a row comes back here with that
        // row's adapter position.
        mAdapter.register(CircleTypeModel::class.java, CircleTypeBinder(::select))

        recycler_view.adapter = mAdapter
        // The 20dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        recycler_view.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(this, 20f).toInt(), 3))
        ClickKit.onClick(btn_all_circle) {
            CircleAllListActivity.start(this)
        }
        getCircleType()
    }

    // Joins the circle type at the given position, or leaves it when already joined
    private fun select(position: Int) {
        val circleType = this.mItems[position]
        if (circleType.adminFlag == JoinType.Joined.code)
            // A null circleTypeId throws here, before any request is sent.
            deleteCircleType(position, circleType.circleTypeId!!)
        else
            addCircleType(position, circleType.circleTypeId!!)
    }

    private fun getCircleType() {
        showLoad()
        val sub = mCirclePresenter
                .getCircleTypeList()
                .doFinally { hideLoad() }
                .subscribe(
                        {
                            // Clearing and refilling keeps the same list instance the adapter
                            // holds, so a reload replaces all rows, not appends.
                            mItems.clear()
                            mItems.addAll(it)
                            mAdapter.notifyDataSetChanged()
                        },
                        {
                            ErrorHandler.handle(it, this)
                        }
                )
        addSubscribe(sub)
    }


    private fun addCircleType(position: Int, circleTypeId: String) {
        showLoad()
        val sub = mCirclePresenter
                .addCircleType(listOf(circleTypeId))
                .doFinally { hideLoad() }
                .subscribe(
                        {
                            // Only the flag on the existing item is changed, so the whole list is
                            // not fetched again.
                            mItems[position].adminFlag = JoinType.Joined.code
                            mAdapter.notifyDataSetChanged()
                            // Posts the id after a successful join so subscribers outside this
                            // screen can react; leaving posts the same event code.
                            EventBus.getDefault().post(EventModel(303, circleTypeId))
                        },
                        {
                            ErrorHandler.handle(it, this)
                        }
                )
        addSubscribe(sub)
    }

    private fun deleteCircleType(position: Int, circleTypeId: String) {
        showLoad()
        val sub = mCirclePresenter
                .deleteCircleType(circleTypeId)
                .doFinally { hideLoad() }
                .subscribe(
                        {
                            // Mirrors the join branch, so the next click on this row joins again.
                            mItems[position].adminFlag = JoinType.NotJoin.code
                            mAdapter.notifyDataSetChanged()
                            EventBus.getDefault().post(EventModel(303, circleTypeId))
                        },
                        {
                            ErrorHandler.handle(it, this)
                        }
                )
        addSubscribe(sub)
    }

}
