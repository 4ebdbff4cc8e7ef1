/*
 * Lets the user file a report with text and up to three picked images, then sends it through the
 * system presenter. Images and a trailing add tile share one adapter list: each LocalMedia entry
 * is an image, and a LineItem is the tile that opens the gallery. On submit, the text is checked
 * first. Any images are then uploaded one at a time through the file presenter, and the report is
 * sent only after the last upload succeeds.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.AddItemViewBinder
import com.drarovan.hhome.binder.ImageItemViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.item.LineItem
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.presenter.SystemPresenter
import com.drarovan.hhome.utils.PictureHelper
import com.drarovan.hhome.utils.SpaceItemDecoration
import com.drarovan.hhome.utils.UploadDialogManager
import kotlinx.android.synthetic.main.activity_report.*
import java.io.File

class ReportActivity : BaseActivity() {

    /**
     * Holds LocalMedia images followed by at most one LineItem tile; the adapter renders this list
     * directly, so each change here needs a notify call.
     */
    private val mItems by lazy { arrayListOf<Any>() }

    private val mAdapter by lazy { MultiTypeAdapter(mItems) }

    /**
     * Strings returned by successful uploads, in image order; the whole list is passed to the
     * report call.
     */
    private val mUploadList by lazy { arrayListOf<String>() }

    private val mSystemPresenter by lazy { SystemPresenter(this) }

    private val mFilePresenter by lazy { FilePresenter(this) }

    /** 举报类型 */
    private val mReportType by lazy { intent.getIntExtra("reportType", REPORT_TYPE_TIMELINE) }

    /** 被举报的对象类型 */
    private val mObjectType by lazy { intent.getIntExtra("objectType", OBJECT_TYPE_TIMELINE) }

    /** 被举报的对象ID */
    private val mObjectId by lazy { intent.getStringExtra("objectId") }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "举报"

        mAdapter.register(LocalMedia::class.java, ImageItemViewBinder { index ->
            if (mItems.size == 3 && mItems[2] !is LineItem) {
                mItems.add(LineItem())
            }
            mItems.removeAt(index)
            mAdapter.notifyDataSetChanged()
        })

        mAdapter.register(LineItem::class.java, AddItemViewBinder {
            openGallery()
        })

        recycler_view.adapter = mAdapter
        recycler_view.addItemDecoration(SpaceItemDecoration(2, DensityUtils.dp2px(this, 20f).toInt(), 3))

        // Starts with only the add tile, so the grid opens with no images.
        mItems.add(LineItem())
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        val builder = SpannableStringBuilder(getString(R.string.submit))
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#3878B8")), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        menu.findItem(R.id.action).title = builder
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            val content = edit_content.text.toString().trim()

            val imgList = mItems.filterIsInstance<LocalMedia>()

            // Empty trimmed text stops submission with a toast. With no images the report is sent
            // at once; otherwise uploads start at index 0.
            when {
                content.isEmpty() -> ToastKit.show("请输入举报信息")
                imgList.isEmpty() -> {
                    report()
                }
                imgList.isNotEmpty() -> {
                    uploadImage(0)
                }
                else -> {
                    report()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val pics = PictureSelector.obtainMultipleResult(data)
                // The picker returns the whole selection, including images passed in as
                // preselected, so the list is rebuilt rather than appended to. The tile comes back
                // only while fewer than three images are chosen.
                mItems.clear()
                mItems.addAll(pics)
                if (mItems.size < 3) {
                    mItems.add(LineItem())
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun openGallery() {
        // Passing the current images keeps them selected in the picker, so replacing the list on
        // return loses none of them.
        val selectedList = arrayListOf<LocalMedia>()
        mItems.filterIsInstance<LocalMedia>().forEach {
            selectedList.add(it)
        }

        // 多选模式，最多 3 张，带上已选图片
        PictureHelper.pickImage(this)
                .selectionMode(2)
                .maxSelectNum(3)
                .selectionMedia(selectedList)
                .forResult(REQUEST_CODE_PICK)
    }

    private fun report() {
        val content = edit_content.text.toString()
        showLoad()
        // Sends the untrimmed text with the current upload list; doFinally hides the loading view
        // on both success and error.
        mSystemPresenter.report(mReportType, mObjectType, mObjectId, content, mUploadList)
                .doFinally(::hideLoad)
                .subscribe({
                    ToastKit.show("举报成功")
                    finish()
                }, {
                    ErrorHandler.handle(it, this)
                }).also { addSubscribe(it) }
    }

    private val mUploadDialogManager by lazy { UploadDialogManager() }

    // 逐张上传已选图片，全部上传完成后提交举报
    private fun uploadImage(position: Int) {
        // Clearing only at position 0 starts each submission fresh, while the recursive calls for
        // later positions keep adding to the same list.
        if (position == 0) mUploadList.clear()

        val sourceList = mItems.filterIsInstance<LocalMedia>()

        sourceList[position].run {
            val compressPath = this.compressPath
            val upload = mFilePresenter.uploadFile(File(compressPath)).subscribe({

                mUploadList.add(it)
                // Progress follows the number of gathered results. With two images, the first
                // success leaves size 1 < 2 and uploads position 1; the second makes size 2 and
                // sends the report.
                if (mUploadList.size < sourceList.size) {
                    uploadImage(position + 1)
                } else {
                    mUploadDialogManager.dismiss()
                    report()
                }
            }, {
                // A failure ends the chain; gathered results stay until the next submission clears
                // them.
                mUploadDialogManager.dismiss()
                ErrorHandler.handle(it, this@ReportActivity)
            })

            addSubscribe(upload)

            // The dialog is shown again for each image with the total and the zero-based position;
            // cancelling disposes only the upload started in this call.
            mUploadDialogManager.show(this@ReportActivity, object : UploadDialogManager.UploadDialogListener {
                override fun onCancel() {
                    upload.dispose()
                }
            })
            mUploadDialogManager.setTotal(sourceList.size)
            mUploadDialogManager.setCurrent(position)
        }
    }

    companion object {

        /**
         * Fills the extras that the lazy fields above read, then launches from the given context.
         */
        fun start(context: Context, reportType: Int, objectType: Int, objectId: String) {
            Intent(context, ReportActivity::class.java).apply {
                putExtra("reportType", reportType)
                putExtra("objectType", objectType)
                putExtra("objectId", objectId)
            }.run {
                context.startActivity(this)
            }
        }

        const val OBJECT_TYPE_NONE = 0
        const val OBJECT_TYPE_TIMELINE = 1
        const val OBJECT_TYPE_TIMELINE_COMMENT = 2

        /**
         * These reuse 0 and 1 from the group above, so an objectType value alone does not identify
         * its group.
         */
        const val OBJECT_TYPE_CIRCLE = 0
        const val OBJECT_TYPE_CIRCLE_DYNAMIC = 1

        const val REPORT_TYPE_TIMELINE = 1
        const val REPORT_TYPE_CHAT = 2
        const val REPORT_TYPE_CIRCLE = 3
        const val REPORT_TYPE_USER = 4

        /**
         * Lets onActivityResult pick out the gallery result requested in openGallery.
         */
        private const val REQUEST_CODE_PICK = 0x01
    }
}
