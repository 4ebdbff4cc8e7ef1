package com.drarovan.hhome.model

/** What the device keeps of a user it has shown: the chat screens' names and avatars. */
data class UserInfoModel(var id: String? = null, var nickName: String? = null, var img: String? = null)
