/*
 * Shows the list of friend applications in a paged list with pull-to-refresh and load-more, and
 * lets the user accept each one. A refresh marks the application messages read and reloads the
 * list, while load-more only appends. Accepting an item goes from the provider's add callback
 * through onAddMethod to passFriend. The screen registers with EventBus in onCreate and
 * unregisters in onDestroy, and reloads when it gets an event with code 621.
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
import com.drarovan.hhome.adapter.NewFriendProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.ApplyUserModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.presenter.ChatPresenter
import kotlinx.android.synthetic.main.activity_new_friend.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewFriendActivity : BaseChatActivity() {
    private val mItems: ArrayList<ApplyUserModel> by lazy { arrayListOf<ApplyUserModel>() }
    /**
     * The adapter reads mItems directly, so every change to the list must be followed by
     * notifyDataSetChanged.
     */
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mChatPresenter: ChatPresenter by lazy { ChatPresenter(this) }
    private val mNewFriendProvider: NewFriendProvider by lazy { NewFriendProvider() }
    override fun getLayoutId(): Int {
        return R.layout.activity_new_friend
    }

    /**
     * 申请好友列表
     */
    private fun getApplyList(isRefresh: Boolean = true) {
        // doFinally hides the loading view after both success and error, and addSubscribe holds
        // the subscription.
        mChatPresenter.getApplyList(isRefresh).doFinally { hideLoad() }.subscribe({
            // A refresh replaces the list, while load-more appends; null records count as an empty
            // page.
            if (isRefresh) {
                mItems.clear()
            }
            mItems.addAll(it.records ?: arrayListOf())
            mAdapter.notifyDataSetChanged()
            layout_refresh.finishRefresh()
            // isNext controls the footer: when it is false, load-more is marked as having no more
            // data and stops firing.
            if (it.isNext) {
                layout_refresh.setNoMoreData(false)
                layout_refresh.finishLoadMore()
            } else {
                layout_refresh.finishLoadMoreWithNoMoreData()
                layout_refresh.setNoMoreData(true)
            }
        }, {
            // Both indicators are finished with a failure flag so neither keeps spinning after an
            // error.
            layout_refresh.finishRefresh(false)
            layout_refresh.finishLoadMore(false)
            ErrorHandler.handle(it, this)
        }).let { addSubscribe(it) }
    }

    /**
     * 申请消息已读
     */
    private fun readMessage(){
        // Both the result and any error of marking messages read are ignored.
        mChatPresenter.readApplyMessage().doFinally { hideLoad() }.subscribe({
        }, {
        }).let { addSubscribe(it) }
    }

    /**
     * 同意好友申请
     */
    private fun passFriend(position: Int) {
        val model = mItems[position]
        // An item without an applyId is skipped with no loading view and no message.
        val applyId = model.applyId ?: return
        showLoad()
        // On success only a toast is shown, and the list is not reloaded here.
        mChatPresenter.passApply(applyId).doFinally { hideLoad() }
            .subscribe({ ToastKit.show("申请通过") }, { ErrorHandler.handle(it, this) })
            .let { addSubscribe(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        if (event.code == 621) {
            getApplyList()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "新的朋友"
        // The provider passes an adapter position, which passFriend uses to index mItems, so the
        // two must stay in step.
        mNewFriendProvider.setOnAddListener(::onAddMethod)
        mAdapter.register(ApplyUserModel::class.java, mNewFriendProvider)
        recycler_view.adapter = mAdapter
        layout_refresh.setOnRefreshListener { loadData() }
        layout_refresh.setOnLoadMoreListener { loadData(false) }
        showLoad(2)
        loadData()
    }

    /**
     * Only the refresh path marks messages read before fetching.
     */
    private fun loadData(isRefresh: Boolean = true) {
        if (isRefresh) {
            readMessage()
        }
        getApplyList(isRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check stops a second registration from throwing if onCreate runs again on this
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_action, menu)
        menu.findItem(R.id.action).setIcon(R.drawable.ic_menu_contact_add)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            SearchFriendActivity.start(this)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NewFriendActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun onAddMethod(position: Int) {
        passFriend(position)
    }
}
