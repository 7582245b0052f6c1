package app.marknum.model

/**
 * One row of the MarkNumEntity table: numbers the user marked, with the mark type and count.
 */
data class CallRecord(
    val id: Long,
    val fromType: Int,
    val phoneList: ArrayList<String>,
    val markType: Int,
    val markNum: Int,
    val status: Int,
    val createData: Long,
    val updateDate: Long,
    val attribute1: String,
    val attribute2: String,
    val attribute3: String,
    val attribute4: String,
    val attribute5: String,
)
