package l3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a phone number field in the form "138 0013 8000": a space after the third and the
 * seventh digit, whatever is typed, pasted or deleted; the cursor stays after the same digit.
 */
open class EditTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val digits = s.filter { it != ' ' }
        val formatted = StringBuilder()
        digits.forEachIndexed { i, c ->
            if (i == 3 || i == 7) formatted.append(' ')
            formatted.append(c)
        }
        if (formatted.toString() == s.toString()) return
        // The cursor goes after as many digits as stood before it.
        val digitsBeforeCursor = s.subSequence(0, (start + count).coerceAtMost(s.length)).count { it != ' ' }
        var cursor = 0
        var seen = 0
        while (cursor < formatted.length && seen < digitsBeforeCursor) {
            if (formatted[cursor] != ' ') seen++
            cursor++
        }
        editText.setText(formatted)
        editText.setSelection(cursor.coerceAtMost(editText.text.length))
    }

    override fun afterTextChanged(s: Editable) {}
}
