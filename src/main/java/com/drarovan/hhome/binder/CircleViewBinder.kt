/*
 * Lists a circle the user belongs to, with a button whose label tells whether it is the home
 * circle. The button only reports the row's adapter position to onAction. Changing the home state
 * is left to the caller, so the label changes only after the row is rebound with a new homeFlag. A
 * tap on the rest of the row opens CircleMainActivity for item.id, which must not be null.
 */
package com.drarovan.hhome.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.CircleMainActivity
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.HomeFlag

/** A circle the user is in, with its home-circle switch; a tap on the switch reports the position, on the row opens the circle. */
class CircleViewBinder(private val onAction: (Int) -> Unit) : ItemViewBinder<CircleModel, CircleViewBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_circle_avatar)
        val name: TextView = view.findViewById(R.id.tv_circle_name)
        val home: TextView = view.findViewById(R.id.btn_home)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_circle_home, parent, false))

    override fun onBindViewHolder(holder: Holder, item: CircleModel) {
        Glide.with(holder.image).load(item.img).into(holder.image)
        holder.name.text = item.circleName
        // A homeFlag equal to HomeFlag.IS_HOME's code offers 取消首页, and any other value offers
        // 设为首页.
        holder.home.text = if (item.homeFlag == HomeFlag.IS_HOME.code) "取消首页" else "设为首页"
        holder.home.setOnClickListener { onAction(holder.adapterPosition) }
        holder.itemView.setOnClickListener { CircleMainActivity.start(it.context, item.id!!) }
    }
}
