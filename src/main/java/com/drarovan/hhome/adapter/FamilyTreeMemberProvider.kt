/*
 * Binds family-tree members with an avatar (a default picture while loading), a name falling back
 * to the mobile number, and a marker for virtual members. The screen configures the provider
 * through setFamilyId, setOwner, setType and setOnSelectListener; the click handler reads these
 * fields when tapped, not when bound. In select mode a tap goes to onSelect with the position;
 * otherwise only the owner's tap on a virtual member opens FamilyTreeCreateVirtualUserActivity
 * with the family id and that member, and other taps do nothing.
 */
package com.drarovan.hhome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.drarovan.hhome.R
import com.drarovan.hhome.activity.FamilyTreeCreateVirtualUserActivity
import com.drarovan.hhome.activity.FamilyTreeMemberListActivity
import com.drarovan.hhome.model.FamilyTreeUserType
import com.drarovan.hhome.model.UserModel

/**
 * A member of the family tree. Picking (type TYPE_SELECT), a tap reports the row's position; else
 * the owner's tap on a virtual member opens it to edit.
 */
class FamilyTreeMemberProvider : ItemViewBinder<UserModel, FamilyTreeMemberProvider.Holder>() {
    private var familyId: String? = null
    private var isOwner = false
    /**
     * Starts as TYPE_NONE, so until setType is called taps never select.
     */
    private var type = FamilyTreeMemberListActivity.TYPE_NONE
    private var onSelect: (Int) -> Unit = {}

    fun setFamilyId(familyId: String?) {
        this.familyId = familyId
    }

    fun setOwner(isOwner: Boolean) {
        this.isOwner = isOwner
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        onSelect = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val name: TextView = view.findViewById(R.id.tv_name)
        val virtual: TextView = view.findViewById(R.id.tv_virtual)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_family_tree_member, parent, false))

    override fun onBindViewHolder(holder: Holder, item: UserModel) {
        // Only a userType equal to Virtual.code counts as virtual; null or any other value is
        // shown and treated as a real member.
        val virtual = item.userType == FamilyTreeUserType.Virtual.code
        Glide.with(holder.avatar).load(item.img).placeholder(R.drawable.ic_default_avatar).into(holder.avatar)
        holder.name.text = item.nickName ?: item.mobile
        holder.virtual.visibility = if (virtual) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Select mode is tested first, so while picking, even the owner's tap on a virtual
            // member selects it instead of opening it for editing.
            if (type == FamilyTreeMemberListActivity.TYPE_SELECT) {
                onSelect(holder.adapterPosition)
            } else if (isOwner && virtual) {
                FamilyTreeCreateVirtualUserActivity.start(it.context, familyId, isOwner, item)
            }
        }
    }
}
