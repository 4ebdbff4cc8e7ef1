package com.drarovan.hhome.dialog

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager

object ShareDialog {
    /** Shares the page [url] with its title and description through the apps that take shared text (which show no [coverUrl]). */
    fun show(fragmentManager: FragmentManager, context: Context, title: String, description: String, url: String, coverUrl: String? = null) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, "$title\n$description\n$url")
        context.startActivity(Intent.createChooser(send, "分享到"))
    }
}
