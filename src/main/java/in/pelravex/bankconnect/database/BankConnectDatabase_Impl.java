/*
 * Concrete database behind BankConnectDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates the single bank_info table and forwards open, create and
 * destructive-migration events to any registered callbacks. The invalidation tracker watches
 * bank_info, so writes there notify observers such as the paged queries. bankInfoDao hands out one
 * lazily built DAO per database.
 */
package in.pelravex.bankconnect.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankConnectDatabase_Impl extends BankConnectDatabase {
  // Volatile so the unlocked read in bankInfoDao never returns a half-constructed DAO.
  private volatile BankInfoDao _bankInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version Room compares with the stored one; a mismatch with no migration
    // ends, under the destructive fallback, in dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This layout must match what onValidateSchema expects: name is the primary key, every
        // column is NOT NULL, and the two flags are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bank_info` (`name` TEXT NOT NULL, `full_name` TEXT NOT NULL, `logo_dark_url` TEXT NOT NULL, `net_banking_available` INTEGER NOT NULL, `theme_color` TEXT NOT NULL, `health` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // The identity hash written here is the same one passed to RoomOpenHelper below; Room
        // compares them on open to detect a schema that changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4bf257318ebbf48307e382229332d75')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `bank_info`");
        // Callbacks are null when none were registered, so each hook checks before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is set up and before
        // callbacks run, since both may use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo column by column (type, NOT NULL, primary-key position: 1
        // for name, 0 for the rest) and compares it with the table actually read from the file;
        // any difference reports the schema invalid with both layouts in the message.
        final HashMap<String, TableInfo.Column> _columnsBankInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsBankInfo.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("logo_dark_url", new TableInfo.Column("logo_dark_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("net_banking_available", new TableInfo.Column("net_banking_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("theme_color", new TableInfo.Column("theme_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankInfo.put("health", new TableInfo.Column("health", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankInfo = new TableInfo("bank_info", _columnsBankInfo, _foreignKeysBankInfo, _indicesBankInfo);
        final TableInfo _existingBankInfo = TableInfo.read(_db, "bank_info");
        if (!_infoBankInfo.equals(_existingBankInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "bank_info(in.pelravex.bankconnect.response.BankInfo).\n"
                  + " Expected:\n" + _infoBankInfo + "\n"
                  + " Found:\n" + _existingBankInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4bf257318ebbf48307e382229332d75", "49853d9e2057c4555c03394109799c8a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and bank_info is the only
    // observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bank_info");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming is blocking work, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bank_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally even if the delete failed; VACUUM is skipped
      // while an outer transaction is still open because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BankInfoDao bankInfoDao() {
    if (_bankInfoDao != null) {
      return _bankInfoDao;
    } else {
      synchronized(this) {
        if(_bankInfoDao == null) {
          _bankInfoDao = new BankInfoDaoImpl(this);
        }
        return _bankInfoDao;
      }
    }
  }
}
