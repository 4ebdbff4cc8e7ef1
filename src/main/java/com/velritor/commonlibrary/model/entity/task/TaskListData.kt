/*
 * Holds one task record as a Parcelable data class, so it can be passed between Android
 * components. Its methods derive display values from the raw fields: an end date from the start
 * date and day count, a progress string from count and total, a type flag, the effective task id,
 * and whether the current user created the task.
 */
package com.velritor.commonlibrary.model.entity.task

import android.os.Parcelable
import com.velritor.commonlibrary.utils.AppKvStore
import kotlinx.parcelize.Parcelize
import app.common.DateUtil
import java.math.BigDecimal

@Parcelize
data class TaskListData(
    var content: String,
    var cover: String?,
    val coverUrl: String?,
    val createTime: String?,
    val create_time: String?,
    val createUser: String,
    val deleted: Boolean?,
    var endTime: String?,
    val id: Long,
    val task_id: Long?,
    val ranges: String,
    val schoolId: String?,
    val signDay: Int,
    val signElement: String?,
    val signFrequency: String?,
    val signMakeBook: Int?,
    val signRepeat: Int?,
    val signTime: String?,
    val startTime: String?,
    var status: Int,
    val taskSignTemplateId: String?,
    val templateId: String?,
    var title: String,
    val type: String,
    val updateTime: String?,
    val nowNum: String?,
    var total: String?,
    var count: String?,
    val createUserStr: String?,
    var sentArchive: Boolean?,
    var sendMessage: Boolean,
    var elementList: ArrayList<String>?,
    var elementFileIdUrlList: ArrayList<FileIdUrlList>?,
    val cooperationStatus:Int? = null
) : Parcelable {

    fun finishTime(): String {
        return if (startTime == null) {
            ""
        } else {
            // The start day counts as day one, so signDay 3 adds two days to the start; a signDay
            // of 1 returns the start date itself.
            val toDate = DateUtil.parseDate(startTime)
            val date = DateUtil.addDays(toDate, signDay - 1)
            DateUtil.formatDate(date, DateUtil.defaultFormat())
        }
    }

    fun getCountAndTotal(): String {
        if (total == null) {
            return ""
        }
        // A total of at most two characters shows a plain fraction such as "4/20"; longer totals
        // show a percentage, or "ALL" when count equals total.
        return if (total!!.length > 2) {
            if (count != total) {
                val data1 = BigDecimal(total!!)
                val data2 = BigDecimal(count!!)
                // A count of "0" yields "0%" directly instead of going through the division.
                val data =
                    if (count == "0") {
                        "0"
                    } else {
                        // Rounds half-up to two decimal places, e.g. 4 of 150 gives "2.67%".
                        data2.multiply(BigDecimal(100)).divide(data1, 2, BigDecimal.ROUND_HALF_UP)
                    }
                "$data%"
            } else {
                "ALL"
            }
        } else {
            "$count/$total"
        }

    }


    /**
     * 打卡任务（"1" 或 "打卡"）返回 1，其他返回 0
     */
    fun getIntType(): Int {
        return if (type == "1" || type == "打卡") 1 else 0
    }

    /**
     * 优先返回 task_id，为空时返回 id
     */
    fun getTaskId(): Long {
        task_id?.let {
            return it
        }
        return id
    }

    fun isMe(): Boolean {
        // With no stored access token the right side is null, and since createUser is non-null
        // this returns false.
        return createUser == AppKvStore.getAccessToken()?.userId
    }
}
