package in.pelravex.mobileriskmanager.database;

import androidx.room.RoomDatabase;

import in.pelravex.mobileriskmanager.database.dao.DeviceMatchDao;
import in.pelravex.mobileriskmanager.database.dao.PermissionDao;
import in.pelravex.mobileriskmanager.database.dao.RecordDao;

/**
 * The risk SDK's own database: cell towers seen and device-match results, kept until synced, and
 * the permissions last synced.
 */
public abstract class RiskDatabase extends RoomDatabase {
    public abstract RecordDao cellInfoDao();

    public abstract DeviceMatchDao deviceMatchDao();

    public abstract PermissionDao permissionDao();
}
