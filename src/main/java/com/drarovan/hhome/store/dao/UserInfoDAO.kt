package com.drarovan.hhome.store.dao

import android.content.Context
import com.drarovan.hhome.model.UserInfoModel
import com.google.gson.Gson

/** The users the device has shown, by id (name and avatar for the chat screens). */
class UserInfoDAO(context: Context) {
    private val preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)

    fun saveUserInfo(model: UserInfoModel) {
        val id = model.id ?: return
        preferences.edit().putString(id, gson.toJson(model)).apply()
    }

    companion object {
        private val gson = Gson()
    }
}
