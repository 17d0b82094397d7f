/*
 * Stores and reads account rows in a Room-backed SQLite table, turning each AccountEntity into
 * column values and back. There are two write paths. insertAccounts replaces rows on key conflicts
 * inside one transaction, and setAccountNumber runs a shared UPDATE statement through coroutines.
 * Eight reads return LiveData whose query reruns whenever the observed tables change, rebuilding
 * each entity column by column; one blocking read returns a single id. getAccountDetails pairs
 * each account_type row with the accounts of that type, using a two-pass cursor and a chunked IN
 * query inside one transaction.
 */
package in.pelravex.personalfinancemanager.core.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.personalfinancemanager.core.data.accounts.AccountEntity;
import in.pelravex.personalfinancemanager.core.data.accounts.AccountNameNumber;
import in.pelravex.personalfinancemanager.core.data.accounts.AccountsByType;
import in.pelravex.personalfinancemanager.core.db.model.AccountType;
import lib.common.data.db.converter.AddressListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every member reaches SQLite through the one RoomDatabase given to the constructor. Writes go
 * through the insertion adapter or the shared update statement, while each read acquires its own
 * RoomSQLiteQuery when the method is called.
 */
@SuppressWarnings("unchecked")
public final class AccountDaoImpl implements AccountsDao {
  /**
   * Database that every query and transaction runs against; it also supplies the invalidation
   * tracker that reruns the LiveData reads when tables change.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the per-entity binding; insertAccounts reuses it for every list
   * passed in.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * One converter instance is used in both directions: fromList when binding active_months_list
   * for insert, and toList when reading it back. Whatever string form it writes is therefore the
   * form it must later parse.
   */
  private final AddressListConverter __addressListConverter = new AddressListConverter();

  /**
   * Compiled UPDATE shared across calls; each user must acquire it, bind all three placeholders
   * and release it afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Only describes the two write statements; no SQL is compiled or run here, because the
   * statements are built when first acquired.
   */
  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one AccountEntity into one executed INSERT; insert(list) binds and executes the same
    // compiled statement once per element.
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing row on a primary-key or
        // unique constraint deletes that row first, so re-inserting an account overwrites it
        // instead of failing. The 14 columns listed here fix the placeholder order that bind must
        // follow.
        return "INSERT OR REPLACE INTO `account` (`id`,`type`,`company`,`number`,`last_used_date`,`latest_balance`,`latest_balance_date`,`latest_bill`,`active_months_list`,`latest_bill_date`,`is_primary`,`limit`,`color`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        // The entity's account hash is what lands in the id column; every read maps id back
        // through setAccountHash.
        if (value.getAccountHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountHash());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompany());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber());
        }
        if (value.getLastUsedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastUsedDate());
        }
        if (value.getLatestBalance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLatestBalance());
        }
        if (value.getLatestBalanceDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatestBalanceDate());
        }
        if (value.getLatestBill() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLatestBill());
        }
        // The list is collapsed into one string by the converter; a null result stores NULL in the
        // column.
        final String _tmp = __addressListConverter.fromList(value.getActiveMonthsList());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getLatestBillDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatestBillDate());
        }
        // SQLite has no boolean type, so isPrimary is stored as an integer: true becomes 1, false
        // 0, and null stays NULL so all three states survive a round trip.
        final Integer _tmp_1;
        if (value.isPrimary() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPrimary() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        if (value.getLimit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLimit());
        }
        if (value.getColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getColor());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrl());
        }
      }
    };
    // Sets balance and balance date on every row whose company matches; it does not key on id, so
    // several accounts with the same company all receive the same values.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE account SET latest_balance = ?, latest_balance_date = ? WHERE company = ?";
        return _query;
      }
    };
  }

  /**
   * Blocking insert of the whole list in one transaction. If any row throws, endTransaction runs
   * without success being marked and every insert of this call is rolled back. An empty list
   * commits an empty transaction and changes nothing.
   */
  @Override
  public void insertAccounts(List<AccountEntity> accountEntities) {
    // Room check that throws if this blocking call is made from inside a transaction opened by a
    // suspending function.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountEntity.insert(accountEntities);
      // Marking success before endTransaction is what makes the transaction commit; without it the
      // finally block rolls all rows back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This writes latest_balance and latest_balance_date for rows matched by company, not an account
   * number. CoroutinesRoom.execute with inTransaction true runs the callable off the caller's
   * thread, and the returned Object is the Kotlin suspend result tied to the continuation.
   */
  @Override
  public Object setAccountNumber(final String company, final Double latestBalance,
      final String latestBalanceDate, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire hands out the shared compiled statement; the finally block below releases it in
        // all cases, so a failed update does not keep it from later callers.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Placeholders 1 and 2 are the SET values and 3 is the WHERE value, matching their order
        // in the UPDATE text.
        if (latestBalance == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindDouble(1, latestBalance);
        }
        // A null date clears latest_balance_date for the matched rows rather than leaving the old
        // value.
        if (latestBalanceDate == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, latestBalanceDate);
        }
        // A null company binds NULL, and company = NULL is never true in SQL, so the update then
        // touches no rows: setAccountNumber(null, 500.0, date) leaves the table unchanged.
        if (company == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, company);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored, so matching zero rows finishes normally, just
          // like matching several.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is closed before the statement is released; a throw from
          // executeUpdateDelete skips the success mark and rolls the update back.
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every account row, in no guaranteed order since the query has no ORDER BY. The query
   * object is acquired once and kept by the callable, because the LiveData may rerun it each time
   * the account table is invalidated while it is observed.
   */
  @Override
  public LiveData<List<AccountEntity>> getAllAccounts() {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url` FROM account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what retriggers the query, and the false flag means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        // Each rerun opens a fresh cursor and closes it in the finally block, even when mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run by alias; getColumnIndexOrThrow throws if
          // the projection ever stops returning one of these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // The list is presized to the row count, and an empty table yields an empty list, never
          // null.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            _item = new AccountEntity();
            _item.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _item.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            // Cursor.getDouble reports NULL as 0.0, so this isNull check keeps a missing balance
            // as null instead of a real zero; latest_bill and limit follow the same rule.
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item.setLatestBalance(_tmpLatestBalance);
            _item.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            // The stored string goes back through the converter to rebuild the list that fromList
            // wrote on insert.
            _item.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _item.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            // Reverses the insert-side mapping: NULL stays null and any non-zero integer reads as
            // true, so a stored 1 gives true, 0 gives false, and even 2 would give true.
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _item.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            _item.setColor(_cursor.getString(_cursorIndexOfColor));
            _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the callable itself is garbage collected, once the LiveData is no longer
      // referenced; that is when the query object goes back to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * This does not filter by type: it returns up to limit rows of any type, sorted by type
   * ascending. With limit 3 and types bank, bank, credit-card, ewallet it yields both bank rows
   * and the credit-card row; rows of equal type have no defined order among themselves.
   */
  @Override
  public LiveData<List<AccountEntity>> getAccountsByType(int limit) {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url`\n        FROM account\n        ORDER BY type ASC\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once at call time, so every rerun of this LiveData uses the same value.
    // SQLite treats a negative LIMIT as no limit, so -1 returns all rows.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // The mapping below matches getAllAccounts line for line; a change to any column's
          // conversion has to be repeated in each read method.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            _item = new AccountEntity();
            _item.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _item.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item.setLatestBalance(_tmpLatestBalance);
            _item.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _item.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _item.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _item.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            _item.setColor(_cursor.getString(_cursorIndexOfColor));
            _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns only rows whose type equals the literal 'bank', whatever the method name says. The
   * LiveData still reruns on any change to the account table, including changes to rows of other
   * types.
   */
  @Override
  public LiveData<List<AccountEntity>> getAccountsActive() {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url` FROM account WHERE type = 'bank'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // As in the other list reads, each cursor row becomes a new entity, appended in cursor
          // order.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            _item = new AccountEntity();
            _item.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _item.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item.setLatestBalance(_tmpLatestBalance);
            _item.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _item.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _item.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _item.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            _item.setColor(_cursor.getString(_cursorIndexOfColor));
            _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns rows whose type equals 'credit-card'. Nothing here reads last_used_date or orders the
   * rows, despite the method name.
   */
  @Override
  public LiveData<List<AccountEntity>> getRecentAccounts() {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url` FROM account WHERE type = 'credit-card'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // Every rerun builds a brand-new list, so observers receive a fresh instance on each
          // table change, even if the rows are unchanged.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            _item = new AccountEntity();
            _item.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _item.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item.setLatestBalance(_tmpLatestBalance);
            _item.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _item.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _item.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _item.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            _item.setColor(_cursor.getString(_cursorIndexOfColor));
            _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns rows whose type equals 'ewallet', with no ORDER BY, so the rows come back in whatever
   * order SQLite produces.
   */
  @Override
  public LiveData<List<AccountEntity>> getAccountsSorted() {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url` FROM account WHERE type = 'ewallet'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          // Mapping is the same as in the other full-row reads; a schema change must be reflected
          // in every one of these blocks.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountEntity _item;
            _item = new AccountEntity();
            _item.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _item.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item.setLatestBalance(_tmpLatestBalance);
            _item.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _item.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _item.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _item.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item.setLimit(_tmpLimit);
            _item.setColor(_cursor.getString(_cursorIndexOfColor));
            _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot read of the id column from the first row SQLite returns; without ORDER BY,
   * which row that is is not specified. It returns null both when the table is empty and when that
   * row's id is NULL.
   */
  @Override
  public String getDefaultAccountNumber() {
    final String _sql = "SELECT id FROM account LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData reads, this query runs only once, so its statement is released at once
      // together with the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes one account by id. The LiveData emits null while no row matches and the entity once
   * one exists, rerunning on every change to the account table.
   */
  @Override
  public LiveData<AccountEntity> getAccountById(String id) {
    final String _sql = "SELECT `account`.`id` AS `id`, `account`.`type` AS `type`, `account`.`company` AS `company`, `account`.`number` AS `number`, `account`.`last_used_date` AS `last_used_date`, `account`.`latest_balance` AS `latest_balance`, `account`.`latest_balance_date` AS `latest_balance_date`, `account`.`latest_bill` AS `latest_bill`, `account`.`active_months_list` AS `active_months_list`, `account`.`latest_bill_date` AS `latest_bill_date`, `account`.`is_primary` AS `is_primary`, `account`.`limit` AS `limit`, `account`.`color` AS `color`, `account`.`icon_url` AS `icon_url` FROM account WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches, so getAccountById(null) only ever emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_date");
          final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance");
          final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_balance_date");
          final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill");
          final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndexOrThrow(_cursor, "active_months_list");
          final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_bill_date");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final AccountEntity _result;
          // Only the first row is mapped; any further rows in the result are ignored.
          if (_cursor.moveToFirst()) {
            _result = new AccountEntity();
            _result.setAccountHash(_cursor.getString(_cursorIndexOfId));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _result.setNumber(_cursor.getString(_cursorIndexOfNumber));
            _result.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _result.setLatestBalance(_tmpLatestBalance);
            _result.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _result.setLatestBill(_tmpLatestBill);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _result.setActiveMonthsList(__addressListConverter.toList(_tmp));
            _result.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
            final Boolean _tmpIsPrimary;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_1 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_1 != 0;
            }
            _result.setPrimary(_tmpIsPrimary);
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _result.setLimit(_tmpLimit);
            _result.setColor(_cursor.getString(_cursorIndexOfColor));
            _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pairs each row of account_type with the accounts of that type. The LiveData observes both
   * tables, and its true flag together with the explicit transaction below makes the type query
   * and the follow-up account query read one consistent state.
   */
  @Override
  public LiveData<List<AccountsByType>> getAccountDetails() {
    final String _sql = "\n"
            + "             SELECT `account_type`.`type` AS `type` FROM account_type\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account","account_type"}, true, new Callable<List<AccountsByType>>() {
      @Override
      public List<AccountsByType> call() throws Exception {
        // Both the parent query and the relation query run inside this transaction, which commits
        // only after the result list is fully built.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Maps each distinct type text to the list that will collect its accounts; the fetch
            // helper walks this map by index when it splits it into chunks.
            final ArrayMap<String, ArrayList<AccountEntity>> _collectionAccounts = new ArrayMap<String, ArrayList<AccountEntity>>();
            // First pass: one empty list per distinct type, so two account_type rows with the same
            // type end up sharing a single list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfType);
              if (_collectionAccounts.get(_tmpKey) == null) {
                _collectionAccounts.put(_tmpKey, new ArrayList<AccountEntity>());
              }
            }
            // Rewinds to before the first row so the second moveToNext loop visits every row again
            // from the start.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; afterwards each list holds the accounts whose type equals
            // its key, and keys with no accounts keep an empty list.
            __fetchRelationshipaccountAsinPelravexPersonalfinancemanagerCoreDbDataAccountsAccountEntity(_collectionAccounts);
            // One AccountsByType is produced per account_type row, duplicates included.
            final List<AccountsByType> _result = new ArrayList<AccountsByType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AccountsByType _item;
              final AccountType _tmpAccountType;
              // When the type column is NULL the AccountType itself is null, instead of wrapping a
              // null string.
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfType))) {
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _tmpAccountType = new AccountType(_tmp);
              } else {
                _tmpAccountType = null;
              }
              ArrayList<AccountEntity> _tmpAccountCollection = null;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfType);
              // Rows with the same type get the same list instance here, so a change made to one
              // item's list shows in the other's.
              _tmpAccountCollection = _collectionAccounts.get(_tmpKey_1);
              // If no list is found, an empty one is used, so every AccountsByType receives a
              // non-null collection.
              if (_tmpAccountCollection == null) {
                _tmpAccountCollection = new ArrayList<AccountEntity>();
              }
              _item = new AccountsByType(_tmpAccountType,_tmpAccountCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lighter read that fetches only id, company and number; like the full reads, it reruns on any
   * change to the account table.
   */
  @Override
  public LiveData<List<AccountNameNumber>> getAccountSummaries() {
    final String _sql = "SELECT id, company, number FROM account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"account"}, false, new Callable<List<AccountNameNumber>>() {
      @Override
      public List<AccountNameNumber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final List<AccountNameNumber> _result = new ArrayList<AccountNameNumber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AccountNameNumber _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            // Constructor arguments are id, company, number in that order; since all three are
            // strings, swapping two would compile and silently mislabel accounts.
            _item = new AccountNameNumber(_tmpId,_tmpCompany,_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads every account whose type is a key of _map and appends it to that key's list. It mutates
   * the caller's lists and returns nothing; keys with no matching accounts keep the list they came
   * with.
   */
  private void __fetchRelationshipaccountAsinPelravexPersonalfinancemanagerCoreDbDataAccountsAccountEntity(
      final ArrayMap<String, ArrayList<AccountEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no IN list to build, so the query is skipped entirely.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys.
    if (_map.size() > 999) {
      // Each chunk map holds the same list objects as _map, so appends made by the recursive call
      // land in the caller's lists. With 2100 keys the loop sends chunks of 999 and 999, and the
      // check after the loop sends the last 102.
      ArrayMap<String, ArrayList<AccountEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AccountEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a new map started; the recursive call sees at most 999
        // keys and so takes the direct path below.
        if (_tmpIndex == 999) {
          __fetchRelationshipaccountAsinPelravexPersonalfinancemanagerCoreDbDataAccountsAccountEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AccountEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of 999 nothing
      // remains and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipaccountAsinPelravexPersonalfinancemanagerCoreDbDataAccountsAccountEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final String _begin = "SELECT `id`,`type`,`company`,`number`,`last_used_date`,`latest_balance`,`latest_balance_date`,`latest_bill`,`active_months_list`,`latest_bill_date`,`is_primary`,`limit`,`color`,`icon_url` FROM `account` WHERE `type` IN (";
    _stringBuilder.append(_begin);
    final int _inputSize = __mapKeySet.size();
    // One ? per key: for the keys bank, credit-card and ewallet the SQL ends with IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _end = ")";
    _stringBuilder.append(_end);
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order to placeholders 1 to n; a null key binds NULL,
    // which IN never matches, so that key's list stays empty.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the type column no row can be
      // matched to a list, so the method returns with the lists unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "type");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns are optional here: a -1 index just leaves that entity field at whatever
      // AccountEntity's constructor set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(_cursor, "company");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfLastUsedDate = CursorUtil.getColumnIndex(_cursor, "last_used_date");
      final int _cursorIndexOfLatestBalance = CursorUtil.getColumnIndex(_cursor, "latest_balance");
      final int _cursorIndexOfLatestBalanceDate = CursorUtil.getColumnIndex(_cursor, "latest_balance_date");
      final int _cursorIndexOfLatestBill = CursorUtil.getColumnIndex(_cursor, "latest_bill");
      final int _cursorIndexOfActiveMonthsList = CursorUtil.getColumnIndex(_cursor, "active_months_list");
      final int _cursorIndexOfLatestBillDate = CursorUtil.getColumnIndex(_cursor, "latest_bill_date");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndex(_cursor, "is_primary");
      final int _cursorIndexOfLimit = CursorUtil.getColumnIndex(_cursor, "limit");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(_cursor, "icon_url");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose type has no entry in _map is skipped rather than placed in a new list.
        final ArrayList<AccountEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AccountEntity _item_1;
          _item_1 = new AccountEntity();
          if (_cursorIndexOfId != -1) {
            _item_1.setAccountHash(_cursor.getString(_cursorIndexOfId));
          }
          if (_cursorIndexOfType != -1) {
            _item_1.setType(_cursor.getString(_cursorIndexOfType));
          }
          if (_cursorIndexOfCompany != -1) {
            _item_1.setCompany(_cursor.getString(_cursorIndexOfCompany));
          }
          if (_cursorIndexOfNumber != -1) {
            _item_1.setNumber(_cursor.getString(_cursorIndexOfNumber));
          }
          if (_cursorIndexOfLastUsedDate != -1) {
            _item_1.setLastUsedDate(_cursor.getString(_cursorIndexOfLastUsedDate));
          }
          if (_cursorIndexOfLatestBalance != -1) {
            final Double _tmpLatestBalance;
            if (_cursor.isNull(_cursorIndexOfLatestBalance)) {
              _tmpLatestBalance = null;
            } else {
              _tmpLatestBalance = _cursor.getDouble(_cursorIndexOfLatestBalance);
            }
            _item_1.setLatestBalance(_tmpLatestBalance);
          }
          if (_cursorIndexOfLatestBalanceDate != -1) {
            _item_1.setLatestBalanceDate(_cursor.getString(_cursorIndexOfLatestBalanceDate));
          }
          if (_cursorIndexOfLatestBill != -1) {
            final Double _tmpLatestBill;
            if (_cursor.isNull(_cursorIndexOfLatestBill)) {
              _tmpLatestBill = null;
            } else {
              _tmpLatestBill = _cursor.getDouble(_cursorIndexOfLatestBill);
            }
            _item_1.setLatestBill(_tmpLatestBill);
          }
          if (_cursorIndexOfActiveMonthsList != -1) {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfActiveMonthsList);
            _item_1.setActiveMonthsList(__addressListConverter.toList(_tmp_1));
          }
          if (_cursorIndexOfLatestBillDate != -1) {
            _item_1.setLatestBillDate(_cursor.getString(_cursorIndexOfLatestBillDate));
          }
          if (_cursorIndexOfIsPrimary != -1) {
            final Boolean _tmpIsPrimary;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimary);
            }
            if (_tmp_2 == null) {
              _tmpIsPrimary = null;
            } else {
              _tmpIsPrimary = _tmp_2 != 0;
            }
            _item_1.setPrimary(_tmpIsPrimary);
          }
          if (_cursorIndexOfLimit != -1) {
            final Double _tmpLimit;
            if (_cursor.isNull(_cursorIndexOfLimit)) {
              _tmpLimit = null;
            } else {
              _tmpLimit = _cursor.getDouble(_cursorIndexOfLimit);
            }
            _item_1.setLimit(_tmpLimit);
          }
          if (_cursorIndexOfColor != -1) {
            _item_1.setColor(_cursor.getString(_cursorIndexOfColor));
          }
          if (_cursorIndexOfIconUrl != -1) {
            _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          }
          // Rows are appended in cursor order, so each list follows the order of this query and
          // adds to anything the list already held.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when building an entity throws, and such a throw leaves the
      // lists partly filled.
      _cursor.close();
    }
  }
}
