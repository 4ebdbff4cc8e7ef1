/*
 * Shows the search results for the query passed in the launching intent: circles and dynamics in
 * one list, or only dynamics when a circle id is given. onCreate registers one binder per item
 * type on a MultiTypeAdapter that shares the mItems list, then calls search, which fills that list
 * once both requests finish. Like, apply and delete go through CirclePresenter, and each
 * subscription is held in mDisposables until onDestroy. Like changes are applied to the model in
 * place and posted as event 401, which this activity receives to redraw the list.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.CircleDynamicProvider
import com.drarovan.hhome.binder.CircleItemBinder
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.AppConfig
import com.drarovan.hhome.widget.ApplyReasonDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCircleResultActivity : AppCompatActivity() {

    /**
     *  圈子申请成功
     */
    private val ApplySuccessConsumer = Consumer<CircleModel> {
        ToastKit.show("已申请")
    }

    /**
     * 删除动态成功
     */
    private val DeleteSuccessConsumer = Consumer<Any> {
        ToastKit.show("删除成功")
    }

    /**
     * Runs after a successful cancel-like request: it clears the flag and lowers the count in
     * place, treating a null count as 1 so it ends at 0; a count of 3 becomes 2.
     */
    class UnlikeConsumer(val model: DynamicModel) : Consumer<Any> {
        override fun accept(t: Any) {
            model.likeFlag = DynamicLikeStatus.UnCheck.code
            model.circleDynamicLikeCount = (model.circleDynamicLikeCount ?: 1) - 1
            val event = EventModel(401, model)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Runs after a successful like: a null count is taken as 0, so it becomes 1, and the 401 event
     * makes subscribers, this activity included, refresh.
     */
    class LikeConsumer(val model: DynamicModel) : Consumer<Any> {

        override fun accept(t: Any) {
            model.likeFlag = DynamicLikeStatus.Check.code
            model.circleDynamicLikeCount = (model.circleDynamicLikeCount ?: 0) + 1
            val event = EventModel(401, model)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * 动态更多操作菜单的点击处理：删除、分享、举报
     */
    private fun moreActionHandler(actions: ArrayList<String>, model: DynamicModel, position: Int): (Int) -> Unit = { index ->
        when (actions[index]) {
            "删除动态" -> MessageDialog(this).apply {
                setMessage("是否删除该动态？")
                setNegativeButton("取消")
                setPositiveButton("确定") {
                    // Deletion starts only after the user confirms in the dialog.
                    deleteDynamic(model.id!!)
                    true
                }
                show()
            }
            "分享" -> shareDynamic(position)
            "举报" -> ReportActivity.start(this, 3, 1, model.id!!)
        }
    }


    companion object {
        /** The circles (with [circleId] null) and the dynamics (in the circle [circleId], else in all) that hold [search]. */
        fun start(context: Context, search: String, circleId: String? = null) {
            // When circleId is left null, the extra reads back as null, and search then also looks
            // for circles.
            context.startActivity(Intent(context, SearchCircleResultActivity::class.java)
                .putExtra("search", search).putExtra("circleId", circleId))
        }
    }

    private val mSearch by lazy { intent.getStringExtra("search") ?: "" }
    private val mCircleId by lazy { intent.getStringExtra("circleId") }
    /**
     * The factory objects at the end of the file serve as the lazy initializers, so one presenter
     * and one list are made on first access for each activity.
     */
    private val mCirclePresenter by lazy(CircleDataFactory)
    private val mItems by lazy(EmptyListFactory)
    /**
     * The adapter holds the same list as mItems, so any change to mItems needs a notify call
     * before it shows on screen.
     */
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_circle_result)
        findViewById<TextView>(R.id.tv_toolbar_title).text = mSearch
        // Circle rows open a reason dialog, and the confirmed reason goes with that row's circle
        // id to applyCircle.
        mAdapter.register(CircleModel::class.java, CircleItemBinder { id ->
            ApplyReasonDialog(this).apply {
                setOnConfirmListener { reason -> applyCircle(id, reason) }
                show()
            }
        })
        val provider = CircleDynamicProvider()
        provider.setFromCircleId(mCircleId)
        // Listeners receive the adapter position, which indexes mItems directly, so the cast holds
        // only for dynamic rows.
        provider.setOnLikeListener { onLike(mItems[it] as DynamicModel) }
        provider.setOnShareListener { shareDynamic(it) }
        provider.setOnMoreListener {
            val model = mItems[it] as DynamicModel
            val actions = arrayListOf("分享", "举报")
            // Delete is offered when the signed-in user wrote the dynamic or the model's adminFlag
            // is the manager code. It is put first, and the handler matches on label rather than
            // index.
            if (model.user?.id == UserStore(this).getUser()?.id || model.adminFlag == JoinStatus.MANAGER.code) actions.add(0, "删除动态")
            ActionSheet.show(supportFragmentManager, actions, moreActionHandler(actions, model, it))
        }
        mAdapter.register(DynamicModel::class.java, provider)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        EventBus.getDefault().register(this)
        search()
    }

    override fun onDestroy() {
        // Unregistering and clearing the disposables keep events and network results from reaching
        // the activity after it is destroyed.
        EventBus.getDefault().unregister(this)
        mDisposables.clear()
        super.onDestroy()
    }

    private fun search() {
        // Without a circle id, the circle search fills the first slot; with one, a ready-made
        // empty list takes it, so the combined result always holds two lists.
        val circles: Observable<List<Any>> = if (mCircleId == null) mCirclePresenter.searchCircles(true, mSearch).map { it.records ?: listOf() }
        else Observable.just(listOf())
        // concatWith subscribes to the dynamic search only after the circle stream completes, and
        // toList emits once with both lists, so circles always come before dynamics. An error in
        // either leaves mItems as it was.
        mDisposables.add(circles.concatWith(mCirclePresenter.searchDynamics(true, mSearch, mCircleId).map { it.records ?: listOf() })
            .toList()
            .subscribe({ lists ->
                mItems.clear()
                lists.forEach { mItems.addAll(it) }
                mAdapter.notifyDataSetChanged()
                findViewById<View>(R.id.tv_empty).visibility = if (mItems.isEmpty()) View.VISIBLE else View.GONE
            }, { ErrorHandler.handle(it, this) }))
    }

    private fun applyCircle(circleId: String, reason: String) {
        // first throws NoSuchElementException when no circle with that id is in mItems, and
        // mapping the result to it hands ApplySuccessConsumer a CircleModel.
        val circle = mItems.first { it is CircleModel && it.id == circleId } as CircleModel
        mDisposables.add(mCirclePresenter.applyCircle(circleId, reason).map { circle }
            .subscribe(ApplySuccessConsumer, Consumer { ErrorHandler.handle(it, this) }))
    }

    private fun onLike(model: DynamicModel) {
        // The current flag picks the call: a liked dynamic is unliked, and any other is liked.
        mDisposables.add(if (model.likeFlag == DynamicLikeStatus.Check.code) mCirclePresenter.cancelLike(model.id).subscribe(UnlikeConsumer(model), Consumer { ErrorHandler.handle(it, this) })
        else mCirclePresenter.like(model.id).subscribe(LikeConsumer(model), Consumer { ErrorHandler.handle(it, this) }))
    }

    private fun deleteDynamic(dynamicId: String) {
        mDisposables.add(mCirclePresenter.deleteDynamic(dynamicId).subscribe({
            DeleteSuccessConsumer.accept(it)
            // Removal matches by id, so the entry goes wherever it now sits, and event 402 carries
            // the deleted id to other subscribers.
            mItems.removeAll { it is DynamicModel && it.id == dynamicId }
            mAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(EventModel(402, dynamicId))
        }, Consumer { ErrorHandler.handle(it, this) }))
    }

    private fun shareDynamic(position: Int) {
        val model = mItems[position] as DynamicModel
        // The thumbnail comes from the first attached file, or is null when the dynamic has none.
        ShareDialog.show(supportFragmentManager, this, "家家", model.content ?: "", AppConfig.getShareUrl(model.id!!), model.fileList?.getOrNull(0)?.thumbUrl)
    }

    /** 401: a dynamic liked or unliked (changed in place). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        // The model was already changed in place, so a full redraw is enough.
        if (event.code == 401) mAdapter.notifyDataSetChanged()
    }

}

/**
 * Each invoke returns a fresh instance, so these objects share no presenter or list between
 * callers.
 */
object CircleDataFactory : () -> CirclePresenter {
    override fun invoke(): CirclePresenter = CirclePresenter()
}

object EmptyListFactory : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }

}

object EmptyItemListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}

object EmptyTagListFactory : () -> ArrayList<Any> {
    override fun invoke() = ArrayList<Any>()
}
