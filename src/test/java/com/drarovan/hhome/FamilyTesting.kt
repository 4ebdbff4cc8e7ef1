package com.drarovan.hhome

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarovan.hhome.model.FileModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.velritor.commonlibrary.laidOut
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** What the family app's test classes share: the server's stand-in for each test, its screens, sign-in and requests. */
abstract class FamilyTesting {
    protected lateinit var server: BackendServer
    protected val app get() = RuntimeEnvironment.getApplication()

    /** The token that [api] and [upload] ask with: the user's signed in last. */
    protected lateinit var token: String

    /** The screens a test opened, destroyed after it (they would stay registered on EventBus). */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun startServer() {
        server = BackendServer.start(18080)
    }

    @After
    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
        resetRouter()
    }

    /** Signs the mobile's user in on the device with its user stored, as the sign-in screen leaves them; answers its id and token. */
    protected fun signIn(mobile: String): Array<String> = server.signIn(mobile).also {
        token = it[1]
        UserStore(app).saveToken(it[1])
        UserStore(app).saveUser(UserModel(id = it[0], mobile = mobile, nickName = "用户" + mobile.takeLast(4)))
    }

    /** Asks the family server as the user of [token], as the app does; answers the data. */
    protected fun call(token: String, path: String, body: String): JsonElement? {
        val request = Request.Builder().url(Urls.BASE_URL + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals(200, answer["code"].asInt)
        return answer["data"]
    }

    /** Asks the family server as the user of [token]; answers the data. */
    protected fun api(path: String, vararg fields: Pair<String, Any?>): Any? {
        val request = Request.Builder().url(Urls.BASE_URL + path).header("Authorization", "Bearer $token")
            .post(Gson().toJson(mapOf(*fields)).toRequestBody("application/json".toMediaType())).build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(text, Map::class.java)["data"]
    }

    /** Uploads a file into the family's folder [pid] as the user of [token]; answers the file. */
    protected fun upload(familyId: String, name: String, bytes: ByteArray, pid: String = "0"): FileModel {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("familyId", familyId).addFormDataPart("pid", pid)
            .addFormDataPart("file", name, bytes.toRequestBody()).build()
        val request = Request.Builder().url(Urls.BASE_URL + "home/file/add").header("Authorization", "Bearer $token").post(body).build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Gson().fromJson(Gson().toJson(Gson().fromJson(text, Map::class.java)["data"]), FileModel::class.java)
    }

    /** The gallery that [from] opened last hands back [picture], picked and compressed there. */
    protected fun pickPicture(from: Activity, picture: File) {
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path; compressPath = picture.path; mimeType = "image/jpeg" }
        shadowOf(from).receiveResult(shadowOf(from).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /** The user of [member] applies to the circle, and its manager, the user of [manager], passes the application. */
    protected fun joinCircle(manager: String, member: String, circleId: String) {
        call(member, Urls.CIRCLE_APPLY, """{"circleId":"$circleId","content":"我是张家的"}""")
        val applyId = call(manager, Urls.CIRCLE_APPLY_PAGE, """{"circleId":"$circleId","page":1,"size":20}""")!!
            .asJsonObject["records"].asJsonArray[0].asJsonObject["circleApplyId"].asString
        call(manager, Urls.CIRCLE_APPLY_PASS, """{"circleApplyId":"$applyId"}""")
    }

    protected fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()

    /** The activity the screens started last (once its request has come back), as Android would start it. */
    protected fun next(): Activity {
        await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        return open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Runs the main looper until [done] holds, while requests finish on their own threads. */
    protected fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    protected fun awaitToast(text: String) = await { ShadowToast.getTextOfLatestToast() == text }.also {
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /** Clicks the view, past the second that repeated clicks are throttled by. */
    protected fun Activity.click(id: Int) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    protected fun rows(activity: Activity, id: Int = R.id.recycler_view): RecyclerView = laidOut(activity.findViewById(id))

    /** Clicks the first view under [view] that shows [text]; answers whether there was one. */
    protected fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { ShadowLooper.idleMainLooper(); true }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    /** Clicks the view that shows [text] in the dialog shown last. */
    protected fun dialogClick(text: String) {
        ShadowLooper.idleMainLooper()
        assertTrue(clickText(ShadowDialog.getLatestDialog().window!!.decorView, text))
    }

    protected fun buttonOf(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { buttonOf(view.getChildAt(it), text) }
        else -> null
    }
}
