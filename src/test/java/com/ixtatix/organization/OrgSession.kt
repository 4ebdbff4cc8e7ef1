package com.ixtatix.organization

import app.common.GsonHolder
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** A user signed in on the server's stand-in, with the child, family and user data the app keeps. */
class OrgSession(private val server: BackendServer, val mobile: String) {
    lateinit var token: AccessToken

    fun signIn(): OrgSession {
        server.setPassword(mobile, "secret123")
        token = GsonHolder.getGson().fromJson(
            call("POST", "jiajia/login/password", "{\"mobile\":\"$mobile\",\"password\":\"secret123\"}").get("data"),
            AccessToken::class.java
        )
        AppKvStore.setAccessToken(token)
        val user = GsonHolder.getGson().fromJson(call("GET", "jiajia/user/getInfo").get("data"), UserData::class.java)
        AppKvStore.setUserData(user)
        AppKvStore.setFamilyId(user.familyList!![0].id)
        AppKvStore.setFamilyName(user.familyList!![0].name)
        AppKvStore.setChildData(children()[0])
        return this
    }

    fun children(): List<ChildListItem> = call("GET", "jiajia/user/getUserChildList").getAsJsonArray("data")
        .map { GsonHolder.getGson().fromJson(it, ChildListItem::class.java) }

    /** Accepts the family invitation waiting among the user's messages, as its message screen does. */
    fun acceptInvitation() {
        val message = call("GET", "jiajia/message/getMessageList?pageNum=1&pageSize=20").getAsJsonObject("data").getAsJsonArray("items")
            .map { it.asJsonObject }.first { it.get("type").asString == "11" }
        call("POST", "jiajia/message/approveJoin", "{\"familyId\":\"${message.get("fickleId").asString}\",\"userId\":\"${message.get("createUser").asString}\"}")
        call("POST", "jiajia/message/messageAccept", "{\"id\":\"${message.get("id").asString}\"}")
    }

    /** A request as the app makes it, answered in ApiResponse shape. */
    fun call(method: String, path: String, body: String? = null): JsonObject {
        val connection = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (::token.isInitialized) connection.setRequestProperty("Authorization", "Bearer " + token.accessToken)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
    }

    companion object {
        /** The texts of the latest toast's view (the app's toasts carry an icon and a text). */
        fun toastText(): String {
            val view = org.robolectric.shadows.ShadowToast.getLatestToast()?.view ?: return ""
            val texts = ArrayList<String>()
            fun walk(v: android.view.View) {
                if (v is android.widget.TextView) texts.add(v.text.toString())
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return texts.joinToString(" ")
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
    }
}
