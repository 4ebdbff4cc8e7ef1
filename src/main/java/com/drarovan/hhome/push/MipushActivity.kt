/*
 * Handles taps on push notifications and routes them to the home screen. The companion start
 * method packs a PushModel into the intent, and onCreate reads it lazily and hands it to
 * handleNotify. Offline vendor-channel messages arrive through onMessage instead, where the JSON
 * body becomes a PushModel first. Either path ends by opening HomeActivity and finishing this
 * activity.
 */
package com.drarovan.hhome.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import com.drarovan.hhome.activity.HomeActivity
import com.drarovan.hhome.model.PushModel
import app.common.Logger
import org.json.JSONObject

class MipushActivity : UmengNotifyClickActivity() {

    companion object {
        //启动入口
        fun start(context: Context, notifyModel: PushModel) {
            val intent = Intent(context, MipushActivity::class.java)
            intent.putExtra("data", notifyModel)
            // Android requires a new task when the caller context is not an Activity, for example
            // a service or receiver.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the extra is read only on first use, which happens in onCreate once the intent is
     * attached.
     */
    private val mNotifyModel: PushModel? by lazy {
        intent.getParcelableExtra<PushModel>("data")
    }

    private fun handleNotify(notifyModel: PushModel?) {
        HomeActivity.start(this)
        // Finishing keeps this activity from staying on the back stack behind the home screen.
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        handleNotify(mNotifyModel)
    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        // A null intent or missing "body" skips the block entirely, so nothing is opened.
        val message = intent?.getStringExtra("body")
        message?.also {
            Logger.debug("MipushActivity", "----$message")
            val msg = UMessage(JSONObject(message))
            // The UMessage custom field is parsed by Gson into the same PushModel type that start
            // puts in the intent.
            handleNotify(Gson().fromJson(msg.custom, PushModel::class.java))
        }
    }
}
