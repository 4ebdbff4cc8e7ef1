/*
 * Reads every phone number from the device contacts, sorts them with ContactComparator, and shows
 * them in a list that filters as the user types. mAllItems keeps the full sorted list and mItems
 * the visible subset behind the adapter; each search rebuilds mItems from mAllItems. Tapping a
 * contact asks the chat presenter for a user id by mobile. It then opens that user's friend page,
 * or says the contact is not registered.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.ContactItemViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.ContactModel
import com.drarovan.hhome.model.FriendSource
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.utils.ContactComparator
import com.yancy.yykit.utils.ToastKit

/** Adding friends from the phone's contacts: each number's person, those whose name or number holds the search; a tap finds them among the users. */
class PhoneContactFriendActivity : BaseActivity(), ActionListener {
    private val mAllItems by lazy { ArrayList<ContactModel>() }
    private val mItems by lazy { ArrayList<ContactModel>() }
    private val mAdapter by lazy { MultiTypeAdapter(mItems) }
    private val mChatPresenter by lazy { ChatPresenter(this) }

    override fun getLayoutId() = R.layout.activity_contact

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "手机通讯录"
        mAdapter.register(ContactModel::class.java, ContactItemViewBinder(this))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        // There is one row per phone entry, so a contact with two numbers appears twice. A null
        // cursor leaves the list empty, and use closes the cursor.
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Dashes and spaces are stripped, e.g. "138-0013 8000" becomes "13800138000", so
                // the search and the lookup see only the joined number.
                mAllItems.add(ContactModel(name, phone.replace("-", "").replace(" ", "")))
            }
        }
        mAllItems.sortWith(ContactComparator())
        mItems.addAll(mAllItems)
        mAdapter.notifyDataSetChanged()
        findViewById<EditText>(R.id.edit_search).doAfterTextChanged { text ->
            mItems.clear()
            // A case-sensitive substring match on name or number; an empty search matches
            // everything and restores the full list.
            mItems.addAll(mAllItems.filter { it.name.orEmpty().contains(text.toString()) || it.mobile.orEmpty().contains(text.toString()) })
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onAction(action: String, position: Int, any: Any?) {
        // A contact without a number does nothing.
        val mobile = (any as ContactModel).mobile ?: return
        showLoad()
        addSubscribe(mChatPresenter.getUserIdByMobile(mobile)
            .doFinally { hideLoad() }
            .subscribe({
                // An id of 0 is taken as not registered; any other id opens the friend page marked
                // as found through contacts.
                if (it == 0) ToastKit.show("该联系人还未注册") else FriendInfoActivity.start(this, it.toString(), FriendSource.Contact.code)
            }, { ErrorHandler.handle(it, this) }))
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneContactFriendActivity::class.java))
        }
    }
}
