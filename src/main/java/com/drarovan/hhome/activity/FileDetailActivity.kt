/*
 * Shows the details of one file record passed in through the launching intent. start stores the
 * FileModel under the "file" extra, and mFileModel reads it lazily. Once the layout is set, the
 * model's family id and uuid go to the presenter's detail request. A loading indicator is shown
 * before subscribing and hidden in doFinally, whether the request succeeds or fails. A successful
 * result fills the text views and hides the optional sections that have no data, while errors go
 * to ErrorHandler.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.arialyy.aria.util.CommonUtil
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.utils.AreaRepository
import com.drarovan.hhome.utils.ClipboardHelper
import org.joda.time.DateTime
import java.util.Locale

class FileDetailActivity : BaseActivity() {
    private val mFilePresenter by lazy { FilePresenter(this) }

    private val mFileModel by lazy {
        // The !! throws when the activity was opened without the "file" extra, so it should be
        // launched through start.
        intent.getParcelableExtra<FileModel>("file")!!
    }


    companion object {
        /**
         * The extra key here must match the one mFileModel reads.
         */
        fun start(context: Context, fileModel: FileModel) {
            val intent = Intent(context, FileDetailActivity::class.java)
            intent.putExtra("file", fileModel)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId() = R.layout.activity_file_detail

    /**
     * Android calls this after the content view is set, so the findViewById lookups below can find
     * the layout's views.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "详情信息"
        getFileDetail()
    }


    private fun getFileDetail() {
        showLoad()
        // Both ids are asserted non-null, so a model missing either one throws here, before the
        // request and outside ErrorHandler.
        val disposable = mFilePresenter.loadFileDetail(mFileModel.familyId!!, mFileModel.uuid!!)
            .doFinally { hideLoad() }
            .subscribe({ detail ->
                findViewById<TextView>(R.id.tv_file_name).text = detail.formFileName
                findViewById<TextView>(R.id.tv_file_id).text = detail.serialNumber
                findViewById<TextView>(R.id.tv_file_create_time).text =
                        DateTime(detail.createTime).toString("yyyy-MM-dd")
                findViewById<TextView>(R.id.tv_file_size).text =
                        CommonUtil.formatFileSize(detail.fileSize ?: 0.0).toUpperCase(Locale.CHINA)
                findViewById<TextView>(R.id.tv_phone_model).text = detail.phoneModel
                // Resolve the area id to its city name
                val cityName = AreaRepository.getInstance(this).getAllCities()
                    .find { it.id == detail.areaId }?.name ?: "无"
                findViewById<TextView>(R.id.tv_file_address).text = cityName
                findViewById<TextView>(R.id.tv_create_username).text = detail.createUserName
                // A null or empty description hides its whole row rather than showing a blank one.
                if (detail.timeLineContent.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_file_desc).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_file_desc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_desc).text = detail.timeLineContent
                }
                if (detail.relateUserName.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_member).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_member).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_file_member).text = detail.relateUserName
                }
                // The click handler captures this result, so the copy button copies
                // timeLineContent from the latest successful load.
                ClickKit.onClick(findViewById<ImageView>(R.id.iv_copy)) {
                    ClipboardHelper.copy(it.context, detail.timeLineContent)
                    ToastKit.show("内容已复制")
                }

            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

}
