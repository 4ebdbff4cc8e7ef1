/*
 * Opens the shared "/common/WebView" page through routing postcards, each carrying a URL from
 * WebUrlBuilder and extras such as webType, type and id. Missing child or organisation ids are
 * filled from AppKvStore.getChildItemOrLogin. That call can send the user to login and hand back
 * placeholder values. Calls given an activity navigate with a request code, 100 for info details
 * and 200 for archives, so the result returns to that activity.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder

/**
 * WebView 路由快捷方法，统一收口 ARouter postcard.navigation() 重复代码
 */
object WebViewRouter {

    fun openPunchDetail(punchDetailId: String, punchType: String, punchData: String, localities: String?) {
        // Uses safe calls, so a null postcard skips navigation, while the other methods use !! and
        // throw; a null localities is sent as an empty string.
        RouterNavigator.buildPostcard("/common/WebView")
            ?.withString("url", WebUrlBuilder.buildPunchEditUrl(punchDetailId, punchType, punchData, localities ?: ""))
            ?.withInt("webType", 3)
            ?.withBoolean("noBack", true)
            ?.navigation()
    }

    /**
     * 打开日志或模版详情；webType 默认为 2，type 为 "3" 时固定为 3
     */
    fun openInfoDetail(
        activity: Activity,
        type: String,
        childId: String?,
        infoId: String,
        id: String,
        webType: Int = 2,
        imageUrl: String? = null,
        imagePosition: Int = -1,
        isDynamic: Boolean = false
    ) {
        // A null childId falls back to the stored child; with none stored the user is sent to
        // login and the placeholder's childId is used.
        val resolvedChildId = childId ?: AppKvStore.getChildItemOrLogin().childId
        // Type "3" picks the diary preview URL, webType 3 and type 1. Any other type, e.g. "1"
        // with defaults, gives the template URL, webType 2 and type 0.
        RouterNavigator.buildPostcard("/common/WebView")!!
            .withString(
                "url",
                if (type == "3") WebUrlBuilder.buildDiaryPreviewUrl(resolvedChildId, infoId)
                else WebUrlBuilder.buildHomeTemplateUrl(resolvedChildId, infoId, type)
            )
            .withInt("webType", if (type == "3") 3 else webType)
            .withInt("type", if (type == "3") 1 else 0)
            .withString("id", id)
            .withString("coverUrl", imageUrl)
            .withInt("vpPosition", imagePosition)
            .withBoolean("isStudent", isDynamic)
            .withString("childId", resolvedChildId)
            .navigation(activity, 100)
    }

    fun openModification(poisition: Int, type: String, selectItem: String, id: String, webType: Int) {
        RouterNavigator.buildPostcard("/common/WebView")!!
            .withString("url", if (type == "3") {
                // For type "3" the school and class come from the stored child, which is read once
                // per field.
                WebUrlBuilder.buildDiaryUrl(AppKvStore.getChildItemOrLogin().schoolId, AppKvStore.getChildItemOrLogin().classId)
            } else {
                WebUrlBuilder.buildSelectItemEditUrl(poisition, id, selectItem, type)
            })
            .withInt("webType", webType)
            // 是否日记修改 0=不是 1=是
            .withInt("type", if (type == "3") 1 else 0)
            .withString("id", id)
            .withBoolean("isModification", true)
            .navigation()
    }

    fun openAddArchives(archivesId: String?, archivesType: Int, orgId: String?, addArchivesInfo: String, title: String, activity: Activity? = null) {
        // Only a null orgId reads the stored child's schoolId.
        val resolvedOrgId = orgId ?: AppKvStore.getChildItemOrLogin().schoolId
        // Without an activity the page opens with no result expected; with one, request code 200
        // brings the result back. Both branches send the same URL and webType 3.
        if (activity == null) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", WebUrlBuilder.buildArchivesPreviewUrl(archivesId, archivesType, resolvedOrgId, addArchivesInfo, title))
                .withInt("webType", 3)
                .navigation()
        } else {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", WebUrlBuilder.buildArchivesPreviewUrl(archivesId, archivesType, resolvedOrgId, addArchivesInfo, title))
                .withInt("webType", 3)
                .navigation(activity, 200)
        }
    }

    fun openArchivesBySchool(archivesType: Int, schoolId: String, addArchivesInfo: String, title: String, activity: Activity?) {
        // Same split as openAddArchives, but schoolId is required, so the store is never read.
        if (activity == null) {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", WebUrlBuilder.buildPostPreviewUrl(archivesType, schoolId, addArchivesInfo, title))
                .withInt("webType", 3)
                .navigation()
        } else {
            RouterNavigator.buildPostcard("/common/WebView")!!
                .withString("url", WebUrlBuilder.buildPostPreviewUrl(archivesType, schoolId, addArchivesInfo, title))
                .withInt("webType", 3)
                .navigation(activity, 200)
        }
    }
}
