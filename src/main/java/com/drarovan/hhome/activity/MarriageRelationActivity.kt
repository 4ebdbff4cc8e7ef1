/*
 * Shows one marriage from a family tree and lets the user remove a member from the tree. On setup
 * it loads the family's whole marriage tree, walks it to the node whose id matches the marriageId
 * extra, and fills in the couple and children texts. If no node matches, the texts keep their
 * layout defaults. Delete asks for confirmation, then calls the presenter with the family,
 * marriage and user ids. On success it posts event 700 so tree screens reload, and this screen
 * closes.
 */
package com.drarovan.hhome.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.MarriageModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import org.greenrobot.eventbus.EventBus

/**
 * A member's marriage in the family tree: the couple and their children; the owner can take the
 * member out of the tree (the tree reloads, event 700).
 */
class MarriageRelationActivity : BaseActivity() {
    private val familyId by lazy { intent.getStringExtra("familyId") }
    private val marriageId by lazy { intent.getStringExtra("marriageId") }
    private val userId by lazy { intent.getStringExtra("userId") }
    private val familyPresenter by lazy { FamilyPresenter(this) }

    override fun getLayoutId() = R.layout.activity_marriage_relation

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "婚姻关系"
        // Deletion runs only after the confirm button; cancel just dismisses the dialog.
        ClickKit.onClick(findViewById(R.id.btn_delete)) {
            AlertDialog.Builder(this)
                .setMessage("是否将该成员移出家谱？")
                .setPositiveButton(R.string.confirm) { _, _ -> deleteRelation() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        showLoad()
        addSubscribe(familyPresenter.getMarriage(familyId).doFinally { hideLoad() }.subscribe({ root ->
            val marriage = find(root) ?: return@subscribe
            findViewById<TextView>(R.id.tv_main_user).text = marriage.mainUser?.nickName
            findViewById<TextView>(R.id.tv_mate).text = marriage.mainUserMate?.nickName ?: "无"
            // Children are the main users of child marriages. Nameless ones are dropped and the
            // rest are joined with "、"; an empty result falls back to "无", the same as a null
            // list. E.g. names A and B give "A、B".
            findViewById<TextView>(R.id.tv_children).text =
                marriage.childMarriage?.mapNotNull { it.mainUser?.nickName }?.joinToString("、")?.ifEmpty { null } ?: "无"
        }, { ErrorHandler.handle(it, this) }))
    }

    /**
     * Depth-first preorder search: checks this node, then each child subtree in order. It returns
     * the first match, or null when nothing in the tree matches.
     */
    private fun find(marriage: MarriageModel): MarriageModel? =
        if (marriage.marriageId == marriageId) marriage else marriage.childMarriage?.firstNotNullOfOrNull { find(it) }

    private fun deleteRelation() {
        showLoad()
        addSubscribe(familyPresenter.deleteMarriage(familyId, marriageId, userId).doFinally { hideLoad() }.subscribe({
            ToastKit.show("已移出家谱")
            EventBus.getDefault().post(EventModel(700, familyId))
            finish()
        }, { ErrorHandler.handle(it, this) }))
    }

    companion object {
        fun start(context: Context, familyId: String?, marriageId: String?, userId: String?, userType: Int?) {
            val intent = Intent(context, MarriageRelationActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("marriageId", marriageId)
            intent.putExtra("userId", userId)
            intent.putExtra("userType", userType)
            context.startActivity(intent)
        }
    }
}
