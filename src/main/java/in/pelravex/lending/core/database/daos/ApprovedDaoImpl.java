/*
 * Stores and reads approved loan records in the `approved_loan` table through Room. An insertion
 * adapter and a deletion adapter are built once in the constructor and reused by the write
 * methods, and each write runs inside its own transaction. `getLoanData` returns a `LiveData` that
 * re-queries a single row whenever the table is invalidated. One `EmiDataConverter` instance is
 * shared by the write and read paths to turn the EMI detail list into the `emi_details` text
 * column and back.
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

import in.pelravex.lending.core.database.converters.EmiDataConverter;
import in.pelravex.lending.core.database.entities.ApprovedLoan;
import in.pelravex.lending.core.database.entities.EmiDetailsEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class ApprovedDaoImpl implements ApprovedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ApprovedLoan> __insertionAdapterOfApprovedLoan;

  private final EntityDeletionOrUpdateAdapter<ApprovedLoan> __deletionAdapterOfApprovedLoan;

  /**
   * Converts the `EmiDetailsEntity` list to a JSON string when binding and parses it back when
   * reading, so the list lives in one text column.
   */
  private final EmiDataConverter __emiDataConverter = new EmiDataConverter();

  public ApprovedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row whose `id` already exists overwrite the stored row instead of
    // failing. Inserting id "A" twice leaves one row holding the second values.
    this.__insertionAdapterOfApprovedLoan = new EntityInsertionAdapter<ApprovedLoan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `approved_loan` (`id`,`amount`,`interest`,`tenure`,`processing_fee`,`advance_emi_amount`,`gst`,`lenderName`,`emi_details`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ApprovedLoan entity) {
        // A null id is bound as SQL NULL; otherwise the string is bound to placeholder 1.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindDouble(2, entity.getAmount());
        statement.bindDouble(3, entity.getInterest());
        // The int tenure widens to a long for binding; placeholders 2 to 7 follow the column order
        // in the INSERT statement.
        statement.bindLong(4, entity.getTenure());
        statement.bindDouble(5, entity.getProcessFee());
        statement.bindDouble(6, entity.getAdvanceEMIAmount());
        statement.bindDouble(7, entity.getGst());
        if (entity.getLenderName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLenderName());
        }
        // The converter's result may be null, and in that case NULL is stored in `emi_details`.
        final String _tmp = __emiDataConverter.listToJson(entity.getEmiDetailsEntity());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
      }
    };
    // Deletion matches on `id` alone, so only the entity's id needs to be set for its row to be
    // removed.
    this.__deletionAdapterOfApprovedLoan = new EntityDeletionOrUpdateAdapter<ApprovedLoan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `approved_loan` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ApprovedLoan entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertLoan(final List<ApprovedLoan> approvedLoanList) {
    // Room checks here that this blocking write is not being run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The whole list is written in one transaction. If any insert throws,
    // `setTransactionSuccessful` is skipped and `endTransaction` rolls back, so no row from the
    // list is kept.
    try {
      __insertionAdapterOfApprovedLoan.insert(approvedLoanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ApprovedLoan> loanList) {
    // Follows the same insert-and-commit path as `insertLoan`.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApprovedLoan.insert(loanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ApprovedLoan loan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing is deleted and the transaction still commits.
      __deletionAdapterOfApprovedLoan.handle(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ApprovedLoan> getLoanData() {
    // Without an ORDER BY, the row returned when several exist is whichever one SQLite yields
    // first.
    final String _sql = "SELECT * FROM approved_loan LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time `approved_loan` is invalidated, and each run pushes a
    // fresh value to observers. The `false` argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"approved_loan"}, false, new Callable<ApprovedLoan>() {
      @Override
      public ApprovedLoan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column must be present in the `SELECT *` result, or this lookup throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfTenure = CursorUtil.getColumnIndexOrThrow(_cursor, "tenure");
          final int _cursorIndexOfProcessFee = CursorUtil.getColumnIndexOrThrow(_cursor, "processing_fee");
          final int _cursorIndexOfAdvanceEMIAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_emi_amount");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfLenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "lenderName");
          final int _cursorIndexOfEmiDetailsEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "emi_details");
          final ApprovedLoan _result;
          // An empty table makes the emitted value null instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final float _tmpInterest;
            // Interest, fee, advance EMI and GST are read as floats even though they are bound as
            // doubles, so they come back at float precision.
            _tmpInterest = _cursor.getFloat(_cursorIndexOfInterest);
            final int _tmpTenure;
            _tmpTenure = _cursor.getInt(_cursorIndexOfTenure);
            final float _tmpProcessFee;
            _tmpProcessFee = _cursor.getFloat(_cursorIndexOfProcessFee);
            final float _tmpAdvanceEMIAmount;
            _tmpAdvanceEMIAmount = _cursor.getFloat(_cursorIndexOfAdvanceEMIAmount);
            final float _tmpGst;
            _tmpGst = _cursor.getFloat(_cursorIndexOfGst);
            final String _tmpLenderName;
            _tmpLenderName = _cursor.getString(_cursorIndexOfLenderName);
            final List<EmiDetailsEntity> _tmpEmiDetailsEntity;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmiDetailsEntity);
            _tmpEmiDetailsEntity = __emiDataConverter.jsonToList(_tmp);
            _result = new ApprovedLoan(_tmpId,_tmpAmount,_tmpInterest,_tmpTenure,_tmpProcessFee,_tmpAdvanceEMIAmount,_tmpGst,_tmpLenderName,_tmpEmiDetailsEntity);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run. The statement is reused across runs and is released
          // only in `finalize`.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
