// Stand-in for yykit's debug panel (com.yancy.yykit, served by no registry): picks the server environment.
package com.yancy.yykit.debug

import android.app.AlertDialog
import android.content.Context
import com.yancy.yykit.config.env.EnvKit

object DebugKit {
    fun open(context: Context) {
        val types = arrayOf("生产环境", "测试环境", "开发环境")
        AlertDialog.Builder(context)
            .setSingleChoiceItems(types, EnvKit.getEnvType(context) - 1) { dialog, which ->
                EnvKit.setEnvType(context, which + 1)
                dialog.dismiss()
            }
            .show()
    }
}
