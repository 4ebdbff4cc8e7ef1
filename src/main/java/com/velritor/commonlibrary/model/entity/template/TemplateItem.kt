/*
 * Groups a template's id and name with its list of TemplateChildren entries.
 */
package com.velritor.commonlibrary.model.entity.template

import java.util.ArrayList

data class TemplateItem(
        val children: ArrayList<TemplateChildren>,
        val id: String,
        val name: String
)
