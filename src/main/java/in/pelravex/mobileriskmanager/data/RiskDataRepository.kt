package `in`.pelravex.mobileriskmanager.data

import android.content.Context
import androidx.room.Room
import `in`.pelravex.mobileriskmanager.database.RiskDatabase
import `in`.pelravex.mobileriskmanager.permission.PermissionEntity

/**
 * The risk SDK's stored data, in its RiskDatabase (one instance per process): the permissions
 * last synced with their grant state.
 */
class RiskDataRepository(context: Context) {

    private val database: RiskDatabase = databaseOf(context)

    /** Read off the main thread, as Room requires. */
    val permissions: List<PermissionEntity>
        get() = database.permissionDao().getPermissions()

    fun savePermissions(permissions: List<PermissionEntity>) {
        database.permissionDao().insertPermissions(permissions)
    }

    companion object {
        @Volatile
        private var instance: RiskDatabase? = null

        private fun databaseOf(context: Context): RiskDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, RiskDatabase::class.java, "pelravex_risk")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
