/*
 * Lets the user manage a family's labels and choose some of them. It loads the family's labels
 * through TimelinePresenter and shows them in a RecyclerView through MultiTypeAdapter and
 * LabelProvider. The user can create a label from the text field, or delete one after a long press
 * and a confirm dialog. Labels chosen earlier come in through the starting intent and seed
 * LabelProvider's selection. The toolbar action sends that selection back to the caller in the
 * same bundle shape that start() uses.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.LabelProvider
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.LabelModel
import com.drarovan.hhome.presenter.TimelinePresenter
import com.yancy.yykit.ui.DividerDecoration
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.utils.KeyboardUtils
import com.drarovan.hhome.exception.ErrorHandler

/**
 * Implements ActionListener so that LabelProvider, which is built with this activity, can report
 * long presses through onAction.
 */
class AddLabelActivity : BaseActivity(), ActionListener {

    private val mFamilyId by lazy { intent.getStringExtra("familyId") }
    private val mTimelinePresenter by lazy { TimelinePresenter(this) }
    /**
     * The adapter wraps this same list instance, so getLabelList refills it in place rather than
     * replacing it; a new list would not be seen by the adapter.
     */
    private val mItems by lazy { ArrayList<Any>() }
    private val mMultiTypeAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mLabelProvider by lazy { LabelProvider(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isClickIntercept = false
        super.onCreate(savedInstanceState)
    }

    private fun createLabel() {
        val editContent = findViewById<EditText>(R.id.edit_content)
        val content = editContent.text.toString().trim()
        // The text is trimmed first, so whitespace-only input also gets the toast and sends no
        // request.
        if (content.isEmpty()) {
            ToastKit.show("请填写内容")
            return
        }
        showLoad()
        addSubscribe(
                mTimelinePresenter.addLabel(
                        mFamilyId,
                        content
                )
                        .doFinally { hideLoad() }
                        .subscribe({
                            // The field is cleared and the keyboard hidden only on success, so a
                            // failed request leaves the typed text in place for a retry.
                            editContent.apply {
                                setText(null)
                                KeyboardUtils.hideKeyboard(this)
                            }
                            // Fetches the whole list again instead of inserting the new label
                            // locally, so the screen shows what the server returned.
                            getLabelList()
                        }, { ErrorHandler.handle(it, this) })
        )

    }


    private fun deleteLabel(label: LabelModel) {
        showLoad()
        addSubscribe(
                mTimelinePresenter.deleteLabel(label.id!!)
                        .doFinally { hideLoad() }
                        .subscribe({
                            // ArrayList.remove matches by equals, so this drops the deleted label
                            // from the selection only when LabelModel equality matches the
                            // selected entry; the list is reloaded afterwards either way.
                            mLabelProvider.getSelectedLabels().remove(label)
                            getLabelList()
                        }, { ErrorHandler.handle(it, this) })
        )

    }

    private fun getLabelList() {
        showLoad()
        addSubscribe(
                mTimelinePresenter.getLabelList(mFamilyId)
                        .doFinally { hideLoad() }
                        .subscribe({
                            mItems.clear()
                            // Labels whose origin is 1 are kept out of the list; for example,
                            // origins [0, 1, 2] show two rows.
                            mItems.addAll(it.filter { label -> label.origin != 1 })
                            mMultiTypeAdapter.notifyDataSetChanged()
                        }, { ErrorHandler.handle(it, this) })
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val action = menu.findItem(R.id.action)
        action.title = "确定"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action) {
            return super.onOptionsItemSelected(item)
        }
        val bundle = Bundle()
        // Passes LabelProvider's own selection list under "data", nested in "bundle", which is the
        // format start() builds for the input.
        bundle.putParcelableArrayList("data", mLabelProvider.getSelectedLabels())
        val intent = Intent()
        intent.putExtra("bundle", bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
        return true
    }

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "添加标签"
        //添加标签界面 已有的标签
        val bundle = intent.getBundleExtra("bundle")
        // A missing bundle or list gives an empty list, so the selection starts empty.
        val labelData = bundle?.getParcelableArrayList<LabelModel>("data") ?: arrayListOf()
        labelData.let {
            // Entries with a null or empty id are left out of the starting selection.
            mLabelProvider.getSelectedLabels().addAll(it.filter { label -> !label.id.isNullOrEmpty() })
        }

        findViewById<TextView>(R.id.btn_add).setOnClickListener {
            createLabel()
        }

        // The provider is registered before the adapter is attached, so LabelModel rows can be
        // bound on the first layout.
        mMultiTypeAdapter.register(LabelModel::class.java, mLabelProvider)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            adapter = mMultiTypeAdapter
        }

        val divider = DividerDecoration.Builder(this)
                .color(R.color.color_d8d8d8)
                .height(0.5f)
                .padding(16f)
                .build()
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(divider)

        val ssb = SpannableStringBuilder(getString(R.string.history_label))
        // Greys the text from index 4 to the end and leaves the first four characters in the
        // default colour; the string must be at least four characters long, or setSpan throws.
        ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_aaaaaa)),
                4,
                ssb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_label_title).text = ssb

        // The first load runs only after the adapter and the preselected labels are set up.
        getLabelList()
    }


    override fun onAction(action: String, position: Int, any: Any?) {
        // Only this action string is handled and all others are ignored; the cast assumes the
        // payload is a LabelModel.
        if (action == "LabelProvider.LONG_CLICK") {
            val label = any as LabelModel
            AlertDialog.Builder(this)
                    .setMessage("是否删除\"${label.labelName}\"标签?")
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        deleteLabel(label)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show()
        }
    }

    companion object {

        /**
         * @param familyId      家庭id
         * @param labelList     标签列表数据
         * @param requestCode   回调code
         */
        fun start(activity: Activity, familyId: String, labelList: ArrayList<LabelModel>, requestCode: Int) {
            // Packs the current labels the same way onContentChanged reads them: a parcelable list
            // under "data" inside an extra named "bundle".
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", labelList)
            val intent = Intent(activity, AddLabelActivity::class.java).apply {
                putExtra("familyId", familyId)
                putExtra("bundle", bundle)
            }
            activity.startActivityForResult(intent, requestCode)
        }

    }
}
