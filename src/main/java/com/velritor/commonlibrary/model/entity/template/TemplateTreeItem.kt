/*
 * Holds a template tree entry's id, name, pid, schoolId and audit fields, together with a list of
 * TemplateTreeItemList entries.
 */
package com.velritor.commonlibrary.model.entity.template

import java.util.ArrayList

data class TemplateTreeItem(
        val createTime: String,
        val createUser: Long,
        val deleted: Boolean,
        val id: String,
        val list: ArrayList<TemplateTreeItemList>,
        val name: String,
        val pid: String,
        val schoolId: String,
        val updateTime: String
)
