// Stand-in for JetpackMvvm's ProgressRequestListener: told how much of a request body has been sent.
package me.hgj.jetpackmvvm.network.progress

interface ProgressRequestListener {
    fun onRequestProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
