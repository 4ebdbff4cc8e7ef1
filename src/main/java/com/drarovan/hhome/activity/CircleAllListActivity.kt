/*
 * Shows circle types in one list and the circles of the selected type in a paged list below. After
 * the layout is set, the type list loads, and picking a type stores its id, fetches the first
 * page, and only then wires refresh and load-more to that type. Tapping a circle opens a reason
 * dialog whose confirmed text is sent as an application. EventBus messages update or reload the
 * circle list; registration runs from onCreate to onDestroy.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.CircleItemBinder
import com.drarovan.hhome.binder.CircleTypeViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.CircleTypeModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.widget.ApplyReasonDialog
import kotlinx.android.synthetic.main.activity_circle_all_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleAllListActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CircleAllListActivity::class.java))
        }
    }

    private val mCirclePresenter: CirclePresenter by lazy { CirclePresenter(this) }

    private val mTypeList by lazy { arrayListOf<CircleTypeModel>() }
    private val mTypeAdapter by lazy { MultiTypeAdapter(mTypeList) }

    private val mCircleList by lazy { arrayListOf<CircleModel>() }
    private val mCircleAdapter by lazy { MultiTypeAdapter(mCircleList) }

    /**
     * Stays "0" until a type is picked in actionType, which is where the list is first fetched.
     */
    private var mCircleTypeId = "0"//当前选中的圈子类型ID
    private fun actionMethod(circleId: String) {
        val dialog = ApplyReasonDialog(this)
        // The dialog's confirmed text becomes the application content for this circle id.
        dialog.setOnConfirmListener { applyCircle(circleId, it) }
        dialog.show()
    }


    private fun actionType(position: Int) {
        // The !! throws if the selected type has a null id.
        mCircleTypeId = mTypeList[position].circleTypeId!!
        getCircleListByType()
        // The refresh and load-more listeners are set only here, so they exist only after a type
        // has been picked, and each later pick sets them again.
        layout_refresh.setOnRefreshListener { getCircleListByType() }
        layout_refresh.setOnLoadMoreListener { getCircleListByType(false) }
    }

    private fun applyCircle(circleId: String, content: String) {
        showLoad()
        val d = mCirclePresenter.applyCircle(circleId, content)
            .doFinally { hideLoad() }
            .subscribe({ToastKit.show("已申请") },{ ErrorHandler.handle(it, this) })
        addSubscribe(d)
    }

    /**
     * With isRefresh true the list is cleared and refilled; with false the fetched page is
     * appended to what is already shown.
     */
    private fun getCircleListByType(isRefresh: Boolean = true) {
        val d = mCirclePresenter.fetchCircles(isRefresh, mCircleTypeId)
            .doFinally { hideLoad() }
            .subscribe({
                if (isRefresh)
                    mCircleList.clear()
                // A null records field counts as an empty page, so nothing is added.
                mCircleList.addAll(it.records ?: arrayListOf())
                mCircleAdapter.notifyDataSetChanged()

                layout_refresh.finishRefresh()
                // isNext keeps paging on; otherwise the footer shows no more data and load-more is
                // disabled until a refresh enables it again.
                if (it.isNext) {
                    layout_refresh.finishLoadMore()
                    layout_refresh.setEnableLoadMore(true)
                } else {
                    layout_refresh.finishLoadMoreWithNoMoreData()
                    layout_refresh.setEnableLoadMore(false)
                }
            }, {
                // Both indicators are ended with a failure flag, since the call may have come from
                // either gesture.
                layout_refresh.finishRefresh(false)
                layout_refresh.finishLoadMore(false)
                ErrorHandler.handle(it, this)
            })
        addSubscribe(d)
    }

    private fun getCircleType() {
        showLoad()
        val d = mCirclePresenter.getCircleTypeList()
            .doFinally { hideLoad() }
            .subscribe({
                mTypeList.clear()
                mTypeList.addAll(it)
                mTypeAdapter.notifyDataSetChanged()
            }, { ErrorHandler.handle(it, this) })
        addSubscribe(d)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventBus(event: EventModel) {
        if (event.code == 301) {
            // The payload is cast by code: 301 must carry a CircleModel and 302 a String id, or
            // the cast throws.
            val circle = event.any as CircleModel
            // Every entry with a matching id is replaced in place, and the whole list is redrawn
            // for each match.
            mCircleList.forEachIndexed { index, it ->
                if (it.id == circle.id) {
                    mCircleList[index] = circle
                    mCircleAdapter.notifyDataSetChanged()
                }
            }
        } else if (event.code == 302) {
            val circleId = event.any as String
            // A matching id reloads the first page of the current type, once for each matching
            // entry.
            mCircleList.forEach {
                if (it.id == circleId) {
                    getCircleListByType()
                }
            }
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "圈子列表"

        // Binders receive the click callbacks before the adapters are attached, and only then do
        // the types load.
        mTypeAdapter.register(CircleTypeModel::class.java, CircleTypeViewBinder(::actionType))
        rv_type.adapter = mTypeAdapter
        mCircleAdapter.register(CircleModel::class.java, CircleItemBinder(::actionMethod))
        rv_circle.adapter = mCircleAdapter
        getCircleType()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_all_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check stops a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        //1.调用inflate方法来填充菜单
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_action, menu)
        // The shared menu item is reused and retitled as the create action.
        val item = menu.findItem(R.id.action)
        item.title = "创建"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action -> {
                CreateCircleActivity.start(this)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
