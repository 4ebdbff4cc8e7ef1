package com.velritor.commonlibrary.model.entity.task

/*
* 孩子信息储存类
* */
data class TaskSIgnChildItem(
        val archivesId: String,//	儿童档案id
        val childId: String,//	儿童的id
        val diaryId: String,//	儿童的课堂观察记录
        val name: String,//	儿童的名字
        val profile: String?, //头像
        val gender: String? = "1" //1：男孩,2：女孩
)
