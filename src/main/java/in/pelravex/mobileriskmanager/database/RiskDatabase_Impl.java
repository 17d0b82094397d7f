package in.pelravex.mobileriskmanager.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.pelravex.mobileriskmanager.database.dao.CellInfoDaoImpl;
import in.pelravex.mobileriskmanager.database.dao.DeviceMatchDao;
import in.pelravex.mobileriskmanager.database.dao.DeviceMatchDaoImpl;
import in.pelravex.mobileriskmanager.database.dao.PermissionDao;
import in.pelravex.mobileriskmanager.database.dao.PermissionDaoImpl;
import in.pelravex.mobileriskmanager.database.dao.RecordDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of RiskDatabase, written by hand in the style of the generated ones.
 */
@SuppressWarnings("unchecked")
public final class RiskDatabase_Impl extends RiskDatabase {
  private volatile RecordDao _recordDao;

  private volatile DeviceMatchDao _deviceMatchDao;

  private volatile PermissionDao _permissionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `cell_info` (`hash` TEXT NOT NULL, `country_code` INTEGER NOT NULL, `network_code` INTEGER NOT NULL, `cell_id` INTEGER NOT NULL, `area_code` INTEGER NOT NULL, `network_type` TEXT, `strength_level` INTEGER NOT NULL, `time` INTEGER NOT NULL, `location_hash` TEXT, PRIMARY KEY(`hash`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_match` (`hash` TEXT NOT NULL, `percent_match_phone` REAL, `percent_match_email` REAL, `percent_match_name` REAL, `count_match_phone` INTEGER, `count_match_email` INTEGER, `count_match_full_name` INTEGER, `count_match_first_name` INTEGER, `count_match_last_name` INTEGER, `time_in_millis` INTEGER, `match_name` TEXT, PRIMARY KEY(`hash`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`permission_name` TEXT NOT NULL, `permissible` INTEGER NOT NULL, PRIMARY KEY(`permission_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e4a2c7f1b9d3e6a0c5f7b2d4e8a1c3f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cell_info`");
        db.execSQL("DROP TABLE IF EXISTS `device_match`");
        db.execSQL("DROP TABLE IF EXISTS `permissions`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCellInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsCellInfo.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("country_code", new TableInfo.Column("country_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("network_code", new TableInfo.Column("network_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("cell_id", new TableInfo.Column("cell_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("area_code", new TableInfo.Column("area_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("network_type", new TableInfo.Column("network_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("strength_level", new TableInfo.Column("strength_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCellInfo.put("location_hash", new TableInfo.Column("location_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCellInfo = new TableInfo("cell_info", _columnsCellInfo, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCellInfo = TableInfo.read(db, "cell_info");
        if (!_infoCellInfo.equals(_existingCellInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cell_info(in.pelravex.mobileriskmanager.database.entity.CellInfo).\n"
                  + " Expected:\n" + _infoCellInfo + "\n"
                  + " Found:\n" + _existingCellInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMatch = new HashMap<String, TableInfo.Column>(11);
        _columnsDeviceMatch.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String real : new String[] {"percent_match_phone", "percent_match_email", "percent_match_name"}) {
          _columnsDeviceMatch.put(real, new TableInfo.Column(real, "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String integer : new String[] {"count_match_phone", "count_match_email", "count_match_full_name", "count_match_first_name", "count_match_last_name", "time_in_millis"}) {
          _columnsDeviceMatch.put(integer, new TableInfo.Column(integer, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsDeviceMatch.put("match_name", new TableInfo.Column("match_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDeviceMatch = new TableInfo("device_match", _columnsDeviceMatch, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDeviceMatch = TableInfo.read(db, "device_match");
        if (!_infoDeviceMatch.equals(_existingDeviceMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "device_match(in.pelravex.mobileriskmanager.database.entity.DeviceMatch2).\n"
                  + " Expected:\n" + _infoDeviceMatch + "\n"
                  + " Found:\n" + _existingDeviceMatch);
        }
        final HashMap<String, TableInfo.Column> _columnsPermissions = new HashMap<String, TableInfo.Column>(2);
        _columnsPermissions.put("permission_name", new TableInfo.Column("permission_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissions.put("permissible", new TableInfo.Column("permissible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPermissions = new TableInfo("permissions", _columnsPermissions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPermissions = TableInfo.read(db, "permissions");
        if (!_infoPermissions.equals(_existingPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions(in.pelravex.mobileriskmanager.permission.PermissionEntity).\n"
                  + " Expected:\n" + _infoPermissions + "\n"
                  + " Found:\n" + _existingPermissions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e4a2c7f1b9d3e6a0c5f7b2d4e8a1c3f", "7d3e2a1b0c9f8e7d6c5b4a3f2e1d0c9b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cell_info", "device_match", "permissions");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cell_info`");
      _db.execSQL("DELETE FROM `device_match`");
      _db.execSQL("DELETE FROM `permissions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDao cellInfoDao() {
    if (_recordDao != null) {
      return _recordDao;
    }
    synchronized (this) {
      if (_recordDao == null) {
        _recordDao = new CellInfoDaoImpl(this);
      }
      return _recordDao;
    }
  }

  @Override
  public DeviceMatchDao deviceMatchDao() {
    if (_deviceMatchDao != null) {
      return _deviceMatchDao;
    }
    synchronized (this) {
      if (_deviceMatchDao == null) {
        _deviceMatchDao = new DeviceMatchDaoImpl(this);
      }
      return _deviceMatchDao;
    }
  }

  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    }
    synchronized (this) {
      if (_permissionDao == null) {
        _permissionDao = new PermissionDaoImpl(this);
      }
      return _permissionDao;
    }
  }
}
