/*
 * Orders contacts by name. A null name compares as empty, so it sorts first.
 */
package com.drarovan.hhome.utils

import com.drarovan.hhome.model.ContactModel

/** The phone's contacts by name. */
class ContactComparator : Comparator<ContactModel> {
    override fun compare(o1: ContactModel, o2: ContactModel): Int = (o1.name ?: "").compareTo(o2.name ?: "")
}
