package com.drarovan.hhome.widget.webview

/** The page's bridge calls, by name; a call it does not know answers false (an invalid handler for the page). */
abstract class JsBridgeListener : YLJSBridge {
    override fun onPageInit(data: String?): Any? = null

    override fun onJumpToNative(data: String?): Any? = null

    override fun onHandleMessage(name: String?, data: String?): Any? = onJsCall(name, data)

    open fun onJsCall(name: String?, data: String?): Any = false
}
