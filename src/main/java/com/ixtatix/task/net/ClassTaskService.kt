/*
 * Exposes one lazily created TaskCooperationApi, built under a lock on first access and reused
 * afterward.
 */
package com.ixtatix.task.net

import app.task.api.TaskCooperationApi
import com.ixtatix.baselibrary.network.NetworkApi

/**
 * @description 提供任务服务 API 的懒加载实例
 */
val taskService: TaskCooperationApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(TaskCooperationApi::class.java)
}
