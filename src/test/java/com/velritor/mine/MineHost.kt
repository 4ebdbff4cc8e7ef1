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

/** Opens [destination] of the activity's navigation graph, with the arguments the graph gives it. */
fun androidx.fragment.app.FragmentActivity.host(destination: Int) {
    androidx.navigation.Navigation.findNavController(this, app.resources.ViewIds.nav_host_fragment).navigate(destination)
    ShadowLooper.idleMainLooper()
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
