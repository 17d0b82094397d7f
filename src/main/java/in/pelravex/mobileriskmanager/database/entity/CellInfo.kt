package `in`.pelravex.mobileriskmanager.database.entity

/**
 * One cell tower the device has seen (table cell_info), keyed by its hash.
 */
data class CellInfo(
    val hash: String,
    val countryCode: Int,
    val networkCode: Int,
    val cellId: Int,
    val areaCode: Int,
    val networkType: String?,
    val strengthLevel: Int,
    val time: Long,
    val locationHash: String?
)
