/*
 * Stores and observes EMI detail records in the emi_details table, where the upcoming payment and
 * the EMI list are kept as JSON text by two converter fields. Insert and delete are blocking
 * calls, each wrapped in its own transaction. getEmiDetails returns LiveData backed by Room's
 * invalidation tracker, which re-runs the query whenever emi_details changes. The same converter
 * instances serialize on write and parse on read, so the stored text is whatever format they
 * share.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.lending.core.database.converters.EmiListDataConverter;
import in.pelravex.lending.core.database.converters.RepayDetailsConverter;
import in.pelravex.lending.core.database.entities.EmiDetails;
import in.pelravex.lending.core.database.entities.RepayDetails;
import in.pelravex.lending.core.database.entities.UpcomingEmi;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EmiDetailsDaoImpl implements EmiDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmiDetails> __insertionAdapterOfEmiDetails;

  /**
   * Converts UpcomingEmi to and from the upcoming column's text, both when binding inserts and
   * when building results.
   */
  private final RepayDetailsConverter repayDetailsConverter = new RepayDetailsConverter();

  private final EmiListDataConverter emiListDataConverter = new EmiListDataConverter();

  private final EntityDeletionOrUpdateAdapter<EmiDetails> __deletionAdapterOfEmiDetails;

  public EmiDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Replaces any row that clashes on a unique key, and rewrites both JSON columns in full.
    this.__insertionAdapterOfEmiDetails = new EntityInsertionAdapter<EmiDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `emi_details` (`id`,`amount`,`upcoming`,`emiList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EmiDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindDouble(2, entity.getAmount());
        // A null string from the converter is stored as SQL NULL instead of being passed to
        // bindString.
        final String _tmp = repayDetailsConverter.objectToJson(entity.getUpcoming());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = emiListDataConverter.listToJson(entity.getEmiList());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    // Deletes by id alone, so the entity's other fields are ignored, and a null id matches no row.
    this.__deletionAdapterOfEmiDetails = new EntityDeletionOrUpdateAdapter<EmiDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `emi_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EmiDetails entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertEmiDetails(final EmiDetails emiDetails) {
    // Room throws here if this blocking call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmiDetails.insert(emiDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EmiDetails emiDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the bound DELETE, and a missing row is not an error.
      __deletionAdapterOfEmiDetails.handle(emiDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<EmiDetails> getEmiDetails() {
    final String _sql = "SELECT * FROM emi_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches emi_details and calls call again on each change while the LiveData is
    // observed; false means no transaction wraps the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emi_details"}, false, new Callable<EmiDetails>() {
      @Override
      public EmiDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfUpcoming = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming");
          final int _cursorIndexOfEmiList = CursorUtil.getColumnIndexOrThrow(_cursor, "emiList");
          final EmiDetails _result;
          // Only the first row becomes the emitted value, and an empty table emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final UpcomingEmi _tmpUpcoming;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUpcoming);
            // The stored JSON text is parsed back by the same converters that wrote it on insert.
            _tmpUpcoming = repayDetailsConverter.jsonToObject(_tmp);
            final List<RepayDetails> _tmpEmiList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEmiList);
            _tmpEmiList = emiListDataConverter.jsonToList(_tmp_1);
            _result = new EmiDetails(_tmpId,_tmpAmount,_tmpUpcoming,_tmpEmiList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes only its cursor; the bound statement is kept for the next refresh.
          _cursor.close();
        }
      }

      // The query is reused on every LiveData refresh, so it is only released once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
