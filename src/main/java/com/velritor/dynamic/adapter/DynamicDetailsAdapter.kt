/*
 * Renders DynamicCommentItem rows: it binds the comment, loads an avatar with a placeholder chosen
 * from gender and userType, builds the content text with a reply prefix when the comment answers
 * someone, and toggles the divider. Nothing is set when the holder has no binding.
 */
package com.velritor.dynamic.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem
import com.velritor.dynamic.R
import com.velritor.dynamic.databinding.ItemDynamicDetailsBinding
import app.adapter.ImageUtils
import app.common.SpanBuilder

class DynamicDetailsAdapter :
    BaseQuickAdapter<DynamicCommentItem, BaseDataBindingHolder<ItemDynamicDetailsBinding>>(R.layout.item_dynamic_details),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemDynamicDetailsBinding>, item: DynamicCommentItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.setComment(item)

            //头像设置
            val gender = item.gender ?: 0
            val avatarView = holder.getView<ImageView>(R.id.iv)
            val imgUrl = item.imgUrl
            // Gender 2 gives 2 for userType 3 and 8 otherwise; any other gender gives 1 for
            // userType 3 and 7 otherwise. For example, a null gender with userType 3 yields 1.
            val placeholder = when (gender) {
                2 -> if (item.userType == 3) 2 else 8
                else -> if (item.userType == 3) 1 else 7
            }
            ImageUtils.loadAvatar(avatarView, imgUrl, placeholder)

            //内容设置
            val hasReply = !(item.replyRealName.isNullOrEmpty())
            // When replyRealName is set, the text is the reply word, then the name with a
            // full-width colon, then the content, with a colour span added through
            // foregroundColor. Name A and content B read 回复A：B.
            binding.contentText.text = if (hasReply) {
                SpanBuilder.of("回复")
                    .setText("${item.replyRealName}：")
                    .foregroundColor(ContextCompat.getColor(context, R.color.color_536B97))
                    .setText(item.content)
                    .build()
            } else {
                item.content
            }

            //分割线
            if (holder.layoutPosition == data.size) {
                binding.lineView.visibility = View.GONE
            } else {
                binding.lineView.visibility = View.VISIBLE
            }
            binding.executePendingBindings()
        }
    }
}
