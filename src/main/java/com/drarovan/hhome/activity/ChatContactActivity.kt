/*
 * Shows the user's friends as a list sorted and grouped by title, with sticky section headers and
 * a side index strip that jumps to a group. The friend list flows from the presenter into
 * mContactList, is sorted, and is copied into mItems behind a leading empty-string entry; mItems
 * then drives both the main adapter and the header decoration. initStick derives the strip entries
 * from mItems, so it must run after every change to mItems. EventBus events from elsewhere redraw
 * the list, remove a friend or refetch it; registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.DensityUtils
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.ContactHeaderProvider
import com.drarovan.hhome.binder.ContactProvider
import com.drarovan.hhome.binder.StickItemBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.StickInterface
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.store.FamilyRepository
import com.drarovan.hhome.utils.ContactComparator2
import com.drarovan.hhome.widget.StickHeaderDecoration
import kotlinx.android.synthetic.main.activity_chat_contact.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

class ChatContactActivity : BaseChatActivity() {
    /**
     * The list fields are only ever mutated in place and followed by notifyDataSetChanged, never
     * reassigned, so the adapters and the decoration keep seeing the current contents.
     */
    private val mStickList: ArrayList<String> by lazy { ArrayList<String>() }
    private val mStickAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mStickList) }
    private val mItems: ArrayList<Any> by lazy { ArrayList<Any>() }
    private val mContactList: ArrayList<UserModel> by lazy { ArrayList<UserModel>() }
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mChatContactProvider: ContactProvider by lazy { ContactProvider() }
    private val mChatPresenter: ChatPresenter by lazy { ChatPresenter(this) }
    private val mChatContactHeaderProvider: ContactHeaderProvider by lazy { ContactHeaderProvider() }
    private val mLinearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Sticky headers are 37dp tall with 16dp text padding, drawn in bold 12sp text on a light grey
     * background.
     */
    private val mStickHeaderDecoration: StickHeaderDecoration by lazy {
        StickHeaderDecoration(this).apply {
            setHeaderHeight(DensityUtils.dp2px(this@ChatContactActivity, 37f).toInt())
            setTextPadding(DensityUtils.dp2px(this@ChatContactActivity, 16f).toInt())
            setTextGravity(0)
            backgroundPaint.setColor(Color.parseColor("#F5F5F5"))
            titlePaint.apply {
                color = Color.parseColor("#333333")
                textSize = DensityUtils.sp2px(this@ChatContactActivity, 12f)
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatContactActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_chat_contact

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "通讯录"
        // The String entry at index 0 of mItems is rendered by the header provider, and every
        // UserModel by the contact provider.
        mAdapter.register(String::class.java, mChatContactHeaderProvider)
        mAdapter.register(UserModel::class.java, mChatContactProvider)
        rv_contact.adapter = mAdapter
        rv_contact.layoutManager = mLinearLayoutManager
        rv_contact.addItemDecoration(mStickHeaderDecoration)

        mStickAdapter.register(String::class.java, StickItemBinder())
        rv_py.adapter = mStickAdapter
        // Seeds the list with only the header entry, so the header shows before the friend list
        // arrives.
        mItems.add("")
        mStickHeaderDecoration.setData(mItems)
        mAdapter.notifyDataSetChanged()

        initStick()
        getFriendList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        menu.findItem(R.id.action).setIcon(R.drawable.ic_menu_contact_add)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action -> SearchFriendActivity.start(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun getFriendList() {
        showLoad()
        mChatPresenter.fetchFriendList()
                .doOnTerminate { hideLoad() }
                .subscribe({
                    // Clearing before adding replaces the old contacts, so a refetch triggered by
                    // event 621 does not duplicate rows.
                    mContactList.clear()
                    mContactList.addAll(it)
                    handlerData()
                }, {
                    // doOnTerminate hides the loading indicator after both success and error.
                    ErrorHandler.handle(it, this)
                }).apply { addSubscribe(this) }
    }

    /**
     * Rebuilds mItems from the sorted contacts, then marks each contact whose title differs from
     * the one before it as a group start; titles A, A, B give header flags true, false, true.
     */
    private fun handlerData() {
        //排序
        Collections.sort(mContactList, ContactComparator2())
        mItems.clear()
        mItems.add("")
        mItems.addAll(mContactList)
        mAdapter.notifyDataSetChanged()
        //如果为标题则需要显示悬浮
        mStickHeaderDecoration.setData(mItems)
        mContactList.forEachIndexed { index, userModel ->
            if (index == 0) {
                mContactList[index].header = true
            } else {
                mContactList[index].header = userModel.title() != mContactList[index - 1].title()
            }
        }
        //快速索引
        initStick()
    }

    private fun initStick() {
        // The strip gets one entry for each distinct non-empty title of the StickInterface items
        // in mItems, in list order.
        mItems.filterIsInstance<StickInterface>()
                .map {
                    it.title()
                }
                .filter {
                    it.isNotEmpty()
                }
                .distinct()
                .apply {
                    mStickList.clear()
                    mStickList.addAll(this)
                }
        mStickAdapter.notifyDataSetChanged()

        if (mStickList.isEmpty()) {
            rv_py.visibility = View.GONE
        } else {
            rv_py.visibility = View.VISIBLE
        }

        // Touching a strip entry scrolls the contact list so that the first UserModel with that
        // title sits at the top, using offset 0. Touches outside any child, or on a title with no
        // matching contact, do nothing. The listener returns true, so it consumes every touch.
        rv_py.setOnTouchListener { v, event ->
            v.performClick()
            val childView = rv_py.findChildViewUnder(event.x, event.y)
            if (childView != null) {
                val childViewPosition = rv_py.getChildAdapterPosition(childView)
                val childViewText = mStickList[childViewPosition]
                //查找对应的项
                mItems
                        .indexOfFirst {
                            if (it is UserModel) {
                                it.title() == childViewText
                            } else {
                                false
                            }
                        }
                        .takeIf {
                            it != -1
                        }
                        ?.let {
                            mLinearLayoutManager.scrollToPositionWithOffset(it, 0)
                        }
            }
            true
        }
    }

    /**
     * Only asks the presenter for the unread count when the repository holds no unread
     * applications. The success result is ignored here.
     */
    private fun unreadApplyMessage() {
        if (FamilyRepository.getUnreadApplyCount() > 0) return
        mChatPresenter.unreadCount()
                .subscribe({
                }, {
                    ErrorHandler.handle(it, this)
                }).apply {
                    addSubscribe(this)
                }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count check repeats each time the screen returns to the
        // foreground.
        unreadApplyMessage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            // Redraws the rows without changing mItems.
            601 -> mAdapter.notifyDataSetChanged()
            620 -> {//删除好友
                // The event payload is cast to String and used as the friend id. Only mItems loses
                // the matching rows; mContactList keeps them until the next fetch.
                val userId = event.any as String
                if (mItems.removeAll { (it is UserModel) && it.id == userId }) {
                    mAdapter.notifyDataSetChanged()
                }
                // Runs even when nothing was removed, so the strip drops any title whose last
                // contact has gone.
                initStick()
            }
            // Refetches and rebuilds the whole list, strip included.
            621 -> getFriendList()
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
