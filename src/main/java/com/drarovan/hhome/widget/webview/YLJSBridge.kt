package com.drarovan.hhome.widget.webview

/** What a page asks of the app through YLWebView's bridge; the answer goes back to the page. */
interface YLJSBridge {
    fun onPageInit(data: String?): Any?

    fun onJumpToNative(data: String?): Any?

    fun onHandleMessage(name: String?, data: String?): Any?
}
