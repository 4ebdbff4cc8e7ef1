/*
 * Shows the screen confirming that a circle application was sent, and titles its toolbar once the
 * layout is attached. It registers with EventBus under "TYPE_CREATE_CIRCLE" before the base
 * onCreate runs and unregisters after the base onDestroy. Pressing back posts that same key
 * instead of finishing.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drarovan.hhome.R
import com.drarovan.hhome.utils.EventBus
import kotlinx.android.synthetic.main.activity_apply_circle_success.*

class ApplyCircleSuccessActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_circle_success
    }

    override fun onBackPressed() {
        // No super call, so the default back action of finishing the activity is skipped and
        // nothing here closes the screen.
        EventBus.post("TYPE_CREATE_CIRCLE")
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "圈子申请"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.register("TYPE_CREATE_CIRCLE", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister("TYPE_CREATE_CIRCLE", this)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyCircleSuccessActivity::class.java))
        }
    }
}
