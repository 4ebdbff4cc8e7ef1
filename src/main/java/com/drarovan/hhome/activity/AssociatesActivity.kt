/*
 * Lets the user tie a set of family files to family members. Once the content is set, it fetches
 * the family's members and adds one unchecked checkbox per member, keeping each member's id beside
 * its box in mChecks. Save sends the files' uuids and the checked ids to the server, then shows a
 * toast and closes. Both requests show the loading indicator until they end, and errors go to
 * ErrorHandler.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit

/** Relates members of the family to files: the members checked are those the files are about. */
class AssociatesActivity : BaseActivity() {
    private val mFilePresenter by lazy { FilePresenter(this) }
    /**
     * Both extras are read with !!, and start always puts them; opened any other way, the first
     * access throws.
     */
    private val mFamilyId by lazy { intent.getStringExtra("familyId")!! }
    private val mFiles by lazy { intent.getParcelableArrayListExtra<FileModel>("files")!! }
    private val mChecks = ArrayList<Pair<String, CheckBox>>()

    override fun getLayoutId() = R.layout.activity_associates

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "关联成员"
        val list = findViewById<LinearLayout>(R.id.ll_member)
        showLoad()
        addSubscribe(mFilePresenter.getFamilyMemberList(mFamilyId)
            .doFinally { hideLoad() }
            .subscribe({ members ->
                members.forEach { member ->
                    val check = CheckBox(this).apply { text = member.nickName ?: member.mobile }
                    list.addView(check)
                    // Keeping the id next to its box lets Save read the choice straight from the
                    // boxes.
                    mChecks.add(member.id!! to check)
                }
            }, { ErrorHandler.handle(it, this) }))
        ClickKit.onClick(findViewById(R.id.btn_save)) {
            // Ids keep the order of the member list. With no box checked, an empty list is still
            // sent.
            val userIds = mChecks.filter { it.second.isChecked }.map { it.first }
            showLoad()
            addSubscribe(mFilePresenter.relateMembers(mFamilyId, mFiles.map { it.uuid!! }, userIds)
                .doFinally { hideLoad() }
                .subscribe({
                    ToastKit.show("关联成功")
                    finish()
                }, { ErrorHandler.handle(it, this) }))
        }
    }

    companion object {
        fun start(context: Context, familyId: String, files: List<FileModel>) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            context.startActivity(Intent(context, AssociatesActivity::class.java)
                .putExtra("familyId", familyId)
                .putParcelableArrayListExtra("files", ArrayList(files)))
        }
    }
}
