/*
 * Renders one circle-join application per row and, for a pending one, sends the approval through
 * CirclePresenter when the accept button is tapped. The host registers a callback with
 * setOnAcceptListener. When the approval succeeds, the binder calls that callback with the row's
 * current adapter position. When it fails, the error goes to ErrorHandler with the button's
 * context. Status decides whether the accept button or the result label is shown, and exactly one
 * of the two is ever visible.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.presenter.CirclePresenter

/**
 * An application to join a circle, in the messages: who applied to which circle and why; a pending
 * one (status 0) has the accept button, which passes it and then reports the row's position.
 */
class CircleApplyViewBinder : ItemViewBinder<CircleModel, CircleApplyViewBinder.Holder>() {
    /**
     * Stays null until setOnAcceptListener is called, so until then a successful approval only
     * makes the network call and reports nothing.
     */
    private var onAccept: ((Int) -> Unit)? = null

    fun setOnAcceptListener(listener: (Int) -> Unit) {
        onAccept = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val content: TextView = view.findViewById(R.id.tv_content)
        val accept: TextView = view.findViewById(R.id.btn_accept)
        val result: TextView = view.findViewById(R.id.tv_result)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_apply, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleModel) {
        holder.title.text = "${item.userVO?.nickName}申请加入${item.circleName}"
        holder.content.text = item.content
        holder.accept.visibility = if (item.status == 0) View.VISIBLE else View.GONE
        holder.result.visibility = if (item.status == 0) View.GONE else View.VISIBLE
        // Any status other than 0 and 1 reads as refused, so 2 shows 已拒绝. With status 0 the text
        // is still set but the label is hidden.
        holder.result.text = if (item.status == 1) "已同意" else "已拒绝"
        holder.accept.setOnClickListener {
            val context = it.context
            CirclePresenter(context).passCircleApply(item.circleApplyId!!)
                .subscribe({ onAccept?.invoke(holder.adapterPosition) }, { error -> ErrorHandler.handle(error, context) })
        }
    }
}
