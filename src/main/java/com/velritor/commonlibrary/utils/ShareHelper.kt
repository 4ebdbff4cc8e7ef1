/*
 * Builds web-page share requests for WeChat and DingTalk and shows a bottom sheet that picks the
 * target. showShareDialog sends the WeChat options through shareToWechat, which initialises the
 * WeChat API and starts a thread that runs sendWxMessage to download, scale and attach a
 * thumbnail. DingTalk receives the thumbnail URL directly, with no download. The thumbBitmap field
 * is shared object state that each sendWxMessage call overwrites before reading it.
 */
package com.velritor.commonlibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.Logger
import app.layoutres.IconResources
import app.layoutres.IdRes
import app.layoutres.LayoutRes
import app.layoutres.StyleRes
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.ixtatix.wxali.utils.ThirdLoginHelper
import java.io.IOException
import java.net.URL

object ShareHelper {
    /**
     * Assigned on both paths of sendWxMessage before it is read, so reading it there never hits an
     * uninitialised lateinit.
     */
    private lateinit var thumbBitmap: Bitmap

    fun sendWxMessage(
        thumbUrl: String?,
        context: Context,
        message: WXMediaMessage,
        scene: Int,
    ) {
        // Stays false when thumbUrl is null or any IOException occurs, including a malformed URL,
        // so the launcher icon is used instead.
        var isSuccess = false
        if (thumbUrl != null) {
            try {
                val url = URL(thumbUrl)
                // A blocking network read, which is why callers run this off the main thread; a
                // null decode for non-image content becomes an IOException to reach the same
                // fallback.
                val bitmap = BitmapFactory.decodeStream(url.openStream())
                    ?: throw IOException("content is not a decodable image")
                val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 120, 150, true)
                bitmap.recycle()
                // Qualified to write the object field rather than the local of the same name.
                ShareHelper.thumbBitmap = thumbBitmap
                isSuccess = true
            } catch (e: IOException) {
                Logger.e("aaa", "微信图片：" + e.message + "  url:" + thumbUrl)
            }
        }
        if (!isSuccess) {
            val decodeResource = BitmapFactory.decodeResource(context.resources, IconResources.ic_launcher)
            ShareHelper.thumbBitmap = decodeResource
        }
        message.thumbData = thumbBitmap.compressToSize(32)
        val req = SendMessageToWX.Req().apply {
            transaction = "jjj"
            this.message = message
            // showShareDialog passes 1 for a chat session and 2 for the timeline; any value other
            // than 1 selects the timeline.
            this.scene = when (scene) {
                1 -> SendMessageToWX.Req.WXSceneSession //分享到微信好友
                else -> SendMessageToWX.Req.WXSceneTimeline //分享到微信朋友圈
            }
            // let runs even when the token is missing, so userOpenId is set to null in that case.
            AppKvStore.getAccessToken()?.userId.let { userOpenId = it }
        }
        // If wxApi is null the request is silently not sent.
        ThirdLoginHelper.wxApi?.sendReq(req)
    }

    //分享至钉钉
    fun shareToDingTalk(
        context: Context?, webpageUrl: String?, title: String?,
        description: String?, thumbUrl: String?,
    ) {
        // Throws if context is null; the DingTalk API is initialised before any request is sent.
        ThirdLoginHelper.initDingDingApi(context!!)
        val webpage = DDWebpageMessage().apply {
            mUrl = webpageUrl
        }

        // 2.初始化待分享的消息，网页类型消息
        val dingMessage = DDMediaMessage().apply {
            mMediaObject = webpage
            mTitle = title
            mContent = description
            mThumbUrl = thumbUrl
        }

        // 3.构造分享请求，网页类型消息。
        val req = SendMessageToDD.Req().apply {
            mMediaMessage = dingMessage
        }

        // 4.进行第三方应用分享
        ThirdLoginHelper.ddShareApi?.sendReq(req)
    }


    //分享到微信
    fun shareToWechat(
        context: Context, webpageUrl: String?, title: String?,
        description: String?, thumbUrl: String?, scene: Int,
    ) {
        ThirdLoginHelper.initWxApi(context)
        // 1.初始化待分享消息网页类型消息。
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webpageUrl
        // 2.初始化待分享消息体为WXWebpage消息。
        val wxMessage = WXMediaMessage(webpage).apply {
            this.title = title
            this.description = description
        }
        //创建新的线程发起网络请求，因为不能直接在UI线程中发起网络请求
        Thread {
            // The thumbnail download inside sendWxMessage needs a background thread; the request
            // is sent from that thread too.
            sendWxMessage(
                thumbUrl,
                context,
                wxMessage,
                scene
            )
        }.start()
    }


    //分享的弹窗
    fun showShareDialog(
        context: Context, webpageUrl: String?, title: String?,
        description: String?, thumbUrl: String? = null, isShowCircle: Boolean = true,
    ) {
        // 创建BottomSheetDialog对象
        val bottomSheetDialog = BottomSheetDialog(context, StyleRes.CustomBottomSheetDialog)

        // 设置BottomSheetDialog的界面布局
        bottomSheetDialog.setContentView(LayoutRes.dialog_show_share)

        // 获取微信选项区域的ConstraintLayout控件
        val wxLayout = bottomSheetDialog.findViewById<ConstraintLayout>(IdRes.cl_wx)

        // 获取朋友圈选项区域的ConstraintLayout控件
        val friendCircleLayout =
            bottomSheetDialog.findViewById<ConstraintLayout>(IdRes.cl_friend_circle)

        //钉钉
        val ddLayout = bottomSheetDialog.findViewById<ConstraintLayout>(IdRes.cl_dd)

        //不显示朋友圈时隐藏朋友圈选项
        if (!isShowCircle) {
            // With the timeline hidden, only chat, DingTalk and cancel remain; views missing from
            // the layout get no listener.
            friendCircleLayout?.visibility = View.GONE
        }

        // 获取取消选项区域的TextView控件
        val cancel = bottomSheetDialog.findViewById<TextView>(IdRes.bt_cancel)

        // 设置微信选项区域的点击事件监听器
        wxLayout?.setOnClickListener {
            shareToWechat(context, webpageUrl, title, description, thumbUrl, 1)
            // 关闭bottomSheetDialog
            bottomSheetDialog.dismiss()
        }

        // 设置朋友圈选项区域的点击事件监听器
        friendCircleLayout?.setOnClickListener {
            shareToWechat(context, webpageUrl, title, description, thumbUrl, 2)
            bottomSheetDialog.dismiss()
        }
        //设置钉钉选项的点击事件监听器
        ddLayout?.setOnClickListener {
            shareToDingTalk(context, webpageUrl, title, description, thumbUrl)
            bottomSheetDialog.dismiss()
        }
        // 设置取消选项区域的点击事件监听器
        cancel?.setOnClickListener {
            // 关闭bottomSheetDialog
            bottomSheetDialog.dismiss()
        }
        // 显示BottomSheetDialog
        bottomSheetDialog.show()
    }
}
