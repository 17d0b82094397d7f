/*
 * Persists loan records in the loan table, each with an application ID, an application number and
 * two integer status columns; deletion matches on loanApplicationID. Single inserts and deletes
 * are blocking calls, each in its own transaction. Reading every row and inserting a batch are
 * suspend functions run through CoroutinesRoom.execute. Both insert paths share one OR REPLACE
 * adapter, so saving a loan that clashes with a stored row overwrites it.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class LoanDaoImpl implements LoanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Loan> __insertionAdapterOfLoan;

  private final EntityDeletionOrUpdateAdapter<Loan> __deletionAdapterOfLoan;

  public LoanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoan = new EntityInsertionAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loan` (`loanApplicationID`,`kycStatus`,`loanApplicationNum`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Loan entity) {
        if (entity.getLoanApplicationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoanApplicationID());
        }
        // kycStatus and status are widened to long for binding and read back with getInt, so they
        // round-trip as ints.
        statement.bindLong(2, entity.getKycStatus());
        if (entity.getLoanApplicationNum() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLoanApplicationNum());
        }
        statement.bindLong(4, entity.getStatus());
      }
    };
    // Matches only on loanApplicationID, and a null ID binds NULL and deletes nothing.
    this.__deletionAdapterOfLoan = new EntityDeletionOrUpdateAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `loan` WHERE `loanApplicationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Loan entity) {
        if (entity.getLoanApplicationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoanApplicationID());
        }
      }
    };
  }

  @Override
  public void insertLoanData(final Loan loan) {
    // Room throws if this blocking insert is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoan.insert(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Loan loan) {
    // Same guard as the insert, because delete is also blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLoan.handle(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getLoanData(final Continuation<? super List<Loan>> continuation) {
    final String _sql = "SELECT * FROM loan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside a transaction, and the pooled query is released in finally after the cursor
    // closes.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Loan>>() {
      @Override
      public List<Loan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoanApplicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationID");
          final int _cursorIndexOfKycStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "kycStatus");
          final int _cursorIndexOfLoanApplicationNum = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationNum");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count, so no rows give an empty list.
          final List<Loan> _result = new ArrayList<Loan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Loan _item;
            final String _tmpLoanApplicationID;
            _tmpLoanApplicationID = _cursor.getString(_cursorIndexOfLoanApplicationID);
            final int _tmpKycStatus;
            _tmpKycStatus = _cursor.getInt(_cursorIndexOfKycStatus);
            final String _tmpLoanApplicationNum;
            _tmpLoanApplicationNum = _cursor.getString(_cursorIndexOfLoanApplicationNum);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item = new Loan(_tmpLoanApplicationID,_tmpKycStatus,_tmpLoanApplicationNum,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Loan> loans, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All loans are inserted under one transaction, so any throw keeps none of them. For
          // example, with [A, B], a clash on B replaces the stored B, and a failure on B also
          // undoes A.
          __insertionAdapterOfLoan.insert(loans);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
