/*
 * Loads a list of circle types from CirclePresenter, lets the user toggle each item's adminFlag
 * between the Joined and NotJoin codes, and submits the joined ids. onContentChanged registers the
 * binder, attaches the adapter and starts the load. Each tap runs select, which flips one flag,
 * refreshes the list and recomputes the button's state and click action. mItems is the same list
 * the adapter displays, so every change is made to it in place.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleTypeBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleTypeModel
import com.drarovan.hhome.model.JoinType
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.utils.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_circle_guide.*

class CircleGuideActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CircleGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mCirclePresenter: CirclePresenter by lazy { CirclePresenter(this) }
    private val mItems: ArrayList<CircleTypeModel> by lazy { arrayListOf<CircleTypeModel>() }
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_guide
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "广场"
        //adapter
        mAdapter.register(CircleTypeModel::class.java,
                CircleTypeBinder {
                    select(it)
                })
        //recyclerview
        recycler_view.adapter = mAdapter
        // The spacing is given as 20 dp converted to whole pixels for the current screen density.
        recycler_view.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(
                this, 20f).toInt(), 3))
        //data
        getCircleType()
    }

    private fun select(position: Int) {
        mItems[position].adminFlag = if (mItems[position].adminFlag == JoinType.Joined.code)
            JoinType.NotJoin.code else JoinType.Joined.code
        mAdapter.notifyDataSetChanged()
        // Collects ids of every item now flagged Joined, and each such circleTypeId must be
        // non-null or the !! throws. Example: with A Joined and B NotJoin, tapping B gives the
        // list A, B.
        val list = mItems.filter { it.adminFlag == JoinType.Joined.code }.map { it.circleTypeId!! }
        if (list.isEmpty()) {
            btn_open_circle.isEnabled = false
            btn_open_circle.setColor(Color.parseColor("#73A1CE"))
        } else {
            btn_open_circle.isEnabled = true
            btn_open_circle.setColor(Color.parseColor("#3878B8"))
        }
        // The click action is registered on every toggle with the list just computed, so a tap
        // submits the selection as of the last toggle.
        ClickKit.onClick(btn_open_circle) {
            addCircleType(list)
        }
    }

    private fun getCircleType() {
        showLoad()
        val disposable = mCirclePresenter.getCircleTypeList()
                .doFinally { hideLoad() }
                .subscribe({
                    // Clearing and refilling keeps the adapter's list instance, so the adapter
                    // shows the new items.
                    mItems.clear()
                    mItems.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    private fun addCircleType(circleTypeIdList: List<String>) {
        showLoad()
        val disposable = mCirclePresenter.addCircleType(circleTypeIdList)
                .doFinally { hideLoad() }
                .subscribe({
                    // The screen moves on and finishes only on success; on error it stays open so
                    // the user can try again.
                    CircleSquareActivity.start(this@CircleGuideActivity)
                    finish()
                }, {
                    ErrorHandler.handle(it, this@CircleGuideActivity)
                })
        addSubscribe(disposable)
    }
}
