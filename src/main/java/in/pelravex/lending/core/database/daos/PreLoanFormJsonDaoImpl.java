/*
 * Caches a pre-loan form payload, a string-to-string map, for each loan application ID in
 * pre_loan_form_json. The map is stored as JSON text through a HashMapConverter field. Inserting
 * and reading are suspend functions run through CoroutinesRoom.execute, while delete is a blocking
 * call in its own transaction. Writes replace any clashing row, and a read returns the first row
 * for the ID or null.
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

import in.pelravex.lending.core.database.converters.HashMapConverter;
import in.pelravex.lending.core.database.entities.PreLoanFormJson;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PreLoanFormJsonDaoImpl implements PreLoanFormJsonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreLoanFormJson> __insertionAdapterOfPreLoanFormJson;

  /**
   * The same instance converts payload to text on insert and parses it on read, so both directions
   * share one format.
   */
  private final HashMapConverter hashMapConverter = new HashMapConverter();

  private final EntityDeletionOrUpdateAdapter<PreLoanFormJson> __deletionAdapterOfPreLoanFormJson;

  public PreLoanFormJsonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE overwrites the whole payload rather than merging maps: with {a=1} stored, saving
    // {b=2} for the same ID leaves only {b=2}.
    this.__insertionAdapterOfPreLoanFormJson = new EntityInsertionAdapter<PreLoanFormJson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pre_loan_form_json` (`loanApplicationID`,`payload`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PreLoanFormJson entity) {
        if (entity.getLoanApplicationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoanApplicationID());
        }
        // A null string from the converter is stored as SQL NULL.
        final String _tmp = hashMapConverter.listToJson(entity.getPayload());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPreLoanFormJson = new EntityDeletionOrUpdateAdapter<PreLoanFormJson>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pre_loan_form_json` WHERE `loanApplicationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PreLoanFormJson entity) {
        if (entity.getLoanApplicationID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoanApplicationID());
        }
      }
    };
  }

  @Override
  public Object insertPreLoanFormData(final PreLoanFormJson preLoanFormJson,
      final Continuation<? super Unit> continuation) {
    // true runs the insert inside a transaction, so a failed insert rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreLoanFormJson.insert(preLoanFormJson);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final PreLoanFormJson preLoanFormJson) {
    // Room throws if this blocking delete is called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by loanApplicationID only, so an unknown or null ID removes nothing.
      __deletionAdapterOfPreLoanFormJson.handle(preLoanFormJson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getPreLoanFormData(final String loanApplicationID,
      final Continuation<? super PreLoanFormJson> continuation) {
    final String _sql = "SELECT * FROM pre_loan_form_json WHERE loanApplicationID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A bound NULL never equals any stored ID, so a null loanApplicationID always gives a null
    // result.
    if (loanApplicationID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loanApplicationID);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<PreLoanFormJson>() {
      @Override
      public PreLoanFormJson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoanApplicationID = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationID");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final PreLoanFormJson _result;
          // Only the first matching row is used, and no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpLoanApplicationID;
            _tmpLoanApplicationID = _cursor.getString(_cursorIndexOfLoanApplicationID);
            final HashMap<String, String> _tmpPayload;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPayload);
            // The stored text is parsed back into the map by the converter, so what a NULL column
            // becomes depends on that converter.
            _tmpPayload = hashMapConverter.jsonToList(_tmp);
            _result = new PreLoanFormJson(_tmpLoanApplicationID,_tmpPayload);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to Room's pool after the cursor closes, so it must not be used
          // afterwards.
          _statement.release();
        }
      }
    }, continuation);
  }
}
