/*
 * Wraps a mutable ArrayList of TemplateItem entries as one value.
 */
package com.velritor.commonlibrary.model.entity.template

import java.util.ArrayList

data class TemplateTypeTreeItem(
    val items: ArrayList<TemplateItem>
)
