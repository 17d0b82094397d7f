/*
 * Writes and reads repayment rows in the repay_details table through Room's database handle. The
 * constructor builds two statement adapters over that shared handle. One writes all seven columns
 * with INSERT OR REPLACE; the other deletes by loanPaymentID. insertDocumentData and delete each
 * run their adapter inside a transaction. getDocumentData returns LiveData that reruns a
 * full-table SELECT whenever the invalidation tracker marks repay_details as changed, and turns
 * each cursor row back into a RepayDetails.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.lending.core.database.entities.RepayDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RepayDaoImpl implements RepayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RepayDetails> __insertionAdapterOfRepayDetails;

  private final EntityDeletionOrUpdateAdapter<RepayDetails> __deletionAdapterOfRepayDetails;

  public RepayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Every RepayDetails getter returns a boxed value that may be null, so each one is checked and
    // bound as SQL NULL instead of being passed to a typed bind that would unbox it. Placeholder
    // positions 1 to 7 must follow the column order written in the INSERT text.
    this.__insertionAdapterOfRepayDetails = new EntityInsertionAdapter<RepayDetails>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces
        // that row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `repay_details` (`loanPaymentID`,`amount`,`dueDate`,`status`,`lateCharge`,`amountReceived`,`installmentNum`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RepayDetails value) {
        if (value.getLoanPaymentID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoanPaymentID());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getAmount());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDueDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getStatus());
        }
        if (value.getLateCharge() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLateCharge());
        }
        if (value.getAmountReceived() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAmountReceived());
        }
        if (value.getInstallmentNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getInstallmentNum());
        }
      }
    };
    // Only loanPaymentID picks the row to remove, so the object's other fields have no effect. A
    // null ID binds NULL, and `= NULL` matches no row in SQL, so nothing is deleted.
    this.__deletionAdapterOfRepayDetails = new EntityDeletionOrUpdateAdapter<RepayDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `repay_details` WHERE `loanPaymentID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RepayDetails value) {
        if (value.getLoanPaymentID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoanPaymentID());
        }
      }
    };
  }

  @Override
  public void insertDocumentData(final List<RepayDetails> repayDetailsList) {
    // Fails at once if called inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only after the whole list is inserted. If any row throws, it
    // is skipped and endTransaction rolls back every row of the batch, not just the failing one.
    try {
      __insertionAdapterOfRepayDetails.insert(repayDetailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RepayDetails repayDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows; that count is discarded here.
      __deletionAdapterOfRepayDetails.handle(repayDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RepayDetails>> getDocumentData() {
    final String _sql = "SELECT * FROM repay_details";
    // The query is acquired with zero arguments because it has no placeholders. The same statement
    // is reused on every LiveData refresh and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists which table changes make the LiveData rerun the callable. The false
    // flag runs the query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"repay_details"}, false, new Callable<List<RepayDetails>>() {
      @Override
      public List<RepayDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name on each run, so the column order of SELECT * does
          // not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfLoanPaymentID = CursorUtil.getColumnIndexOrThrow(_cursor, "loanPaymentID");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLateCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "lateCharge");
          final int _cursorIndexOfAmountReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "amountReceived");
          final int _cursorIndexOfInstallmentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "installmentNum");
          // The list is sized to the row count up front, so it does not grow while rows are added.
          final List<RepayDetails> _result = new ArrayList<RepayDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RepayDetails _item;
            final String _tmpLoanPaymentID;
            // getString already returns null for a NULL column, so the strings need no isNull
            // check. The numeric columns do need one, because getDouble or getInt would turn NULL
            // into 0. For example, a NULL amount comes back as null, not 0.0.
            _tmpLoanPaymentID = _cursor.getString(_cursorIndexOfLoanPaymentID);
            final Double _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            }
            final String _tmpDueDate;
            _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Double _tmpLateCharge;
            if (_cursor.isNull(_cursorIndexOfLateCharge)) {
              _tmpLateCharge = null;
            } else {
              _tmpLateCharge = _cursor.getDouble(_cursorIndexOfLateCharge);
            }
            final Double _tmpAmountReceived;
            if (_cursor.isNull(_cursorIndexOfAmountReceived)) {
              _tmpAmountReceived = null;
            } else {
              _tmpAmountReceived = _cursor.getDouble(_cursorIndexOfAmountReceived);
            }
            final Integer _tmpInstallmentNum;
            if (_cursor.isNull(_cursorIndexOfInstallmentNum)) {
              _tmpInstallmentNum = null;
            } else {
              _tmpInstallmentNum = _cursor.getInt(_cursorIndexOfInstallmentNum);
            }
            _item = new RepayDetails(_tmpLoanPaymentID,_tmpAmount,_tmpDueDate,_tmpStatus,_tmpLateCharge,_tmpAmountReceived,_tmpInstallmentNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when building an item throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once this callable is garbage collected, because the
        // LiveData may rerun it many times before then.
        _statement.release();
      }
    });
  }
}
