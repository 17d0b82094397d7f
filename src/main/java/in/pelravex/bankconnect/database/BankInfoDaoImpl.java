/*
 * Implements the bank_info queries on top of the Room database given to the constructor. Each of
 * the three read methods binds its SELECT into a RoomSQLiteQuery and returns a paging factory
 * whose LimitOffsetDataSource runs that query a page at a time, mapping cursor rows to BankInfo
 * with the same six-column conversion. Writes go through one insertion adapter that binds a
 * BankInfo to an INSERT OR IGNORE statement, run in a transaction from a coroutine. Every data
 * source watches bank_info, so an insert invalidates them and the paging library asks the factory
 * for a fresh source.
 */
package in.pelravex.bankconnect.database;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.bankconnect.response.BankInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankInfoDaoImpl implements BankInfoDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; it prepares the statement from createQuery and
  // calls bind per row.
  private final EntityInsertionAdapter<BankInfo> __insertionAdapterOfBankInfo;

  public BankInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankInfo = new EntityInsertionAdapter<BankInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing the batch: a name
        // already stored keeps its old row, and a row with a null field is dropped by the NOT NULL
        // columns.
        return "INSERT OR IGNORE INTO `bank_info` (`name`,`full_name`,`logo_dark_url`,`net_banking_available`,`theme_color`,`health`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankInfo value) {
        // Parameter positions 1 to 6 follow the column order in the INSERT; a null string is bound
        // as SQL NULL rather than throwing here.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFullName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, matching the INTEGER columns and the reverse mapping in
        // the readers.
        _tmp = value.getNetBankingAvailable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getThemeColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThemeColor());
        }
        final int _tmp_1;
        _tmp_1 = value.getHealth() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, BankInfo> getAllBankInfo() {
    final String _sql = "SELECT `bank_info`.`name` AS `name`, `bank_info`.`full_name` AS `full_name`, `bank_info`.`logo_dark_url` AS `logo_dark_url`, `bank_info`.`net_banking_available` AS `net_banking_available`, `bank_info`.`theme_color` AS `theme_color`, `bank_info`.`health` AS `health` FROM bank_info ORDER BY full_name ASC";
    // The query is acquired once per factory and shared by every data source the factory creates,
    // so each invalidation reruns the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BankInfo>() {
      @Override
      public LimitOffsetDataSource<BankInfo> create() {
        // false means page loads are not wrapped in a transaction; bank_info is the table whose
        // changes invalidate this source.
        return new LimitOffsetDataSource<BankInfo>(BankInfoDaoImpl.this.__db, _statement, false, "bank_info") {
          @Override
          protected List<BankInfo> convertRows(Cursor cursor) {
            // Column indexes are resolved once per page by name; a missing column throws rather
            // than reading the wrong field.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_dark_url");
            final int _cursorIndexOfNetBankingAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "net_banking_available");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
            final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            // The list is presized to the page's row count, so a page of 20 rows needs no
            // regrowth.
            final List<BankInfo> _result = new ArrayList<BankInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BankInfo _item;
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpFullName;
              _tmpFullName = cursor.getString(_cursorIndexOfFullName);
              final String _tmpLogoUrl;
              _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              final boolean _tmpNetBankingAvailable;
              final int _tmp;
              // Any nonzero value reads as true: a stored 1 or 2 gives true, 0 gives false.
              _tmp = cursor.getInt(_cursorIndexOfNetBankingAvailable);
              _tmpNetBankingAvailable = _tmp != 0;
              final String _tmpThemeColor;
              _tmpThemeColor = cursor.getString(_cursorIndexOfThemeColor);
              final boolean _tmpHealth;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHealth);
              _tmpHealth = _tmp_1 != 0;
              _item = new BankInfo(_tmpName,_tmpFullName,_tmpLogoUrl,_tmpNetBankingAvailable,_tmpThemeColor,_tmpHealth);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, BankInfo> searchBankInfo(String username) {
    // The argument is wrapped in % on both sides, so "State" matches any full name containing that
    // text, in full-name order; SQL LIKE compares ASCII letters without regard to case.
    final String _sql = "SELECT `bank_info`.`name` AS `name`, `bank_info`.`full_name` AS `full_name`, `bank_info`.`logo_dark_url` AS `logo_dark_url`, `bank_info`.`net_banking_available` AS `net_banking_available`, `bank_info`.`theme_color` AS `theme_color`, `bank_info`.`health` AS `health` FROM bank_info WHERE full_name LIKE '%' || ? || '%' ORDER BY full_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; the concatenation then yields NULL and LIKE matches no
    // rows, so the result is empty.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The argument is bound once, before the factory exists, so every data source it creates
    // searches the same text; a new search needs a new call.
    return new DataSource.Factory<Integer, BankInfo>() {
      @Override
      public LimitOffsetDataSource<BankInfo> create() {
        return new LimitOffsetDataSource<BankInfo>(BankInfoDaoImpl.this.__db, _statement, false, "bank_info") {
          @Override
          protected List<BankInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_dark_url");
            final int _cursorIndexOfNetBankingAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "net_banking_available");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
            final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            final List<BankInfo> _result = new ArrayList<BankInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BankInfo _item;
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpFullName;
              _tmpFullName = cursor.getString(_cursorIndexOfFullName);
              final String _tmpLogoUrl;
              _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              final boolean _tmpNetBankingAvailable;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfNetBankingAvailable);
              _tmpNetBankingAvailable = _tmp != 0;
              final String _tmpThemeColor;
              _tmpThemeColor = cursor.getString(_cursorIndexOfThemeColor);
              final boolean _tmpHealth;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHealth);
              _tmpHealth = _tmp_1 != 0;
              _item = new BankInfo(_tmpName,_tmpFullName,_tmpLogoUrl,_tmpNetBankingAvailable,_tmpThemeColor,_tmpHealth);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, BankInfo> getLimitedBankInfo() {
    // With no ORDER BY, which six rows come back is left to SQLite, and the order need not match
    // getAllBankInfo; fewer than six stored rows returns them all.
    final String _sql = "SELECT `bank_info`.`name` AS `name`, `bank_info`.`full_name` AS `full_name`, `bank_info`.`logo_dark_url` AS `logo_dark_url`, `bank_info`.`net_banking_available` AS `net_banking_available`, `bank_info`.`theme_color` AS `theme_color`, `bank_info`.`health` AS `health` FROM bank_info LIMIT 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BankInfo>() {
      @Override
      public LimitOffsetDataSource<BankInfo> create() {
        return new LimitOffsetDataSource<BankInfo>(BankInfoDaoImpl.this.__db, _statement, false, "bank_info") {
          @Override
          protected List<BankInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_dark_url");
            final int _cursorIndexOfNetBankingAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "net_banking_available");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
            final int _cursorIndexOfHealth = CursorUtil.getColumnIndexOrThrow(cursor, "health");
            // Each page is converted independently; with at most six rows the whole result usually
            // fits in one page.
            final List<BankInfo> _result = new ArrayList<BankInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BankInfo _item;
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpFullName;
              _tmpFullName = cursor.getString(_cursorIndexOfFullName);
              final String _tmpLogoUrl;
              _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
              final boolean _tmpNetBankingAvailable;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfNetBankingAvailable);
              _tmpNetBankingAvailable = _tmp != 0;
              final String _tmpThemeColor;
              _tmpThemeColor = cursor.getString(_cursorIndexOfThemeColor);
              final boolean _tmpHealth;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHealth);
              _tmpHealth = _tmp_1 != 0;
              _item = new BankInfo(_tmpName,_tmpFullName,_tmpLogoUrl,_tmpNetBankingAvailable,_tmpThemeColor,_tmpHealth);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object insertBankInfo(final List<BankInfo> bankInfo,
      Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor; the returned Object is either
    // Unit or the coroutine-suspended marker, following the Kotlin continuation convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so observers are invalidated once at the
        // end rather than once per row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBankInfo.insert(bankInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending without setTransactionSuccessful, as when the insert throws, rolls back every
          // row of the batch.
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
