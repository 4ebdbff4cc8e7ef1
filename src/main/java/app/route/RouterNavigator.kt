package app.route

import android.app.Application

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.Postcard

import router.RouterHelper

object RouterNavigator {

    /**
     * 路由跳转
     *
     * @param path 跳转路径
     */
    fun navigateTo(path: String) {
        // Failures are logged and swallowed, so a bad path does nothing.
        try {
            RouterHelper.getInstance().build(path).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFragment(path: String): Fragment? {
        return try {
            // A failed route, null result or non-Fragment target all throw inside try and return
            // null.
            RouterHelper.getInstance().build(path).navigation() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun buildPostcard(path: String): Postcard? {
        return try {
            RouterHelper.getInstance().build(path)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun init(application: Application){
        RouterHelper.init(application)
    }
}
