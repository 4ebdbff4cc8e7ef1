package com.drarovan.hhome.model

/** A person of the phone's contacts: name and mobile number. */
data class ContactModel(var name: String? = null, var mobile: String? = null)
