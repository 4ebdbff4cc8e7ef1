// Stand-in for yykit's server environment switch (com.yancy.yykit, served by no registry): 1 production (the default), 2 test, 3 development.
package com.yancy.yykit.config.env

import android.content.Context

object EnvKit {
    private const val KEY = "env_type"

    fun getEnvType(context: Context): Int = preferences(context).getInt(KEY, 1)

    fun setEnvType(context: Context, type: Int) {
        preferences(context).edit().putInt(KEY, type).apply()
    }

    private fun preferences(context: Context) = context.getSharedPreferences("yykit_env", Context.MODE_PRIVATE)
}
