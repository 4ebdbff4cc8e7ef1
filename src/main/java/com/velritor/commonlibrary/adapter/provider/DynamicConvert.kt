/*
 * Fills the part of a feed post row that every post layout shares: avatar, author, date, text,
 * counters, an optional child-relation line, the like icon, a wrapped tag list and the row
 * background. Each post provider calls bindDynamicItem from its convert. The type argument is
 * passed on unchanged as the type extra of the topic page. The size argument is the adapter's item
 * count, used to spot the last row.
 */
package com.velritor.commonlibrary.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.velritor.commonlibrary.R
import com.velritor.commonlibrary.adapter.DynamicLabelAdapter
import com.velritor.commonlibrary.model.entity.dynamic.DynamicChildren
import com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem
import com.velritor.commonlibrary.utils.TextConverter
import com.ixtatix.baselibrary.app.extension.setupFlexboxRecyclerView
import app.adapter.ImageUtils.loadAvatar
import app.adapter.ImageUtils.setImageResource
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.route.RouterNavigator

@SuppressLint("SetTextI18n")
fun bindDynamicItem(helper: BaseViewHolder, item: DynamicListItem, type: Int, size: Int) {
    // A null gender counts as 0, so it falls into the else branch of the avatar choice below.
    val userGender: Int = item.gender ?: 0

    val ivHead = helper.getView<ImageView>(R.id.iv_head)

    // 根据性别和用户类型选择头像样式
    val avatarType = when (userGender) {
        // Example: gender 2 with userType 3 gives avatar style 2, and gender 2 with any other
        // userType gives 8. Any other gender gives 1 for userType 3 and 7 otherwise.
        2 -> if (item.userType == 3) 2 else 8
        else -> if (item.userType == 3) 1 else 7
    }

    loadAvatar(ivHead, item.proFile, avatarType)

    helper.setText(R.id.tv_teacher, item.name)
        .setText(R.id.tv_date, item.createTime)
        .setText(R.id.tv_content, item.content)
        .setText(R.id.tv_comment, item.discussNum.toString())
        .setText(R.id.tv_like, item.likeNum.toString())
        .setGone(R.id.iv_select, !item.isEdit)

    if (item.children.isNullOrEmpty()) {
        helper.setGone(R.id.tv_patriarch, true)
    } else {
        // Only the first child is used, cast to DynamicChildren. The label is that child's name
        // followed by the text TextConverter gives for its relation.
        helper.setText(
            R.id.tv_patriarch,
            if (item.children!!.isEmpty()) "" else "${(item.children!![0] as DynamicChildren).childName}的${
                TextConverter.relationText(
                    (item.children!![0] as DynamicChildren).relation
                )
            }"
        ).setVisible(R.id.tv_patriarch, true)
    }

    helper.getView<AppCompatImageView>(R.id.iv_select).isSelected = item.isChecked
    setImageResource(
        helper.getView<ImageView>(R.id.iv_like),
        if (item.hasLike == 0) R.drawable.ic_like_un else R.drawable.ic_like
    )

    val recyclerView = helper.getView<RecyclerView>(R.id.rv_label)
    recyclerView.isNestedScrollingEnabled = false
    val layoutManager = FlexboxLayoutManager(recyclerView.context)

    // A new tag adapter is created on every bind, so a recycled row never keeps the tag list of
    // the post it showed before.
    val adapter = DynamicLabelAdapter()

    recyclerView.setupFlexboxRecyclerView(layoutManager, adapter, false)

    // 禁止标签列表重新布局
    recyclerView.suppressLayout(true)
    adapter.setList(item.tagList)
    // Tapping a tag opens the topic page with that tag's id and the type this row was bound with.
    // The safe calls skip navigation when no postcard is built.
    adapter.setThrottledItemClickListener { _, _, p ->
        RouterNavigator.buildPostcard("/dynamic/TopicsDetailsActivity")
            ?.withString("id", adapter.getItem(p).id)
            ?.withInt("type", type)
            ?.navigation()
    }

    // Only layouts that contain v_bg get this styling. The last row (layoutPosition equal to size
    // minus 1) clears v_bg and puts the last-row drawable on cl. Every other row clears cl and
    // puts the normal drawable on v_bg. Passing resource 0 removes a background.
    helper.getViewOrNull<View>(R.id.v_bg)?.let {
        helper.setBackgroundResource(
            if (helper.layoutPosition == size - 1) R.id.v_bg else R.id.cl,
            0
        ).setBackgroundResource(
            if (helper.layoutPosition == size - 1) R.id.cl else R.id.v_bg,
            if (helper.layoutPosition == size - 1) R.drawable.home_dynamic_bg_last else R.drawable.home_dynamic_bg
        )
    }
}
