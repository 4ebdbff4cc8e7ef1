/*
 * Shows a circle's members in a pull-to-refresh list: admins first, then a separator row, then
 * regular members loaded page by page. Loading starts in onContentChanged and again on refresh or
 * load-more. A refresh fetches the admins and the first member page, while load-more fetches only
 * the next member page. Each response fills its own list and then calls handlerData, which
 * rebuilds mItems from mAdminList followed by mMemberList, so the two responses may arrive in
 * either order. A member's action opens a confirm dialog that removes the member through the
 * presenter and then drops the row locally.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.dialog.MessageDialog
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.CircleMemberProvider
import com.drarovan.hhome.binder.LineBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.model.UserStatus
import com.drarovan.hhome.model.item.LineItem
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.store.UserStore
import kotlinx.android.synthetic.main.activity_circle_member.*

class CircleMemberActivity : BaseActivity() {

    private val mCirclePresenter: CirclePresenter by lazy { CirclePresenter(this) }

    // Backing list shared with mAdapter; handlerData rebuilds it whole, and only kickMember edits
    // it in place.
    private val mItems: ArrayList<Any> by lazy { ArrayList<Any>() }

    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }

    // Read lazily from the extra that start puts in; getStringExtra yields null if the extra is
    // absent.
    private val mCircleId by lazy {
        intent.getStringExtra("circleId")
    }

    // Holds admin users plus a trailing LineItem, which is why it is typed Any rather than
    // UserModel.
    private val mAdminList: ArrayList<Any> by lazy { ArrayList<Any>() }
    private val mMemberList: ArrayList<UserModel> by lazy { ArrayList<UserModel>() }

    // The provider gets onAction as its row callback, and isCurrentUserAdmin is set on it after
    // the admins load.
    private val mCircleMemberProvider: CircleMemberProvider by lazy { CircleMemberProvider(::onAction) }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_member
    }

    // With isRefresh true the member list is replaced by the first page; with false the next page
    // is appended.
    private fun getCircleMember(isRefresh: Boolean = true) {
        val disposable = mCirclePresenter.fetchMembers(isRefresh, mCircleId)
                .doFinally { hideLoad() }
                .subscribe({ members ->

                    if (isRefresh) {
                        mMemberList.clear()
                    }

                    // A null records field counts as an empty page.
                    mMemberList.addAll(members.records ?: arrayListOf())

                    handlerData()

                    layout_refresh.finishRefresh()
                    // With no next page, load-more is closed off; otherwise the no-more state is
                    // reset so paging can continue.
                    if (!members.isNext) {
                        layout_refresh.finishLoadMoreWithNoMoreData()
                        layout_refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        layout_refresh.finishLoadMore()
                        layout_refresh.resetNoMoreData()
                    }
                }, {
                    // On error both indicators are stopped and marked as failed.
                    layout_refresh.finishRefresh(false)
                    layout_refresh.finishLoadMore(false)
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    /**
     * 获取圈子的管理员列表
     */
    private fun getCircleMemberAdmin() {
        val disposable = mCirclePresenter.fetchAdmins(mCircleId)
                .doFinally { hideLoad() }
                .subscribe({ admins ->
                    mAdminList.clear()
                    mAdminList.addAll(admins)
                    // The separator is added even when the admin list is empty.
                    mAdminList.add(LineItem())
                    // Only true if a returned admin has the stored user's id and its adminFlag
                    // equals the Manager code.
                    mCircleMemberProvider.isCurrentUserAdmin = admins.find {
                        it.id == UserStore(this).getUser()?.id
                                && it.adminFlag == UserStatus.Manager.code
                    } != null
                    handlerData()
                }, { ErrorHandler.handle(it, this) })
        addSubscribe(disposable)
    }

    // For example, 2 admins and 5 members give 8 rows: admins at 0–1, the separator at 2 and
    // members at 3–7.
    private fun handlerData() {
        mItems.clear()
        mItems.addAll(mAdminList)
        mItems.addAll(mMemberList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 踢出圈子成员
     */
    private fun kickMember(position: Int) {
        showLoad()
        // The position indexes mItems, which includes the admin rows and the separator, so it must
        // point at a UserModel row. The removal also drops the user from mMemberList, so a later
        // rebuild of the list does not show them again.
        val user = (mItems[position] as UserModel)
        val disposable =
                mCirclePresenter.removeMember(mCircleId, user.id!!)
                        .doFinally { hideLoad() }
                        .subscribe({ _ ->

                            mMemberList.remove(user)
                            mItems.removeAt(position)
                            mAdapter.notifyDataSetChanged()
                        }, {
                            ErrorHandler.handle(it, this)
                        })
        addSubscribe(disposable)
    }

    // Admins are not paged, so load-more leaves them as they are.
    private fun loadData(isRefresh: Boolean = true) {
        if (isRefresh){
        getCircleMemberAdmin()
        }
        getCircleMember(isRefresh)
    }

    fun onAction(position: Int) {
        MessageDialog(this).apply {
            setMessage("确定将该成员从圈子中删除？")
            setPositiveButton("确定") {
                kickMember(position)
                true
            }
            setNegativeButton("取消")
            show()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "全部成员"
        // Both row types are registered before the adapter is attached, so every item in mItems
        // has a binder.
        mAdapter.register(UserModel::class.java, mCircleMemberProvider)
        mAdapter.register(LineItem::class.java, LineBinder())

        recycler_view.adapter = mAdapter
        layout_refresh.setOnRefreshListener {
            loadData()
        }

        layout_refresh.setOnLoadMoreListener {
            loadData(false)
        }

        // The loader shown here is hidden in the doFinally of each fetch.
        showLoad()
        loadData()
    }

    companion object {
        fun start(context: Context, circleId: String) {
            val intent = Intent(context, CircleMemberActivity::class.java)
            intent.putExtra("circleId", circleId)
            context.startActivity(intent)
        }
    }
}
