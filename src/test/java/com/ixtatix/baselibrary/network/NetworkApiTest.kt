package com.ixtatix.baselibrary.network

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.MainApi
import app.adapter.toJsonRequestBody
import app.network.ApiService
import backend.BackendServer
import com.drarovan.hhome.resetRouter
import com.drarovan.hhome.startProviders
import com.velritor.commonlibrary.model.entity.AccessToken
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's requests as NetworkApi makes them, to the backend stand-in at the app's server address,
 * their outcome reaching the caller as a ResultState through JetpackMvvm's request.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    private lateinit var server: BackendServer
    private val mobile = "13800000001"

    @Before
    fun startServer() {
        // The app's own settings, as it starts: NetworkApi keeps the first client it builds.
        server = BackendServer.start(18080)
        startProviders()
    }

    @After
    fun stopServer() {
        server.stop()
        resetRouter()
    }

    private fun login(smsCode: String): ResultState<AccessToken>? {
        val state = MutableLiveData<ResultState<AccessToken>>()
        object : BaseViewModel() {}.request({
            NetworkApi.INSTANCE.getApi(MainApi::class.java)
                .login(mapOf("mobile" to mobile, "smsCode" to smsCode, "type" to "1").toJsonRequestBody())
        }, state)
        // At most 10 s: the answer comes back on the main looper.
        for (i in 0 until 500) {
            if (state.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun loginRequestReachesTheServerAndItsTokenTheCaller() {
        runBlocking {
            NetworkApi.INSTANCE.getApi(ApiService::class.java)
                .sendSmsCode(mapOf("mobile" to mobile, "smsType" to "1").toJsonRequestBody())
        }
        val state = login(server.lastCode(mobile))
        assertTrue(state.toString(), state is ResultState.Success)
        assertTrue((state as ResultState.Success).data.accessToken.isNotEmpty())
    }

    @Test
    fun refusedRequestBecomesAnErrorStateWithTheServersMessage() {
        val state = login("000000")
        assertTrue(state.toString(), state is ResultState.Error)
        assertEquals("验证码错误", (state as ResultState.Error).error.errorMsg)
    }
}
