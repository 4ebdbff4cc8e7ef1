/*
 * Persists the session and app settings in two MMKV stores behind one Kotlin object, so every
 * caller shares the same keys. Nearly all values live in the "app" store, which clearAll wipes.
 * The first-open flag lives in the "noClear" store and survives clearAll. The OrLogin getters
 * treat a missing value as a lost session: they drop the token, finish the activities in
 * ActivityStack and route to "/main/Login", yet still return so the caller can continue.
 */
package com.velritor.commonlibrary.utils

import app.common.ActivityStack
import app.route.RouterNavigator
import com.velritor.commonlibrary.model.entity.AccessToken
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.tencent.mmkv.MMKV

/**
 * 用途：MMKV 键值存储工具类
 * 作用：使用 MMKV 高性能存储应用的各种数据，包括 Token、用户信息、位置信息等
 */
object AppKvStore {

    /**
     * Both stores are opened when the object is first touched, so MMKV must already be initialized
     * by then.
     */
    private val appStore: MMKV = MMKV.mmkvWithID("app")
    /**
     * Kept apart from appStore so that clearAll leaves its key in place.
     */
    private val noClearStore: MMKV = MMKV.mmkvWithID("noClear")

    /**
     * 获取Token
     */
    fun getAccessToken(): AccessToken? {
        // Null when nothing was saved or clearAccessToken removed it.
        return appStore.decodeParcelable("key_access_token", AccessToken::class.java)
    }

    /**
     * 设置Token
     */
    fun setAccessToken(accessToken: AccessToken?) {
        appStore.encode("key_access_token", accessToken)
    }

    /**
     * 清除Token
     */
    fun clearAccessToken() {
        appStore.remove("key_access_token")
    }

    /**
     * 设置儿童数据
     */
    fun setChildData(data: ChildListItem) {
        appStore.encode("key_child_data", data)
    }

    /**
     * 清除儿童数据
     */
    fun clearChildData() {
        appStore.remove("key_child_data")
    }

    /**
     * 获取儿童数据（未登录时清除Token并跳转登录页，返回空数据）
     */
    fun getChildItemOrLogin(): ChildListItem {
        // Unlike getChildItem, a missing record starts the login flow instead of returning null.
        return appStore.decodeParcelable("key_child_data", ChildListItem::class.java)
            ?: run {
                // Placeholder of empty strings and zeros, so callers reading its fields get values
                // instead of null; it is never written to the store.
                val childItem = ChildListItem("", "", "", "", 0, "", "", "", "", "", 0, "", "2")
                clearAccessToken()
                // Finishing the open screens before navigating keeps the login page out of what
                // finishAll closes.
                ActivityStack.finishAll()
                RouterNavigator.navigateTo("/main/Login")
                childItem
            }
    }

    /**
     * 获取儿童数据
     */
    fun getChildItem(): ChildListItem? {
        return appStore.decodeParcelable("key_child_data", ChildListItem::class.java)
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        // Wipes only appStore: token, child, user, location, admin, phone and family keys are
        // lost, while isFirst keeps its value.
        appStore.clearAll()
    }

    /**
     * 设置用户数据
     */
    fun setUserData(userData: UserData) {
        appStore.encode("key_user_data", userData)
    }

    /**
     * 获取用户数据（未登录时清除Token并跳转登录页，返回null）
     */
    fun getUserDataOrLogin(): UserData? {
        // Same login fallback as getChildItemOrLogin, but here the caller receives null and must
        // handle it.
        return appStore.decodeParcelable("key_user_data", UserData::class.java)
            ?: run {
                clearAccessToken()
                ActivityStack.finishAll()
                RouterNavigator.navigateTo("/main/Login")
                null
            }
    }

    /**
     * 获取字符串数据（为空时清除Token并跳转登录页，返回空字符串）
     */
    fun getStringOrLogin(key: String): String {
        // Null and empty both count as missing; otherwise the value is read a second time for the
        // return.
        return if (appStore.decodeString(key).isNullOrEmpty()) {
            clearAccessToken()
            ActivityStack.finishAll()
            RouterNavigator.navigateTo("/main/Login")
            ""
        } else {
            appStore.decodeString(key)
        }
    }

    /**
     * 设置纬度
     */
    fun setLatitude(latitude: Double) {
        appStore.encode("key_latitude", latitude)
    }

    /**
     * 获取纬度
     */
    fun getLatitude(): Double {
        // 0.0 when unset, which a caller cannot tell apart from a stored 0.0.
        return appStore.decodeDouble("key_latitude", 0.0)
    }

    /**
     * 设置经度
     */
    fun setLongitude(longitude: Double) {
        appStore.encode("key_longitude", longitude)
    }

    /**
     * 获取经度
     */
    fun getLongitude(): Double {
        return appStore.decodeDouble("key_longitude", 0.0)
    }

    /**
     * 设置是否第一次打开
     */
    fun setFirst(first: Boolean): Boolean {
        // Returns MMKV's result for the write, true when the value was stored.
        return noClearStore.encode("key_first", first)
    }

    /**
     * 是否第一次打开
     */
    fun isFirst(): Boolean {
        // Defaults to true, so a fresh install reports a first open until setFirst(false) is
        // called.
        return noClearStore.decodeBool("key_first", true)
    }

    /**
     * 设置管理员标识
     */
    fun setAdmin(admin: Int) {
        appStore.encode("key_admin", admin)
    }

    /**
     * 管理员标识
     */
    fun getAdmin(): Int {
        return appStore.decodeInt("key_admin", 0)
    }

    /**
     * 设置家庭名称
     */
    fun setFamilyName(familyName: String) {
        appStore.encode("key_family_name", familyName)
    }

    /**
     * 设置电话号
     */
    fun setPhone(phone: String) {
        appStore.encode("key_phone", phone)
    }

    /**
     * 获取电话号
     */
    fun getPhone(): String {
        // Empty string when never set and after clearAll.
        return appStore.decodeString("key_phone", "")
    }

    /**
     * 设置家庭id
     */
    fun setFamilyId(familyId: String) {
        appStore.encode("key_family_id", familyId)
    }

    /**
     * 上一次登录id
     */
    fun setOldUserId(oldUserId: String) {
        appStore.encode("key_old_user_id", oldUserId)
    }

    /**
     * 获取上一次登录id
     */
    fun getOldUserId(): String {
        return appStore.decodeString("key_old_user_id", "")
    }

}
