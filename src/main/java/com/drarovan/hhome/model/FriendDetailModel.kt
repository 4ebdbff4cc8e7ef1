package com.drarovan.hhome.model

/**
 * Another user as the signed-in user sees them: the user, whether they are friends ([FriendStatus]
 * in code) and how they met ([FriendSource] in friendType), the circles both are in; opened from
 * a group, when they joined it and last spoke in it (0: never).
 */
data class FriendDetailModel(
    var userVO: UserModel = UserModel(),
    var code: Int = FriendStatus.NotFriend.code,
    var gender: Int = 0,
    var friendType: Int = FriendSource.Mobile.code,
    var circleCount: Int = 0,
    var circleList: List<CircleModel>? = null,
    var joinGroupTime: Long = 0,
    var lastGroupSendMsgTime: Long = 0
)
