/*
 * One editing screen serves three modes, picked by the int "type" extra: writing a new note,
 * editing an existing note, and posting to a family timeline. onContentChanged wires the text box,
 * the character counter and the upload button, which dispatches on mType. Each upload path rejects
 * empty text, shows loading, subscribes to a presenter call that hides loading in doFinally, and
 * passes the disposable to addSubscribe. In timeline mode a label picker fills mLabels, and their
 * ids travel with the post.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.LabelModel
import com.drarovan.hhome.model.NoteModel
import com.drarovan.hhome.presenter.TimelinePresenter
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.utils.EventBus
import kotlinx.android.synthetic.main.activity_add_note.*

class AddNoteActivity : BaseActivity() {

    private val mUserPresenter: UserPresenter by lazy {
        UserPresenter(this)
    }

    private val mTimelinePresenter: TimelinePresenter by lazy {
        TimelinePresenter(this)
    }

    // Null unless the caller passed familyId to start; startForResult never sets it.
    private val mFamilyId by lazy {
        intent.getStringExtra("familyId")
    }

    private val mNoteModel: NoteModel? by lazy {
        intent.getParcelableExtra<NoteModel>("note")
    }

    // Falls back to NOTE when the intent carries no "type" extra.
    private val mType: Int by lazy {
        intent.getIntExtra("type", NOTE)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "编辑"
        edit_mood.setText(mNoteModel?.content)
        // The counter is set by hand because the watcher below is attached after setText and never
        // sees the prefilled text.
        tv_amount.text = edit_mood.text.length.toString()
        edit_mood.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tv_amount.text = (s?.length ?: 0).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btn_upload.setOnClickListener {
            // Any type other than TIMELINE or NOTE_EDIT, NOTE included, creates a new note.
            when (mType) {
                TIMELINE -> createTimeline()
                NOTE_EDIT -> updateNote()
                else -> writeNote()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_note

    /**
     * 发布到家庭时间线
     */
    private fun createTimeline() {
        val content = edit_mood.text.toString()
        if (content.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        // Only non-null label ids are sent, so an entry with no chosen labels sends an empty list.
        val d = mTimelinePresenter.addTimeline(mFamilyId, content = content, labelIds = mLabels.mapNotNull { it.id }).doFinally { hideLoad() }
            .subscribe({
                ToastKit.show("上传成功")
                // On success two separate notifications go out: an EventModel with code 101 and
                // the family id on the greenrobot default bus, and a "TYPE_FOLDER" message on the
                // app's own EventBus.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventModel(101, mFamilyId))
                EventBus.post("TYPE_FOLDER")
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(d)
    }

    /**
     * 更新批注
     */
    private fun updateNote() {
        val content = edit_mood.text.toString()
        if (content.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        // With no note model, an empty id is sent.
        val d = mUserPresenter.updateNote(mNoteModel?.id ?: "", content).doFinally { hideLoad() }
            .subscribe({
                ToastKit.show("日记编辑成功")
                // The edited text goes back to the startForResult caller as the "content" extra.
                setResult(RESULT_OK, Intent().apply {
                    putExtra("content", content)
                })
                finish()
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(d)
    }

    /**
     * 创建日记
     */
    private fun writeNote() {
        val content = edit_mood.text.toString()
        if (content.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        val d = mUserPresenter.addNote(content).doFinally { hideLoad() }
            .subscribe({
                ToastKit.show("日记编辑成功")
                // A new note closes without setting a result.
                finish()
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs. The "TYPE_FOLDER" registration happens only in TIMELINE
        // mode and is paired with the unregister in onDestroy.
        isClickIntercept = false
        if (mType == TIMELINE) {
            EventBus.register("TYPE_FOLDER", this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (mType == TIMELINE) {
            EventBus.unregister("TYPE_FOLDER", this)
        }
        super.onDestroy()
    }

    companion object {

        const val NOTE = 1

        const val TIMELINE = 2

        const val NOTE_EDIT = 3

        fun startForResult(activity: Activity, code: Int, noteModel: NoteModel? = null) {
            val intent = Intent(activity, AddNoteActivity::class.java)
            // Always opens in NOTE_EDIT mode with no familyId.
            intent.putExtra("type", NOTE_EDIT)
            intent.putExtra("note", noteModel)
            activity.startActivityForResult(intent, code)
        }

        fun start(ctx: Context, type: Int = NOTE, familyId: String? = null, noteModel: NoteModel? = null) {
            val intent = Intent(ctx, AddNoteActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("note", noteModel)
            intent.putExtra("familyId", familyId)
            ctx.startActivity(intent)
        }
    }

    /** The labels the timeline entry gets (chosen in AddLabelActivity, TIMELINE only). */
    private val mLabels = ArrayList<LabelModel>()

    // The label row appears only in TIMELINE mode. There mFamilyId is force-unwrapped, so a
    // timeline launch needs a familyId before the label row is tapped.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (mType == TIMELINE) {
            tv_label.visibility = android.view.View.VISIBLE
            tv_label.setOnClickListener { AddLabelActivity.start(this, mFamilyId!!, mLabels, REQUEST_LABEL) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LABEL && resultCode == RESULT_OK && data != null) {
            mLabels.clear()
            // Replaces the whole list. A missing bundle or "data" list leaves it empty.
            mLabels.addAll(data.getBundleExtra("bundle")?.getParcelableArrayList<LabelModel>("data") ?: arrayListOf())
            // For example, labels named "a" and "b" give "#a #b". An empty list brings back the
            // placeholder text.
            tv_label.text = if (mLabels.isEmpty()) "添加标签" else mLabels.joinToString(" ") { "#${it.labelName}" }
        }
    }

    // Request code that matches the label picker's result in onActivityResult.
    private val REQUEST_LABEL = 1
}
