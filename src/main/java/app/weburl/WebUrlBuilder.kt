/*
 * Builds the URLs of the app's H5 web pages by string concatenation: each builder appends a fixed
 * path and query to baseUrl, mixing caller arguments with values read from AppKvStore, chiefly the
 * current child item's schoolUrl, imageUrl, schoolId and classId and the access token's userId. No
 * value is URL-encoded, and a null value is written as the text "null". isAppPage checks whether a
 * URL shares baseUrl's scheme, host and port.
 */
package app.weburl

import android.net.Uri
import com.drarovan.hhome.R
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.utils.AppUtils

/**
 * H5 页面 URL 构建器
 */
object WebUrlBuilder {

    /**
     * Read once from a string resource when the object is first used, so the app must already be
     * reachable through AppUtils.getApp(). Paths such as "h5/diary" are appended with no
     * separator, so this value is expected to end with a slash.
     */
    val baseUrl: String = AppUtils.getApp().resources.getString(R.string.web_base_url)

    /** True for a page or origin on the app's own web server, the only pages given the user's tokens, the bridge and location. */
    fun isAppPage(url: String?): Boolean {
        val page = Uri.parse(url ?: return false)
        val app = Uri.parse(baseUrl)
        return page.scheme == app.scheme && page.host == app.host && page.port == app.port
    }

    /** 当前标签页 */
    var currentTab: Int = 1

    /** 宝贝打卡标记 */
    fun buildPunchEditUrl(
        punchDetailId: String,
        punchType: String,
        punchData: String,
        diy: String,
    ): String {
        // getChildItemOrLogin() is called once per parameter, so the four child fields come from
        // four separate calls rather than one read. homeActiveTab becomes 1 when
        // HomeTabState.isActive() is true and 0 otherwise.
        val kv = AppKvStore
        return baseUrl + "h5/editAlbumTemplate/" + punchDetailId + "/" + "1" +
                "?source=Android&type=" + "2" +
                "&getIn=" + "4" +
                "&punchType=" + punchType +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl +
                "&punchData=" + punchData +
                "&userId=" + kv.getAccessToken()?.userId +
                "&schoolId=" + kv.getChildItemOrLogin().schoolId +
                "&classId=" + kv.getChildItemOrLogin().classId +
                "&diy=" + diy +
                "&homeActiveTab=" + if (HomeTabState.isActive()) 1 else 0
    }

    /** 预览 URL */
    fun buildPreviewUrl(stylus: String): String {
        val kv = AppKvStore
        // Unlike the edit builders, this query carries no schoolId or classId, and the t and getIn
        // values are fixed.
        return baseUrl + "h5/preview" +
                "?source=Android" +
                "&userId=" + kv.getAccessToken()?.userId +
                "&t=" + "edit" +
                "&getIn=" + "1" +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 育儿日记 URL */
    fun buildDiaryUrl(schoolId: String, classId: String): String {
        val kv = AppKvStore
        // schoolId and classId come from the caller here, not from the stored child item.
        return baseUrl + "h5/diary" +
                "?source=Android" +
                "&userId=" + kv.getAccessToken()?.userId +
                "&schoolId=" + schoolId +
                "&classId=" + classId +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 模板主页 URL */
    fun buildHomeTemplateUrl(childId: String?, infoId: String, albumType: String): String {
        val kv = AppKvStore
        // childId is nullable and is written as "null" when absent; infoId is sent under the name
        // taskId.
        return baseUrl + "template/home" +
                "?source=Android" +
                "&childId=" + childId +
                "&taskId=" + infoId +
                "&albumType=" + albumType +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 编辑 URL */
    fun buildEditTemplateUrl(
        id: String,
        type: String,
        grow: Boolean,
        growId: String?,
        punchType: String,
        punchData: String,
        diy: String?,
    ): String {
        // grow=true gives moduleType 1 and grow=false gives 3, while grow itself is also sent as
        // the text true or false; for example grow=false with growId=null produces
        // "&grow=false&growId=null&moduleType=3".
        val moduleType = if (grow) "1" else "3"
        val kv = AppKvStore
        return baseUrl + "h5/editAlbumTemplate/" + id + "/" + "1" +
                "?source=Android" +
                "&userId=" + kv.getAccessToken()?.userId +
                "&type=" + type +
                "&getIn=" + "1" +
                "&grow=" + grow +
                "&growId=" + growId +
                "&moduleType=" + moduleType +
                "&classId=" + kv.getChildItemOrLogin().classId +
                "&schoolId=" + kv.getChildItemOrLogin().schoolId +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl +
                "&punchType=" + punchType +
                "&punchData=" + punchData +
                "&diy=" + diy +
                "&homeActiveTab=" + if (HomeTabState.isActive()) 1 else 0
    }

    /** 日记预览 URL */
    fun buildDiaryPreviewUrl(childId: String?, diaryId: String): String {
        val kv = AppKvStore
        return baseUrl + "h5/previewDiary" +
                "?source=Android" +
                "&diaryId=" + diaryId +
                "&childId=" + childId +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 选中素材 + 编辑 URL */
    fun buildSelectItemEditUrl(index: Int, id: String, selectItem: String, albumType: String): String {
        val kv = AppKvStore
        // The caller's index fills the path segment that the other edit builders fix at 1, and
        // selectItem opens the query, so index 3 and id "a" give
        // ".../h5/editAlbumTemplate/a/3?selectItem=...". The type parameter here is the albumType
        // argument.
        return baseUrl + "h5/editAlbumTemplate/" + id + "/" + index +
                "?selectItem=" + selectItem +
                "&source=Android" +
                "&userId=" + kv.getAccessToken()?.userId +
                "&type=" + albumType +
                "&getIn=" + "2" +
                "&classId=" + kv.getChildItemOrLogin().classId +
                "&schoolId=" + kv.getChildItemOrLogin().schoolId +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 任务协作 URL */
    fun buildTaskCooperationUrl(taskId: String, childId: String): String {
        val kv = AppKvStore
        // The query always ends with isAdmin=1, whatever the caller passes.
        return baseUrl + "h5/taskCooperationSends" +
                "?source=Android" +
                "&userId=" + kv.getAccessToken()?.userId +
                "&taskId=" + taskId +
                "&childId=" + childId +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl +
                "&schoolId=" + kv.getChildItemOrLogin().schoolId +
                "&isAdmin=1"
    }

    /** 档案模板预览 URL */
    fun buildArchivesPreviewUrl(
        templateId: String?,
        type: Int,
        schoolId: String,
        addArchivesInfo: String,
        title: String,
    ): String {
        val kv = AppKvStore
        // A null templateId leaves the path segment as "null"; the Int type is written as decimal
        // text.
        return baseUrl + "h5/previewArchivesTemplate/" + templateId +
                "?type=" + type +
                "&title=" + title +
                "&identificationType=" + "1" +
                "&schoolId=" + schoolId +
                "&source=Android" +
                "&addArchivesInfo=" + addArchivesInfo +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** Post 模板预览 URL（带 archivesInfo） */
    fun buildPostPreviewUrl(
        type: Int,
        schoolId: String,
        addArchivesInfo: String,
        title: String,
    ): String {
        val kv = AppKvStore
        // Same query as buildArchivesPreviewUrl, but the path has no template id segment.
        return baseUrl + "h5/previewPostTemplate" +
                "?type=" + type +
                "&title=" + title +
                "&identificationType=" + "1" +
                "&schoolId=" + schoolId +
                "&source=Android" +
                "&addArchivesInfo=" + addArchivesInfo +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl
    }

    /** 用户手册 URL */
    fun buildUserManualUrl(): String {
        val kv = AppKvStore
        // userId here comes from getUserDataOrLogin() rather than the access token, and is "null"
        // if that call returns null.
        return baseUrl + "h5/userManual" +
                "?userId=" + kv.getUserDataOrLogin()?.userId +
                "&source=Android" +
                "&schoolUrl=" + kv.getChildItemOrLogin().schoolUrl +
                "&imageUrl=" + kv.getChildItemOrLogin().imageUrl +
                "&clientType=" + "1"
    }
}
