/*
 * Builds a list of message categories. After the user's families load, it adds one row per family,
 * then fixed rows for system, push and circle-review messages. Each row is a Kind holding its
 * picture, name and the action that opens it, so the single binder only shows rows and runs the
 * stored action on tap. The list stays empty until the family request returns, and on error no
 * rows are added.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.RowHolder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FamilyNotifyModel
import com.drarovan.hhome.presenter.FamilyPresenter

/** The user's messages by kind: each family's, the system's, the pushed ones and the circles' applications to review. */
class MessageListActivity : BaseActivity() {
    /**
     * Each row carries its own open action, so adding a category needs no change to the binder.
     */
    private class Kind(val img: String?, val name: String?, val open: (Context) -> Unit)

    private val mFamilyPresenter by lazy { FamilyPresenter(this) }
    private val mItems by lazy { ArrayList<Kind>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    override fun getLayoutId() = R.layout.activity_message_list

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "消息"
        mAdapter.register(Kind::class.java, object : ItemViewBinder<Kind, RowHolder>() {
            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                RowHolder(inflater.inflate(R.layout.item_chat_row, parent, false))

            override fun onBindViewHolder(holder: RowHolder, item: Kind) {
                holder.bind(item.img, item.name)
                // The clicked view's context starts the next screen.
                holder.itemView.setOnClickListener { item.open(it.context) }
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        showLoad()
        addSubscribe(mFamilyPresenter.familyList().doFinally { hideLoad() }.subscribe({ families ->
            mItems.clear()
            families.forEach { family ->
                val model = FamilyNotifyModel(family.id, family.familyName, family.familyImg)
                mItems.add(Kind(family.familyImg, family.familyName) { MessageDetailActivity.start(it, MessageDetailActivity.FAMILY, model) })
            }
            // The three fixed rows always follow the families, so with no families the list still
            // has these three.
            mItems.add(Kind(null, "系统消息") { MessageDetailActivity.start(it, MessageDetailActivity.SYSTEM) })
            mItems.add(Kind(null, "推送消息") { MessageDetailActivity.start(it, MessageDetailActivity.PUSH) })
            mItems.add(Kind(null, "圈子审核消息") { MessageCircleApplyActivity.start(it) })
            mAdapter.notifyDataSetChanged()
        }, { ErrorHandler.handle(it, this) }))
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MessageListActivity::class.java))
        }
    }
}
