package app.marknum.model

/**
 * One row of the ServiceEntity table: a service number (business or spam source) from the spam
 * data sync.
 */
data class CallRecordEntity(
    val id: String,
    val type: Int?,
    val serviceName: String?,
    val countryCode: String?,
    val serviceDesc: String?,
    val deleted: Int?,
    val showType: Int?,
    val categoryId: Int?,
    val orderNum: Int?,
    val telNo: String?,
    val version: Long?,
    val status: Int,
    val createData: Long = System.currentTimeMillis(),
    val updateDate: Long = System.currentTimeMillis(),
    val attribute1: String = "",
    val attribute2: String = "",
    val attribute3: String = "",
    val attribute4: String = "",
    val attribute5: String = "",
)
