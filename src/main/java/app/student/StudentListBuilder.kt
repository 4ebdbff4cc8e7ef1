/*
 * Builds titled, paged lists for the student info, health, job and subject screens. Several
 * builders prepend a header entry holding the first record's createTime plus " 更新". When their
 * input is empty, they instead insert two placeholders, the second flagged as empty. Long content
 * is cut with ListPartitioner: custom info goes into pages of nine after a first page of four, and
 * jobs go into pairs. buildHealthListItems calls buildHealthDetailItems twice per record, once for
 * each test kind.
 */
package app.student

import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentBaseListItem
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.model.entity.student.StudentJobItem
import com.velritor.commonlibrary.model.entity.student.StudentSubjectHomeItem
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.velritor.commonlibrary.model.entity.student.SubjectJsonArray
import com.velritor.commonlibrary.utils.ListPartitioner

object StudentListBuilder {

    /**
     * 学生基本信息列表
     * */
    fun buildStudentInfoItems(item: StudentBaseListItem) : ArrayList<StudentBaseItem> {
        val items = arrayListOf<StudentBaseItem>()
        // A null id drops the four fixed rows and the trailing address row, leaving only the
        // custom fields, which carry the argument 2.
        if(item.id != null){
            items.add(StudentBaseItem("性      别：", item.gender, 1))
            items.add(StudentBaseItem("出生年月：", item.birthday, 1))
            items.add(StudentBaseItem("民      族：", item.nation, 1))
            items.add(StudentBaseItem("籍      贯：", item.nativePlace, 1))
        }
        item.jsonArray?.run {
            if(this.isNotEmpty()){
                this.forEach { subjectJsonArray ->
                    items.add(StudentBaseItem(subjectJsonArray.fieldName + "：", subjectJsonArray.value, 2, id = subjectJsonArray.id, t = subjectJsonArray.type))
                }
            }
        }
        if(item.id != null) items.add(StudentBaseItem("家庭住址：", item.address))

        return items
    }

    /**
     * 将基本信息与自定义信息拆分 分页
     * */
    fun buildPagedLists(baseList: StudentBaseListItem): ArrayList<StudentBaseListItem> {
        val result = arrayListOf<StudentBaseListItem>()

        // A null jsonArray returns an empty list, so no header is added either.
        val jsonArray = baseList.jsonArray ?: return result

        // 第一页 基本信息
        baseList.jsonArray = jsonArray.subList(0, 4)
        // baseList itself now holds only the first four entries and is reused as page one, so the
        // caller's object is changed. This needs at least four entries, otherwise subList throws
        // IndexOutOfBoundsException.
        result.add(baseList)

        // 自定义信息 每页9项
        val otherItems = jsonArray.subList(4, jsonArray.size)
        // The entries after the first four go to ListPartitioner in groups of 9; for example, 24
        // entries leave 20 to partition. Each group becomes a new StudentBaseListItem holding a
        // mutable copy.
        val partitionList = ListPartitioner.partition(otherItems, 9)

        for(subList in partitionList){
            val listItem = StudentBaseListItem()
            listItem.jsonArray = subList.toMutableList()
            result.add(listItem)
        }

        // The header carries only createTime + " 更新" and is inserted at index 0, before page one.
        if(result.isNotEmpty()){
            val title = baseList.createTime + " 更新"
            result.add(0, StudentBaseListItem(createTime = title))
        }

        return result
    }

    /**
     * 体检记录：返回的是每次体检的列表
     * */
    fun buildHealthListItems(healthList: ArrayList<StudentHealthListItem>) : ArrayList<List<StudentBaseItem>> {
        val result = arrayListOf<List<StudentBaseItem>>()

        // Each record yields two consecutive entries, the type-1 list and then the other, so n
        // records give 2n entries after the header.
        healthList.forEach { healthItem ->
            val firstItems = arrayListOf<StudentBaseItem>()
            val secondItems = arrayListOf<StudentBaseItem>()

            firstItems.addAll(buildHealthDetailItems(healthItem, 1))
            secondItems.addAll(buildHealthDetailItems(healthItem, 2))

            result.add(firstItems)
            result.add(secondItems)
        }

        // The title uses only the first record's createTime. Empty input gets two placeholders,
        // the second with isEmpty = true, so the result is never empty.
        if(healthList.isNotEmpty()){
            val title = healthList[0].createTime + " 更新"
            result.add(0, arrayListOf(StudentBaseItem(title, "")))
        }else{
            result.add(0, arrayListOf(StudentBaseItem("暂无数据", "")))
            result.add(1, arrayListOf(StudentBaseItem("暂无数据", "", isEmpty = true)))
        }

        return result
    }

    /**
     * 体检记录 第一次或第二次
     * */
    fun buildHealthDetailItems(item: StudentHealthListItem, testNo: Int) : ArrayList<StudentBaseItem> {
        val items = arrayListOf<StudentBaseItem>()
        // This uses the same split as StudentItemBuilder.buildHealthItems: testNo 1 keeps types
        // starting with "1", and any other testNo keeps the rest, null types included. Labels get
        // a trailing full-width colon.
        if(testNo == 1){
            items.add(StudentBaseItem("年      级：", item.className, 1))
            items.add(StudentBaseItem("体检日期：", item.testTime, 1))
            item.jsonArray?.run {
                if(this.isNotEmpty()){
                    this.forEach { jsonArrayItem ->
                        if(jsonArrayItem.type?.startsWith("1") == true)
                            items.add(StudentBaseItem(jsonArrayItem.fieldName + "：", jsonArrayItem.value, 1, id = jsonArrayItem.id, t = jsonArrayItem.type))
                    }
                }
            }
        }else{
            items.add(StudentBaseItem("年      级：", item.className, 1))
            items.add(StudentBaseItem("体测日期：", item.testTime2, 1))
            item.jsonArray?.run {
                if(this.isNotEmpty()){
                    this.forEach { jsonArrayItem ->
                        if(jsonArrayItem.type?.startsWith("1") != true)
                            items.add(StudentBaseItem(jsonArrayItem.fieldName + "：", jsonArrayItem.value, 1, id = jsonArrayItem.id, t = jsonArrayItem.type))
                    }
                }
            }
        }

        return items
    }

    /**
     * 工作记录上方列表
     * */
    fun buildJobItems(list: ArrayList<StudentJobItem>) : ArrayList<List<StudentJobItem>> {
        // Truncates each job's list in place to its first six entries, so the caller's objects are
        // changed.
        list.forEach {
            if(it.list.size > 6){
                it.list.subList(6, it.list.size).clear()
            }
        }

        // Puts two jobs per page, and header entries are then inserted into this partition result.
        val partitionList = ListPartitioner.partition(list, 2)

        // The title uses the first job's time. Empty input gets two placeholders, the second
        // created with true.
        if(list.isNotEmpty()){
            val title = list[0].time + " 更新"
            partitionList.add(0, listOf(StudentJobItem(title)))
        } else{
            partitionList.add(0, listOf(StudentJobItem("暂无更新")))
            partitionList.add(1, listOf(StudentJobItem("暂无更新", true)))
        }
        // Copies the partitions into an ArrayList to match the return type.
        return ArrayList(partitionList)
    }

    /**
     * 学科学期成绩项
     * */
    fun buildSubjectScoreItems(item: StudentSubjectItem) : ArrayList<StudentBaseItem>  {
        val sList = arrayListOf<StudentBaseItem>()
        // For each subject, adds one itemType 1 row whose value is the term. Each group then adds
        // an itemType 2 title row and itemType 3 leaf rows built from subject and value.
        item.jsonArray.forEach {
            sList.add(StudentBaseItem(it.subjectName, item.schoolTerm, 0, 0, itemType = 1))
            it.children.forEach {
                sList.add(StudentBaseItem(it.subjectName,"", itemType = 2))
                it.children.forEach {
                    sList.add(StudentBaseItem(it.subject,it.value,1, itemType = 3))
                }
            }
        }

        return sList
    }

    /**
     * 学生学科成绩
     * */
    fun buildChildSubjectItems(item: SubjectJsonArray) : ArrayList<StudentBaseItem>  {
        val sList = arrayListOf<StudentBaseItem>()
        // Builds the same group and leaf rows as the inner levels of buildSubjectScoreItems, but
        // for one subject and without the subject row.
        item.children.forEach {
            sList.add(StudentBaseItem(it.subjectName,"", itemType = 2))
            it.children.forEach {
                sList.add(StudentBaseItem(it.subject,it.value,1, itemType = 3))
            }
        }

        return sList
    }

    fun buildSubjectHomeItems(list: ArrayList<StudentSubjectItem>) : ArrayList<StudentSubjectHomeItem> {
        val result = arrayListOf<StudentSubjectHomeItem>()

        // The header comes first in both branches, so real entries always follow it or the two
        // placeholders.
        if(list.isNotEmpty()){
            val title = list[0].createTime + " 更新"
            result.add(0, StudentSubjectHomeItem(title))
        } else{
            result.add(0, StudentSubjectHomeItem("暂无更新"))
            result.add(1, StudentSubjectHomeItem("暂无更新", null, null, true))
        }

        // Adds one entry per subject of every term, each carrying that term's createTime and
        // schoolTerm. For example, terms with 3 and 4 subjects give 7 entries after the header.
        list.forEach {
            it.jsonArray.forEach { model ->
                result.add(StudentSubjectHomeItem(it.createTime, it.schoolTerm, model))
            }
        }
        return result
    }
}
