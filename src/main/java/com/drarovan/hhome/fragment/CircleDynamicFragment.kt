/*
 * Loads pages of dynamics from CirclePresenter into one shared items list, shown by a
 * MultiTypeAdapter with CircleDynamicProvider. Pull-to-refresh and load-more both call loadData,
 * which replaces or extends items and then sets the empty view. The provider's like, more and
 * share callbacks act on items by position; likes and deletes change the models in place and
 * redraw. Subclasses fill arguments through withArguments, and every subscription joins
 * disposables, which onDestroy clears.
 */
package com.drarovan.hhome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.ReportActivity
import com.drarovan.hhome.adapter.CircleDynamicProvider
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.DynamicLikeStatus
import com.drarovan.hhome.model.DynamicModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.SortType
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.AppConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.ActionSheet
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * A list of dynamics in [SortType] order: a circle's (circleId), or the square's page of a kind of
 * circle (circleTypeId, see [CircleFragmentFactory]). Rows are liked, shared, reported, and deleted
 * by their author or the circle's manager (EventBus 402).
 */
open class CircleDynamicFragment : Fragment() {

    companion object {
        fun newInstance(sortType: SortType, circleId: String?, circleTypeId: String? = null): CircleDynamicFragment =
            CircleDynamicFragment().withArguments(sortType, circleId, circleTypeId)
    }

    /**
     * Protected so subclass factories can fill arguments on their own instance; sortType is stored
     * by its enum name and read back by valueOf.
     */
    protected fun withArguments(sortType: SortType, circleId: String?, circleTypeId: String?) = apply {
        arguments = Bundle().apply {
            putString("sortType", sortType.name)
            putString("circleId", circleId)
            putString("circleTypeId", circleTypeId)
        }
    }

    /**
     * Lazy, so the arguments are read on first use after attach; a missing sortType throws.
     */
    protected val sortType by lazy { SortType.valueOf(requireArguments().getString("sortType")!!) }
    protected val circleId by lazy { requireArguments().getString("circleId") }
    private val circleTypeId by lazy { requireArguments().getString("circleTypeId") }
    protected val presenter by lazy { CirclePresenter(requireContext()) }
    protected val items = arrayListOf<DynamicModel>()
    protected val adapter = MultiTypeAdapter(items)
    protected val disposables = CompositeDisposable()
    private lateinit var refresh: SmartRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_circle_dynamic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refresh = view.findViewById(R.id.layout_refresh)
        refresh.setOnRefreshListener { loadData(true) }
        refresh.setOnLoadMoreListener { loadData(false) }
        val provider = CircleDynamicProvider()
        provider.setFromCircleId(circleId)
        provider.setOnLikeListener { onLike(items[it]) }
        provider.setOnMoreListener { onMore(items[it]) }
        provider.setOnShareListener {
            val model = items[it]
            // Shares the dynamic's text, a link built from its id, and the first file's thumbnail
            // if there is one; the id must be non-null.
            ShareDialog.show(childFragmentManager, requireContext(), "家家", model.content ?: "",
                AppConfig.getShareUrl(model.id!!), model.fileList?.getOrNull(0)?.thumbUrl)
        }
        adapter.register(DynamicModel::class.java, provider)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        loadData(true)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    protected fun loadData(isRefresh: Boolean) {
        disposables.add(presenter.getDynamicList(isRefresh, sortType, circleId, circleTypeId)
            .doFinally {
                // doFinally runs after the success or error callback, so the empty view reflects
                // items after this call either way.
                view?.findViewById<View>(R.id.tv_empty)?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
            .subscribe({
                // A refresh replaces the list and a load-more appends to it; a null records page
                // adds nothing.
                if (isRefresh) items.clear()
                items.addAll(it.records ?: arrayListOf())
                adapter.notifyDataSetChanged()
                refresh.finishRefresh()
                // isNext tells whether another page exists; when it is false, the footer is marked
                // as having no more data.
                if (it.isNext) refresh.finishLoadMore() else refresh.finishLoadMoreWithNoMoreData()
            }, {
                // Both indicators are ended as failed, whichever one started the call.
                refresh.finishRefresh(false)
                refresh.finishLoadMore(false)
                ErrorHandler.handle(it, requireContext())
            }))
    }

    private fun onLike(model: DynamicModel) {
        // Likes the row when it is not yet liked, otherwise cancels the like.
        val like = model.likeFlag != DynamicLikeStatus.Check.code
        val call: Observable<Any> = if (like) presenter.like(model.id) else presenter.cancelLike(model.id)
        disposables.add(call.subscribe({
            model.likeFlag = if (like) DynamicLikeStatus.Check.code else DynamicLikeStatus.UnCheck.code
            // A null count is taken as 0 when liking and 1 when unliking, so it ends at 1 or 0;
            // for example, 5 becomes 6 on a like.
            model.circleDynamicLikeCount = (model.circleDynamicLikeCount ?: if (like) 0 else 1) + if (like) 1 else -1
            adapter.notifyDataSetChanged()
        }, { ErrorHandler.handle(it, requireContext()) }))
    }

    /** The row's actions: report it; its author or its circle's manager may delete it. */
    protected open fun onMore(model: DynamicModel) {
        val actions = arrayListOf("举报")
        // Delete is offered to the dynamic's author, matched by user id, or when the row's
        // adminFlag marks the viewer as manager; the delete entry is put first.
        if (model.user?.id == UserStore(requireContext()).getUser()?.id || model.adminFlag == JoinStatus.MANAGER.code) {
            actions.add(0, "删除动态")
        }
        ActionSheet.show(childFragmentManager, actions) {
            // Matched by label text, because the delete entry shifts the positions.
            if (actions[it] == "举报") {
                ReportActivity.start(requireContext(), 3, 1, model.id!!)
            } else {
                MessageDialog(requireContext()).apply {
                    setMessage("是否删除该动态？")
                    setNegativeButton("取消")
                    setPositiveButton("确定") {
                        deleteDynamic(model)
                        true
                    }
                    show()
                }
            }
        }
    }

    private fun deleteDynamic(model: DynamicModel) {
        disposables.add(presenter.deleteDynamic(model.id!!).subscribe({
            ToastKit.show("删除成功")
            // Removes the model by equality, then posts event 402 with the deleted id.
            items.remove(model)
            adapter.notifyDataSetChanged()
            EventBus.getDefault().post(EventModel(402, model.id))
        }, { ErrorHandler.handle(it, requireContext()) }))
    }
}
