package in.pelravex.personalfinancemanager.core.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.personalfinancemanager.core.data.budget.BudgetEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * BudgetDao over the budget table, written in the style of Room's generated code.
 */
@SuppressWarnings("unchecked")
public final class BudgetDaoImpl implements BudgetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BudgetEntity> __insertionAdapterOfBudgetEntity;

  private final EntityDeletionOrUpdateAdapter<BudgetEntity> __updateAdapterOfBudgetEntity;

  public BudgetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudgetEntity = new EntityInsertionAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `budget` (`month`,`start_time_in_millis`,`end_time_in_millis`,`amount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BudgetEntity value) {
        bindBudget(stmt, value);
      }
    };
    this.__updateAdapterOfBudgetEntity = new EntityDeletionOrUpdateAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `budget` SET `month` = ?,`start_time_in_millis` = ?,`end_time_in_millis` = ?,`amount` = ? WHERE `month` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BudgetEntity value) {
        bindBudget(stmt, value);
        stmt.bindString(5, value.getMonth());
      }
    };
  }

  private static void bindBudget(SupportSQLiteStatement stmt, BudgetEntity value) {
    stmt.bindString(1, value.getMonth());
    if (value.getStartTimeInMillis() == null) stmt.bindNull(2); else stmt.bindLong(2, value.getStartTimeInMillis());
    if (value.getEndTimeInMillis() == null) stmt.bindNull(3); else stmt.bindLong(3, value.getEndTimeInMillis());
    if (value.getAmount() == null) stmt.bindNull(4); else stmt.bindLong(4, value.getAmount());
  }

  @Override
  public Object insertAll(final List<BudgetEntity> budgets, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBudgetEntity.insert(budgets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBudget(final BudgetEntity budget, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBudgetEntity.handle(budget);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<BudgetEntity> getBudgetByMonth(String month) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from budget where month = ?", 1);
    _statement.bindString(1, month);
    return __db.getInvalidationTracker().createLiveData(new String[]{"budget"}, false, new Callable<BudgetEntity>() {
      @Override
      public BudgetEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final BudgetEntity _result = new BudgetEntity();
          _result.setMonth(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "month")));
          final int _start = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_in_millis");
          final int _end = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_in_millis");
          final int _amount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          _result.setStartTimeInMillis(_cursor.isNull(_start) ? null : _cursor.getLong(_start));
          _result.setEndTimeInMillis(_cursor.isNull(_end) ? null : _cursor.getLong(_end));
          _result.setAmount(_cursor.isNull(_amount) ? null : _cursor.getLong(_amount));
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

  private Long queryLong(String sql, String month) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    _statement.bindString(1, month);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countBudgetsByMonth(String month) {
    final Long _count = queryLong("select count(month) from budget where month = ?", month);
    return _count == null ? 0 : _count;
  }

  @Override
  public Long getBudgetAmountByMonth(String month) {
    return queryLong("select amount from budget where month = ?", month);
  }
}
