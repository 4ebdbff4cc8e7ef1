package listener

/**
 * A school tapped in the school list: its id and whether it is now the selected one.
 */
fun interface SchoolSelectionListener {
    fun onSchoolSelected(schoolId: String, isShow: Boolean)
}
