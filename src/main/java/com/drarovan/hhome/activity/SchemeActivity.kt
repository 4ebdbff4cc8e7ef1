/*
 * Acts as a pass-through entry point for URIs delivered in the launching intent. It logs the
 * intent's details, sends content and file URIs to OtherFileActivity with a resolved local path,
 * and sends hhomeapp page links to a detail screen by id, then always finishes itself.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.utils.UriUtils
import app.common.Logger

class SchemeActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SchemeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_empty
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val url = intent.data ?: ""
        var info = ""
        info += "scheme = ${intent.scheme} \n"
        info += "type = ${intent.type} \n"
        info += "type = ${intent.type} \n"
        info += "action = ${intent.action} \n"
        info += "url = $url \n"
        info += "path1 = ${UriUtils.getFileFromUri(this, Uri.parse(url.toString()))?.absoluteFile} \n"
        info += "path2 = ${UriUtils.getPathFromUri(this, Uri.parse(url.toString()))} \n"
        Logger.debug("SchemeActivity", info)

        // 根据 scheme 打开对应的页面
        val scheme = intent.scheme
        val host = intent.data?.host
        if (listOf("content", "file").contains(scheme)) {
            // File resolution is tried first. getPathFromUri is only a fallback when no File comes
            // back, and a null or empty fallback path shows a toast instead of navigating.
            val path: String? = UriUtils.getFileFromUri(this, Uri.parse(url.toString()))?.absolutePath
            if (path != null) {
                OtherFileActivity.start(this, path)
            } else {
                val path2: String? = UriUtils.getPathFromUri(this, Uri.parse(url.toString()))
                if (path2.isNullOrEmpty()) {
                    ToastKit.show("无法打开此文件")
                } else {
                    OtherFileActivity.start(this, path2)
                }
            }
        } else if (scheme == "hhomeapp") {
            val page = intent.data?.path
            Logger.debug("SchemeActivity", "host = $host\npage = $page")

            if (host == "page" && page == "/moment") {
                val id = intent.data?.getQueryParameter("id")
                id?.let {
                    DynamicDetailActivity.start(this, it)
                }
            }

            if (host == "page" && page == "/timeline") {
                val id = intent.data?.getQueryParameter("id")
                id?.let {
                    TimelineDetailActivity.start(this, it)
                }
            }
        }
        // Reached on every branch, including unmatched schemes and failed file lookups.
        finish()
    }
}
