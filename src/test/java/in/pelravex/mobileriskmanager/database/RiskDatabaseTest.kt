package `in`.pelravex.mobileriskmanager.database

import androidx.room.Room
import `in`.pelravex.mobileriskmanager.database.entity.CellInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RiskDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RiskDatabase::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun aSecondMatchOfTheSameRecordUpdatesOnlyItsOwnMetric() {
        val dao = db.deviceMatchDao()
        dao.savePercentMatchPhone("h1", "sms", 0.5f)
        dao.savePercentMatchEmail("h1", "contacts", 0.75f)
        val row = dao.getDeviceMatches().single()
        assertEquals(0.5f, row.percentMatchPhone)
        assertEquals(0.75f, row.percentMatchEmail)
        assertEquals("sms", row.matchName)
    }

    @Test
    fun cellTowersAreKeptOnceAndDeletedAfterTheSync() {
        val dao = db.cellInfoDao()
        val tower = CellInfo("t1", 404, 45, 1201, 77, "LTE", 3, 1_700_000_000_000, null)
        dao.insertCellInfo(listOf(tower, tower.copy(cellId = 9999)))
        assertEquals(listOf(tower), dao.getCellInfo(10))
        dao.deleteCellInfo(dao.getCellInfo(10))
        assertEquals(0, dao.getCellInfo(10).size)
    }
}
