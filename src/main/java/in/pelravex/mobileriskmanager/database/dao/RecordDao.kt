package `in`.pelravex.mobileriskmanager.database.dao

import `in`.pelravex.mobileriskmanager.database.entity.CellInfo

/**
 * The cell towers the device has seen, read in batches for the sync and deleted once sent.
 */
interface RecordDao {
    fun getCellInfo(limit: Int): List<CellInfo>

    fun insertCellInfo(cellInfo: List<CellInfo>)

    fun deleteCellInfo(cellInfo: List<CellInfo>)
}
