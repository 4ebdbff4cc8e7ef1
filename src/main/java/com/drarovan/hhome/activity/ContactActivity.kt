/*
 * Lists the device's contacts as one row per phone number, filters them by a search box, and sends
 * an invitation for a chosen number to the family named in the launching intent. start() stores
 * the family id extra, and mFamilyId reads it lazily. onContentChanged registers the row binder,
 * attaches the adapter, installs the search watcher, and then calls loadContacts. loadContacts
 * fills mAllItems with the full sorted list and copies it into mItems, which is the list the
 * adapter displays. Invite taps come back through onAction and are sent to the presenter.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.ContactItemViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.ContactModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.utils.ContactComparator
import java.util.Collections

class ContactActivity : BaseActivity(), ActionListener {

    private val mFamilyPresenter by lazy {
        FamilyPresenter(this)
    }

    private val mFamilyId by lazy {
        // This is read on first use and throws if the activity was started without the "familyId"
        // extra, which start() supplies.
        intent.getStringExtra("familyId")!!
    }

    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll
     * and never reassigned.
     */
    private val mItems by lazy {
        ArrayList<ContactModel>()
    }

    /**
     * This holds the unfiltered source list, which the search filter rebuilds mItems from each
     * time.
     */
    private val mAllItems by lazy {
        ArrayList<ContactModel>()
    }

    private val mMultiTypeAdapter by lazy {
        MultiTypeAdapter(mItems)
    }

    private fun loadContacts() {
        val cursor =
            contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        // With a null cursor, the activity shows a toast and closes instead of showing an empty
        // list.
        if (cursor == null) {
            ToastKit.show("获取联系人异常。")
            finish()
            return
        }
        mAllItems.clear()
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // Phone rows are matched by contact id, so a contact with two numbers yields two
            // models sharing one name.
            val phoneCursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                null,
                null
            )
            while (phoneCursor!!.moveToNext()) {
                // Strip dashes and spaces from the number
                val phone =
                    phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .replace("-", "")
                        .replace(" ", "")
                val model = ContactModel(name, phone)
                mAllItems.add(model)
            }
            phoneCursor.close()
        }
        cursor.close()
        // The list is sorted once after loading, and filtering keeps this order because it walks
        // mAllItems in sequence.
        Collections.sort(mAllItems, ContactComparator())
        mItems.clear()
        mItems.addAll(mAllItems)
        mMultiTypeAdapter.notifyDataSetChanged()
    }

    private fun inviteUser(mobile: String, familyGroupId: String) {
        showLoad()
        addSubscribe(
            mFamilyPresenter.inviteUser(mFamilyId, mobile, familyGroupId)
                .doFinally(this::hideLoad)
                .subscribe({ ToastKit.show("邀请成功") }, { ErrorHandler.handle(it, this) })
        )
    }

    override fun onAction(action: String, position: Int, data: Any?) {
        when (action) {
            "ContactProvider.INVITE" -> {
                (data as ContactModel).let { inviteUser(it.mobile!!, "0") }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_contact

    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<TextView>(R.id.tv_toolbar_title).text = "手机号添加"

        // The binder receives this activity as its ActionListener, which is how invite taps reach
        // onAction.
        mMultiTypeAdapter.register(ContactModel::class.java, ContactItemViewBinder(this))

        findViewById<RecyclerView>(R.id.recycler_view).adapter = mMultiTypeAdapter

        findViewById<EditText>(R.id.edit_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                // The match is a plain case-sensitive substring test on the number or the name, so
                // empty text matches every item and restores the full list.
                val text = e.toString()
                val list = ArrayList<ContactModel>()
                for (item in mAllItems) {
                    if (item.mobile!!.contains(text) || item.name!!.contains(text)) {
                        list.add(item)
                    }
                }
                mItems.clear()
                mItems.addAll(list)
                mMultiTypeAdapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // This runs after the adapter is registered and attached, so the loaded rows show as soon
        // as the loop finishes.
        loadContacts()
    }

    companion object {
        fun start(context: Context, familyId: String) {
            val intent = Intent(context, ContactActivity::class.java)
            intent.putExtra("familyId", familyId)
            context.startActivity(intent)
        }
    }
}
