package com.velritor.mine

import app.common.ClickGuard
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.utils.AppKvStore
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Signs [phone] in on the server as the login screen would, and stores its token and phone as the app does. */
fun signIn(server: BackendServer, phone: String) {
    post("jiajia/sms/code", """{"mobile":"$phone","smsType":"LOGIN"}""")
    val answer = post("jiajia/login/mobile", """{"mobile":"$phone","smsCode":"${server.lastCode(phone)}","clientId":"","type":1}""")
    AppKvStore.setAccessToken(Gson().fromJson(answer.getAsJsonObject("data"), AccessToken::class.java))
    AppKvStore.setPhone(phone)
    // Each test starts with no click taken, so a first click is never a repeat.
    ClickGuard.lastKey = ""
}

/** Sends [json] to [path] as the signed-in user. */
fun post(path: String, json: String): JsonObject {
    val connection = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
    AppKvStore.getAccessToken()?.let { connection.setRequestProperty("Authorization", "Bearer ${it.accessToken}") }
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
}

/** Runs the main looper until [done] holds, while requests finish on their own threads. */
fun await(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}

/** Shows [fragment] in the activity's navigation host, as its navigation graph would. */
fun androidx.fragment.app.FragmentActivity.host(fragment: androidx.fragment.app.Fragment, args: android.os.Bundle? = null): android.view.View {
    fragment.arguments = args
    supportFragmentManager.beginTransaction().replace(app.resources.ViewIds.nav_host_fragment, fragment).commitNow()
    ShadowLooper.idleMainLooper()
    return fragment.requireView()
}

/**
 * Runs [block], which ends at a navigation-graph action: the graphs' library is not in the build,
 * so the action stops with its name. Returns that message.
 */
fun navigationStop(block: () -> Unit): String {
    // A result reaching its screen inside a request's coroutine fails to the thread's handler.
    var failure: Throwable? = null
    val thread = Thread.currentThread()
    val previous = thread.uncaughtExceptionHandler
    thread.setUncaughtExceptionHandler { _, e -> failure = e }
    try {
        block()
        await { failure != null }
    } catch (e: IllegalStateException) {
        failure = e
    } finally {
        thread.uncaughtExceptionHandler = previous
    }
    val message = failure?.message
    if (message?.startsWith("navigation action") == true) return message
    throw AssertionError("no navigation action was taken", failure)
}

/** The text of the app's latest toast (ToastUtils2 shows its text in a view of its own). */
fun toastText(): String? =
    org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(app.resource2.ViewIds.title_tv)?.text?.toString()

/** Stores the signed-in user's profile, as the app does once it has fetched it. */
fun storeUser() {
    val connection = URL("http://127.0.0.1:18080/jiajia/user/getInfo").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer ${AppKvStore.getAccessToken()!!.accessToken}")
    val answer = connection.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
    AppKvStore.setUserData(Gson().fromJson(answer.getAsJsonObject("data"), com.velritor.commonlibrary.model.entity.UserData::class.java))
}
