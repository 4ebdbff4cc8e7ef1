/*
 * Turns student entity objects into flat ArrayLists of StudentBaseItem rows, plus one fixed
 * SubjectSelectItem list, with itemType and the numeric constructor arguments tagging each row.
 * Health fields are split by type: fields whose type starts with "1" go to the first kind, and all
 * others go to the second. Subject data is flattened depth-first, from subject to child group to
 * leaf score. Nothing is cached, and every call builds a new list.
 */
package app.student

import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.velritor.commonlibrary.model.entity.student.SubjectSelectItem

object StudentItemBuilder {

    fun buildHealthItems(item: StudentHealthListItem, type: Int) : ArrayList<StudentBaseItem> {
        val items = arrayListOf<StudentBaseItem>()
        // Type 1 shows testTime and keeps fields whose type starts with "1". Any other type value
        // shows testTime2 and keeps the remaining fields.
        if(type == 1){
            // Empty rows with itemType 2 enclose the two fixed header rows, before and after.
            items.add(StudentBaseItem("","", 1, 0,itemType = 2))
            items.add(StudentBaseItem("年级班级",item.className, 1, 0,
                name = "gradeClass", t = "C"))
            items.add(StudentBaseItem("体检日期",item.testTime, 1, 0,
                name = "testTime", t = "K"))
            items.add(StudentBaseItem("","", 1, 0,itemType = 2))
            item.jsonArray?.run {
                this.forEach {
                    // A null type fails the == true check, so untyped fields never appear in the
                    // type-1 list.
                    if(it.type?.startsWith("1") == true) items.add(StudentBaseItem(it.fieldName, it.value, 0, 0, id = it.id, t = it.type))
                }
            }
        }else{
            items.add(StudentBaseItem("","", 1, 0,itemType = 2))
            items.add(StudentBaseItem("年级班级",item.className, 1, 0,
                name = "gradeClass", t = "C"))
            items.add(StudentBaseItem("体测日期",item.testTime2, 1, 0,
                name = "testTime2", t = "K"))
            items.add(StudentBaseItem("","", 1, 0,itemType = 2))
            item.jsonArray?.run {
                this.forEach {
                    // This is the exact negation of the type-1 filter, so each jsonArray entry
                    // lands in exactly one of the two builds, null types included.
                    if(it.type?.startsWith("1") != true) items.add(StudentBaseItem(it.fieldName, it.value, 0, 0, id = it.id, t = it.type))
                }
            }
        }
        return items
    }

    fun buildSubjectItems(item: StudentSubjectItem): ArrayList<StudentBaseItem> {
        val items = arrayListOf<StudentBaseItem>()

        items.add(StudentBaseItem("学期", item.schoolTerm, 0, 0, t = "K"))
        // Each subject gives an itemType 3 row. Each of its child groups then adds an itemType 4
        // row, an itemType 2 title row and one row per leaf.
        item.jsonArray.forEach {
            items.add(StudentBaseItem(it.subjectName,"",itemType = 3))
            it.children.forEach { subjectChildren ->
                items.add(StudentBaseItem("","",itemType = 4))
                items.add(StudentBaseItem(subjectChildren.subjectName,"",itemType = 2))
                // index counts from 1, so with 3 leaves the third gets t = "L" and the first two
                // get an empty string.
                var index = 0
                subjectChildren.children.forEach {
                    index++
                    // 每组最后一项标记为 "L"
                    items.add(StudentBaseItem(it.subjectName,it.value, id = it.id, t = if(index==subjectChildren.children.size) "L" else ""))
                }
            }
        }

        return items
    }

    /**
     * Builds six fixed profile rows, then a separator row built with 0 and 5, then every custom
     * jsonArray field in its given order.
     */
    fun buildBasicInfoItems(item: StudentBaseListItem) : ArrayList<StudentBaseItem> {
        val items = arrayListOf<StudentBaseItem>()
        items.add(StudentBaseItem("学生姓名", item.name, name = "name"))
        items.add(StudentBaseItem("性      别", item.gender, 1, 2, name = "gender"))
        items.add(StudentBaseItem("民      族", item.nation, name = "nation"))
        items.add(StudentBaseItem("籍      贯", item.nativePlace, name = "nativePlace"))
        items.add(StudentBaseItem("出生年月", item.birthday, 1, 2, name = "birthday"))
        items.add(StudentBaseItem("家庭住址", item.address, name = "address"))
        items.add(StudentBaseItem("","", 0, 5))

        item.jsonArray?.run {
            // The emptiness check only skips an empty loop, so a null or empty jsonArray leaves
            // just the seven fixed rows.
            if(this.isNotEmpty()){
                this.forEach { subjectJsonArray ->
                    items.add(StudentBaseItem(subjectJsonArray.fieldName, subjectJsonArray.value, id = subjectJsonArray.id, t = subjectJsonArray.type))
                }
            }
        }
        return items
    }

    /**
     * Returns ten subjects in the listed order, each created with false, and builds a new list on
     * every call so results never share entries.
     */
    fun buildSubjectSelectItems() : ArrayList<SubjectSelectItem> {
        val list = listOf(
            "体育", "化学", "历史", "生物",
            "语文", "数学", "英语", "绘画",
            "音乐", "自然科学"
        )

        val subjectSelectItems = arrayListOf<SubjectSelectItem>()
        // The index is ignored, so this is a plain in-order copy.
        list.forEachIndexed { _, s -> subjectSelectItems.add(SubjectSelectItem(s, false)) }

        return subjectSelectItems
    }
}
