/*
 * Implements the PfmDb Room database over SQLite. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates five tables and four views on a new file, drops them on destructive migration,
 * and checks each against its expected shape when the file is opened; onOpen then stores the
 * handle in mDatabase and starts invalidation tracking. createInvalidationTracker tells Room which
 * table each view reads, so a write to that table also notifies observers of the view.
 * clearAllTables empties every table in one transaction, and each DAO accessor lazily builds one
 * instance that is then shared across threads.
 */
package in.pelravex.personalfinancemanager.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.pelravex.personalfinancemanager.core.db.dao.AccountDaoImpl;
import in.pelravex.personalfinancemanager.core.db.dao.AccountServiceNumberDao;
import in.pelravex.personalfinancemanager.core.db.dao.AccountServiceNumberDaoImpl;
import in.pelravex.personalfinancemanager.core.db.dao.AccountsDao;
import in.pelravex.personalfinancemanager.core.db.dao.BudgetDao;
import in.pelravex.personalfinancemanager.core.db.dao.BudgetDaoImpl;
import in.pelravex.personalfinancemanager.core.db.dao.CategoryDaoImpl;
import in.pelravex.personalfinancemanager.core.db.dao.ItemDao;
import in.pelravex.personalfinancemanager.core.db.dao.SpendDao;
import in.pelravex.personalfinancemanager.core.db.dao.SpendDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class PfmDb_Impl extends PfmDb {
  /**
   * Volatile lets an accessor's unlocked null check see a DAO that another thread created inside
   * the synchronized block; the same holds for the four fields below.
   */
  private volatile ItemDao itemDao;

  private volatile AccountServiceNumberDao accountServiceNumberDao;

  private volatile BudgetDao budgetDao;

  private volatile SpendDao spendDao;

  private volatile AccountsDao accountsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 63 is the schema version the delegate reports, which RoomOpenHelper compares with the file's
    // version to choose between create, migrate and open; the two strings after the delegate are
    // the identity hashes it checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(63) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names are backtick-quoted, which lets limit, an SQL keyword, serve as a column
        // name; only id is NOT NULL, and as the primary key it allows one row per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `type` TEXT, `company` TEXT, `number` TEXT, `last_used_date` TEXT, `latest_balance` REAL, `latest_balance_date` TEXT, `latest_bill` REAL, `active_months_list` TEXT, `latest_bill_date` TEXT, `is_primary` INTEGER, `limit` REAL, `color` TEXT, `icon_url` TEXT, PRIMARY KEY(`id`))");
        // itemType is the only non-key NOT NULL column here, so a row without it fails to insert;
        // onValidateSchema marks it notNull to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spend` (`id` TEXT NOT NULL, `account_id` TEXT, `consider` INTEGER, `amount` REAL, `type` TEXT, `merchant` TEXT, `account_number` TEXT, `category` TEXT, `time` TEXT, `month` TEXT, `time_in_millis` INTEGER, `channel` TEXT, `is_manual` INTEGER, `itemType` TEXT NOT NULL, `tag` TEXT, PRIMARY KEY(`id`))");
        // Category rows are keyed by name, and display_name and color are required while icon_url
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `color` TEXT NOT NULL, `icon_url` TEXT, PRIMARY KEY(`name`))");
        // abcn rows are keyed by id, and every other column may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `abcn` (`id` TEXT NOT NULL, `company` TEXT, `sender_address` TEXT, `type` TEXT, `service_number` TEXT, PRIMARY KEY(`id`))");
        // Budget is keyed by the month text, so the table holds at most one row per month value;
        // amount has INTEGER affinity here while spend.amount is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `budget` (`month` TEXT NOT NULL, `start_time_in_millis` INTEGER, `end_time_in_millis` INTEGER, `amount` INTEGER, PRIMARY KEY(`month`))");
        // These CREATE VIEW statements lack IF NOT EXISTS, so createAllTables relies on the views
        // being absent, as they are on a new file or after dropAllTables.
        db.execSQL("CREATE VIEW `account_type` AS SELECT DISTINCT(type) FROM account");
        // Sums considered rows per month, split by type; the else 0.0 branch keeps the other type
        // out of each sum. Example: debit 100, credit 40 and a debit 60 with consider 0 in one
        // month give debit_amount 100 and credit_amount 40.
        db.execSQL("CREATE VIEW `spend_month` AS SELECT month, SUM(case when type = 'debit' then amount else 0.0 end ) AS debit_amount,\n        SUM(case when type = 'credit' then amount else 0.0 end ) AS credit_amount\n        FROM spend WHERE consider = 1 GROUP BY month");
        // STRFTIME('%m', time) yields a two-digit month such as 03 and drops the year, so the same
        // month of different years shares a value; a time SQLite cannot parse yields NULL.
        db.execSQL("CREATE VIEW `spend_id_month` AS SELECT id, STRFTIME('%m', time) AS month FROM spend");
        // Week numbers from %W run 00 to 53 with weeks starting on Monday; unlike spend_month this
        // sums every debit row whatever its consider flag, and the same week of different years
        // falls into one group.
        db.execSQL("CREATE VIEW `spend_week` AS SELECT STRFTIME('%W', time) as week, SUM(amount) as amount FROM spend WHERE type = 'debit' GROUP BY week");
        // Room keeps the schema identity here; INSERT OR REPLACE on the fixed id keeps a single
        // row, and its hash must equal the first hash passed to RoomOpenHelper or Room rejects the
        // file when opening it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef1ca328eb2c52083ac436d2a7af8101')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops the five tables and four views so createAllTables can rebuild them, then lets each
        // registered callback react to the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `account`");
        db.execSQL("DROP TABLE IF EXISTS `spend`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `abcn`");
        db.execSQL("DROP TABLE IF EXISTS `budget`");
        db.execSQL("DROP VIEW IF EXISTS `account_type`");
        db.execSQL("DROP VIEW IF EXISTS `spend_month`");
        db.execSQL("DROP VIEW IF EXISTS `spend_id_month`");
        db.execSQL("DROP VIEW IF EXISTS `spend_week`");
        // mCallbacks is null when no callbacks were registered, so every callback loop checks it
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, handing registered callbacks the freshly built
        // database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised, and both happen before callbacks
        // run, so a callback that queries sees a ready database with change tracking in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Before migrations run, removes any FTS content-sync triggers Room left in the file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo or ViewInfo for each table and view, reads the actual one
      // from the file, and at the first mismatch returns a failed result naming the entity with
      // both descriptions; tables are checked before views.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, type affinity, notNull, primary-key position (1 for the
        // single key column, 0 otherwise), default value, and a created-from flag where 1 marks a
        // column declared by an entity.
        _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAccount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAccount.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsAccount.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        _columnsAccount.put("last_used_date", new TableInfo.Column("last_used_date", "TEXT", false, 0, null, 1));
        _columnsAccount.put("latest_balance", new TableInfo.Column("latest_balance", "REAL", false, 0, null, 1));
        _columnsAccount.put("latest_balance_date", new TableInfo.Column("latest_balance_date", "TEXT", false, 0, null, 1));
        _columnsAccount.put("latest_bill", new TableInfo.Column("latest_bill", "REAL", false, 0, null, 1));
        _columnsAccount.put("active_months_list", new TableInfo.Column("active_months_list", "TEXT", false, 0, null, 1));
        _columnsAccount.put("latest_bill_date", new TableInfo.Column("latest_bill_date", "TEXT", false, 0, null, 1));
        _columnsAccount.put("is_primary", new TableInfo.Column("is_primary", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("limit", new TableInfo.Column("limit", "REAL", false, 0, null, 1));
        _columnsAccount.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsAccount.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        // No table here has foreign keys or indices, so these sets stay empty; adding one to an
        // entity needs matching entries here and in the CREATE statement, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "account");
        // TableInfo equality covers columns, foreign keys and indices; any difference, such as a
        // column nullable in the file but notNull here, fails validation.
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "account(in.pelravex.personalfinancemanager.core.data.accounts.AccountEntity).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsSpend = new HashMap<String, TableInfo.Column>(15);
        _columnsSpend.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSpend.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, 1));
        _columnsSpend.put("consider", new TableInfo.Column("consider", "INTEGER", false, 0, null, 1));
        _columnsSpend.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsSpend.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSpend.put("merchant", new TableInfo.Column("merchant", "TEXT", false, 0, null, 1));
        _columnsSpend.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, 1));
        _columnsSpend.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsSpend.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsSpend.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, 1));
        _columnsSpend.put("time_in_millis", new TableInfo.Column("time_in_millis", "INTEGER", false, 0, null, 1));
        _columnsSpend.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsSpend.put("is_manual", new TableInfo.Column("is_manual", "INTEGER", false, 0, null, 1));
        _columnsSpend.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsSpend.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpend = new TableInfo("spend", _columnsSpend, _foreignKeysSpend, _indicesSpend);
        final TableInfo _existingSpend = TableInfo.read(db, "spend");
        if (! _infoSpend.equals(_existingSpend)) {
          return new RoomOpenHelper.ValidationResult(false, "spend(in.pelravex.personalfinancemanager.core.data.spends.SpendEntity).\n"
                  + " Expected:\n" + _infoSpend + "\n"
                  + " Found:\n" + _existingSpend);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        // display_name and color are notNull, matching the category CREATE statement.
        _columnsCategory.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsCategory.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(in.pelravex.personalfinancemanager.core.api.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsAbcn = new HashMap<String, TableInfo.Column>(5);
        _columnsAbcn.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAbcn.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsAbcn.put("sender_address", new TableInfo.Column("sender_address", "TEXT", false, 0, null, 1));
        _columnsAbcn.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAbcn.put("service_number", new TableInfo.Column("service_number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbcn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbcn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbcn = new TableInfo("abcn", _columnsAbcn, _foreignKeysAbcn, _indicesAbcn);
        final TableInfo _existingAbcn = TableInfo.read(db, "abcn");
        if (! _infoAbcn.equals(_existingAbcn)) {
          return new RoomOpenHelper.ValidationResult(false, "abcn(in.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity).\n"
                  + " Expected:\n" + _infoAbcn + "\n"
                  + " Found:\n" + _existingAbcn);
        }
        final HashMap<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(4);
        _columnsBudget.put("month", new TableInfo.Column("month", "TEXT", true, 1, null, 1));
        _columnsBudget.put("start_time_in_millis", new TableInfo.Column("start_time_in_millis", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("end_time_in_millis", new TableInfo.Column("end_time_in_millis", "INTEGER", false, 0, null, 1));
        _columnsBudget.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBudget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBudget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBudget = new TableInfo("budget", _columnsBudget, _foreignKeysBudget, _indicesBudget);
        final TableInfo _existingBudget = TableInfo.read(db, "budget");
        if (! _infoBudget.equals(_existingBudget)) {
          return new RoomOpenHelper.ValidationResult(false, "budget(in.pelravex.personalfinancemanager.core.data.budget.BudgetEntity).\n"
                  + " Expected:\n" + _infoBudget + "\n"
                  + " Found:\n" + _existingBudget);
        }
        // ViewInfo compares the stored CREATE VIEW text, so this string must match the statement
        // in createAllTables exactly, whitespace included.
        final ViewInfo _infoAccountType = new ViewInfo("account_type", "CREATE VIEW `account_type` AS SELECT DISTINCT(type) FROM account");
        final ViewInfo _existingAccountType = ViewInfo.read(db, "account_type");
        if (! _infoAccountType.equals(_existingAccountType)) {
          return new RoomOpenHelper.ValidationResult(false, "account_type(in.pelravex.personalfinancemanager.core.db.views.AccountType).\n"
                  + " Expected:\n" + _infoAccountType + "\n"
                  + " Found:\n" + _existingAccountType);
        }
        // The embedded newlines and indentation are part of the compared SQL, so reformatting
        // either copy of this view makes validation fail.
        final ViewInfo _infoSpendMonth = new ViewInfo("spend_month", "CREATE VIEW `spend_month` AS SELECT month, SUM(case when type = 'debit' then amount else 0.0 end ) AS debit_amount,\n        SUM(case when type = 'credit' then amount else 0.0 end ) AS credit_amount\n        FROM spend WHERE consider = 1 GROUP BY month");
        final ViewInfo _existingSpendMonth = ViewInfo.read(db, "spend_month");
        if (! _infoSpendMonth.equals(_existingSpendMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "spend_month(in.pelravex.personalfinancemanager.core.db.views.SpendMonth).\n"
                  + " Expected:\n" + _infoSpendMonth + "\n"
                  + " Found:\n" + _existingSpendMonth);
        }
        final ViewInfo _infoSpendIdMonth = new ViewInfo("spend_id_month", "CREATE VIEW `spend_id_month` AS SELECT id, STRFTIME('%m', time) AS month FROM spend");
        final ViewInfo _existingSpendIdMonth = ViewInfo.read(db, "spend_id_month");
        if (! _infoSpendIdMonth.equals(_existingSpendIdMonth)) {
          return new RoomOpenHelper.ValidationResult(false, "spend_id_month(in.pelravex.personalfinancemanager.core.db.views.SpendIdMonth).\n"
                  + " Expected:\n" + _infoSpendIdMonth + "\n"
                  + " Found:\n" + _existingSpendIdMonth);
        }
        final ViewInfo _infoSpendWeek = new ViewInfo("spend_week", "CREATE VIEW `spend_week` AS SELECT STRFTIME('%W', time) as week, SUM(amount) as amount FROM spend WHERE type = 'debit' GROUP BY week");
        final ViewInfo _existingSpendWeek = ViewInfo.read(db, "spend_week");
        if (! _infoSpendWeek.equals(_existingSpendWeek)) {
          return new RoomOpenHelper.ValidationResult(false, "spend_week(in.pelravex.personalfinancemanager.core.db.views.SpendWeek).\n"
                  + " Expected:\n" + _infoSpendWeek + "\n"
                  + " Found:\n" + _existingSpendWeek);
        }
        // Reached only when all five tables and four views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef1ca328eb2c52083ac436d2a7af8101", "79972561a7a18bda6debda3a5af3823c");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    // The configured factory builds the actual helper, which drives _openCallback on create,
    // upgrade and open.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the table it reads, so a write to spend invalidates observers of
    // spend_month, spend_id_month and spend_week, and a write to account invalidates account_type.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    _viewTables.put("account_type", new HashSet<String>(1));
    _viewTables.get("account_type").add("account");
    _viewTables.put("spend_month", new HashSet<String>(1));
    _viewTables.get("spend_month").add("spend");
    _viewTables.put("spend_id_month", new HashSet<String>(1));
    _viewTables.get("spend_id_month").add("spend");
    _viewTables.put("spend_week", new HashSet<String>(1));
    _viewTables.get("spend_week").add("spend");
    // The five base tables whose changes the tracker watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account","spend","category","abcn","budget");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `spend`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `abcn`");
      _db.execSQL("DELETE FROM `budget`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed delete; without setTransactionSuccessful it rolls
      // the deletes back.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main file, and the returned
      // cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    // Double-checked lazy creation: the unlocked check serves later calls, and the repeated check
    // under the lock ensures two threads racing past the first check build only one instance.
    if (itemDao != null) {
      return itemDao;
    } else {
      synchronized(this) {
        if(itemDao == null) {
          itemDao = new CategoryDaoImpl(this);
        }
        return itemDao;
      }
    }
  }

  @Override
  public AccountServiceNumberDao accountServiceNumberDao() {
    // Same lazy, single-instance pattern as itemDao; the DAO is built with this database and
    // reused for every later call.
    if (accountServiceNumberDao != null) {
      return accountServiceNumberDao;
    } else {
      synchronized(this) {
        if(accountServiceNumberDao == null) {
          accountServiceNumberDao = new AccountServiceNumberDaoImpl(this);
        }
        return accountServiceNumberDao;
      }
    }
  }

  @Override
  public BudgetDao budgetDao() {
    // Same pattern; one BudgetDaoImpl serves every caller once built.
    if (budgetDao != null) {
      return budgetDao;
    } else {
      synchronized(this) {
        if(budgetDao == null) {
          budgetDao = new BudgetDaoImpl(this);
        }
        return budgetDao;
      }
    }
  }

  @Override
  public SpendDao spendDao() {
    // Same pattern; the SpendDao returned here is a SpendDao2 built with this database.
    if (spendDao != null) {
      return spendDao;
    } else {
      synchronized(this) {
        if(spendDao == null) {
          spendDao = new SpendDao2(this);
        }
        return spendDao;
      }
    }
  }

  @Override
  public AccountsDao accountsDao() {
    // Same pattern; the first caller to pass the locked check creates the AccountDaoImpl.
    if (accountsDao != null) {
      return accountsDao;
    } else {
      synchronized(this) {
        if(accountsDao == null) {
          accountsDao = new AccountDaoImpl(this);
        }
        return accountsDao;
      }
    }
  }
}
