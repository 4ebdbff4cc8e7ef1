package com.drarovan.hhome.utils

import com.drarovan.hhome.model.UserModel
import java.text.Collator
import java.util.Locale

/** Orders contacts by their names as a Chinese reader would (Collator of Locale.CHINA); those without a name last. */
class ContactComparator2 : Comparator<UserModel> {
    private val collator = Collator.getInstance(Locale.CHINA)

    override fun compare(a: UserModel, b: UserModel): Int = when {
        a.nickName == null && b.nickName == null -> 0
        a.nickName == null -> 1
        b.nickName == null -> -1
        else -> collator.compare(a.nickName, b.nickName)
    }
}
