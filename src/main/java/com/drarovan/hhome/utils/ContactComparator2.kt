/*
 * Orders friends by title, with the "#" group always last, and within one title by nickname,
 * treating null as empty.
 */
package com.drarovan.hhome.utils

import com.drarovan.hhome.model.UserModel

/** Friends by their title (initial), "#" last, then by name. */
class ContactComparator2 : Comparator<UserModel> {
    override fun compare(o1: UserModel, o2: UserModel): Int {
        val t1 = o1.title()
        val t2 = o2.title()
        if (t1 != t2) {
            // For example, "#" against "A" returns 1, so "#" sorts after every other title.
            if (t1 == "#") return 1
            if (t2 == "#") return -1
            return t1.compareTo(t2)
        }
        return (o1.nickName ?: "").compareTo(o2.nickName ?: "")
    }
}
