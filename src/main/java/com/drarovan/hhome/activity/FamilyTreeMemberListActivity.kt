/*
 * Shows a family's members in a list, either for browsing or for picking one member to hand back
 * to the caller. The launch extras set the mode, the family id and the owner flag.
 * onContentChanged sets up the toolbar, the add button and the row provider, and each onResume
 * reloads, sorts and redisplays the members. A row tap reaches onSelectMethod, which returns the
 * chosen user with RESULT_OK.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.FamilyTreeMemberProvider
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.presenter.JoinFilter
import com.drarovan.hhome.utils.ContactComparator2
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_family_tree_member_list.*
import java.util.Collections

class FamilyTreeMemberListActivity : BaseActivity() {

    private val mItems: ArrayList<UserModel> by lazy { ArrayList<UserModel>() }
    /**
     * The adapter reads mItems directly, so every change to that list must be followed by a notify
     * call.
     */
    private val mAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mFamilyPresenter: FamilyPresenter by lazy { FamilyPresenter(this) }
    /**
     * Falls back to TYPE_NONE when the caller passed no type extra.
     */
    private val mType: Int by lazy {
        intent.getIntExtra("type", TYPE_NONE)
    }
    private val mFamilyId by lazy {
        intent.getStringExtra("familyId")
    }

    private val isOwner: Boolean by lazy {
        intent.getBooleanExtra("isOwner", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_tree_member_list
    }


    private fun getMarriageUserList() {
        // Select mode asks the presenter for JoinFilter.NoJoin members, and any other mode asks
        // for JoinFilter.All.
        val alive = if (mType == TYPE_SELECT) JoinFilter.NoJoin else JoinFilter.All
        mFamilyPresenter.getMemberList(mFamilyId, alive.code)
            .doFinally(object : Action {
                override fun run() {
                    hideLoad()
                }
            })
            .subscribe(object : Consumer<List<UserModel>> {
                override fun accept(list: List<UserModel>) {
                    // Clearing first makes each reload replace the list instead of appending
                    // duplicates.
                    mItems.clear()
                    mItems.addAll(list)
                    Collections.sort(mItems, ContactComparator2())
                    mAdapter.notifyDataSetChanged()
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    ErrorHandler.handle(e, this@FamilyTreeMemberListActivity)
                }
            })
            .also { addSubscribe(it) }
    }

    private fun onSelectMethod(position: Int) {
        val userModel = mItems[position]
        // The activity's own launch intent is reused as the result, so the caller gets back its
        // original extras plus "user".
        this.intent.putExtra("user", userModel)

        setResult(Activity.RESULT_OK, this.intent)
        finish()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        if (isOwner) {
            ll_add_virtual.visibility = View.VISIBLE
        } else {
            ll_add_virtual.visibility = View.GONE
        }
        // Any type other than TYPE_NONE, including TYPE_SELECT, gets the selection title.
        if (mType != TYPE_NONE) {
            tv_toolbar_title.text = "选择成员";
        } else {
            tv_toolbar_title.text = "成员列表"
        }

        ClickKit.onClick(btn_add) {
            FamilyTreeCreateVirtualUserActivity.start(this, mFamilyId, isOwner)
        }
        // The provider must be configured before it is registered and the adapter is attached.
        mFamilyTreeMemberProvider.setFamilyId(mFamilyId)
        mFamilyTreeMemberProvider.setOwner(isOwner)
        mFamilyTreeMemberProvider.setType(mType)
        mFamilyTreeMemberProvider.setOnSelectListener(::onSelectMethod)
        mAdapter.register(UserModel::class.java, mFamilyTreeMemberProvider)

        recycler_view.adapter = mAdapter
    }

    /**
     * Reloading on every resume makes a member created in FamilyTreeCreateVirtualUserActivity
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        getMarriageUserList()
    }

    private val mFamilyTreeMemberProvider: FamilyTreeMemberProvider by lazy {
        FamilyTreeMemberProvider()
    }

    companion object {
        const val TYPE_NONE = 1
        const val TYPE_SELECT = 2

        fun start(context: Context, familyId: String, isOwner: Boolean = false) {
            val intent = Intent(context, FamilyTreeMemberListActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("isOwner", isOwner)
            intent.putExtra("type", TYPE_NONE)
            context.startActivity(intent)
        }

        /**
         * Select mode always passes isOwner as true, so the add-member row is visible when
         * picking.
         */
        fun startForResult(activity: Activity, requestCode: Int, familyId: String) {
            val intent = Intent(activity, FamilyTreeMemberListActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("type", TYPE_SELECT)
            intent.putExtra("isOwner", true)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
