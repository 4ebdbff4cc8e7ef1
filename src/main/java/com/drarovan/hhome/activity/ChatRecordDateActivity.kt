/*
 * Picks a calendar day for searching a conversation's records. It then opens ChatRecordActivity
 * with the last millisecond of that day, passing the conversation kind, id and title on from its
 * own extras. The picker's maxDate stops choices after the current moment.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.DatePicker
import android.widget.TextView
import com.drarovan.hhome.R
import com.yancy.yykit.utils.ClickKit
import org.joda.time.LocalDate

/** Finding a conversation's records by date: the records up to the end of the chosen day. */
class ChatRecordDateActivity : BaseChatActivity() {
    private val isGroup by lazy { intent.getBooleanExtra("isGroup", false) }
    private val objectId by lazy { intent.getStringExtra("objectId") }
    private val title by lazy { intent.getStringExtra("title") }

    override fun getLayoutId(): Int = R.layout.activity_chat_record_date

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "按日期查找"
        val picker = findViewById<DatePicker>(R.id.date_picker)
        picker.maxDate = System.currentTimeMillis()
        ClickKit.onClick(findViewById(R.id.btn_confirm)) {
            // DatePicker counts months 0–11 and LocalDate counts 1–12, hence the +1.
            val day = LocalDate(picker.year, picker.month + 1, picker.dayOfMonth)
            // The start of the next day in the default time zone, minus 1 ms. Picking day D gives
            // D+1 at 00:00:00.000 minus 1 ms, which is D at 23:59:59.999, so the whole chosen day
            // is included.
            val end = day.plusDays(1).toDateTimeAtStartOfDay().millis - 1
            ChatRecordActivity.start(this, isGroup, objectId, end, title)
        }
    }

    companion object {
        fun start(context: Context, isGroup: Boolean, objectId: String?, title: String?) {
            val intent = Intent(context, ChatRecordDateActivity::class.java)
            intent.putExtra("isGroup", isGroup)
            intent.putExtra("objectId", objectId)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
