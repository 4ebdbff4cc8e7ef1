/*
 * Confirms that a child was added, and offers to close or to go on editing that child. The
 * FamilyMemberItem from the "childData" extra is handed to ChildrenEditActivity under the key
 * "parentsItem". Every button finishes this screen, so it does not stay on the back stack.
 */
package com.ixtatix.organization.ui.activity.family

import android.content.Intent
import android.os.Bundle
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityAddChildSucceedBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import app.res3.LayoutIds

class AddChildSucceedActivity: BaseActivity<BaseViewModel, ActivityAddChildSucceedBinding>() {

    private var childData:FamilyMemberItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        // May be null when the extra is absent; it is forwarded unchanged.
        childData  = intent.getParcelableExtra<FamilyMemberItem>("childData")
        setOnclickNoRepeat(mDatabind.closeImageView) { finish() }
        setOnclickNoRepeat(mDatabind.cancelButton) { finish() }
        setOnclickNoRepeat(mDatabind.saveButton) {
            val intent = Intent(this, ChildrenEditActivity::class.java)
            intent.putExtra("parentsItem", childData)
            startActivity(intent)
            finish()
        }
    }

    override fun layoutId(): Int = LayoutIds.activity_add_child_succeed
}
