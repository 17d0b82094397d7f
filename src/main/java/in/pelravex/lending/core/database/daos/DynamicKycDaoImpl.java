/*
 * Reads and writes rows of the dynamic_kyc_media table through Room; each row holds a document ID,
 * front and back media IDs and a document type. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller and resumes the continuation with its
 * result. Reads pass false, so no transaction is opened, and writes pass true, so they run inside
 * one. The constructor builds one insertion adapter and three shared statements over the same
 * RoomDatabase, and the write methods borrow and return those statements. The two upsert methods
 * wrap the interface's default logic in withTransaction, so whatever reads and updates it makes
 * commit or roll back together.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.lending.core.database.entities.DynamicKycMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class DynamicKycDaoImpl implements DynamicKycDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DynamicKycMedia> __insertionAdapterOfDynamicKycMedia;

  private final SharedSQLiteStatement __nukeAdapter;

  private final SharedSQLiteStatement updateFrontMediaAdapter;

  private final SharedSQLiteStatement updateBackMediaAdapter;

  public DynamicKycDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four entity fields to the placeholders in column order. With OR REPLACE, inserting
    // a row that clashes on a unique key deletes the old row first, so all four stored columns are
    // overwritten, including with a null media ID.
    this.__insertionAdapterOfDynamicKycMedia = new EntityInsertionAdapter<DynamicKycMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dynamic_kyc_media` (`documentID`,`frontMediaID`,`backMediaID`,`documentType`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DynamicKycMedia entity) {
        // A null field is bound as SQL NULL because bindString rejects null; positions 2 to 4
        // below follow the same pattern.
        if (entity.getDocumentID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDocumentID());
        }
        if (entity.getFrontMediaID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFrontMediaID());
        }
        if (entity.getBackMediaID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBackMediaID());
        }
        if (entity.getDocumentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDocumentType());
        }
      }
    };
    // This DELETE has no WHERE clause, so executing it empties the whole table.
    this.__nukeAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dynamic_kyc_media";
        return _query;
      }
    };
    // Sets the front media ID and document type of the row whose documentID matches. If no row
    // matches, nothing is written and no row is created.
    this.updateFrontMediaAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE dynamic_kyc_media SET frontMediaID = ?, documentType = ? WHERE documentID = ?";
        return _query;
      }
    };
    // Counterpart of the front update that sets backMediaID and leaves frontMediaID untouched.
    this.updateBackMediaAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE dynamic_kyc_media SET backMediaID = ?, documentType = ? WHERE documentID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getDynamicKycMedia(final String documentId,
      final Continuation<? super DynamicKycMedia> continuation) {
    final String _sql = "SELECT * FROM dynamic_kyc_media WHERE documentID = ?";
    // The query object comes from Room's shared pool, sized for one argument, and must be released
    // once the cursor is done; the finally block below does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, documentID = NULL never matches, so a null documentId always produces a null result.
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentId);
    }
    // false means no transaction is opened for this read; the Callable's return value resumes the
    // continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<DynamicKycMedia>() {
      @Override
      public DynamicKycMedia call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDocumentID = CursorUtil.getColumnIndexOrThrow(_cursor, "documentID");
          final int _cursorIndexOfFrontMediaID = CursorUtil.getColumnIndexOrThrow(_cursor, "frontMediaID");
          final int _cursorIndexOfBackMediaID = CursorUtil.getColumnIndexOrThrow(_cursor, "backMediaID");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
          final DynamicKycMedia _result;
          // Only the first row is read, and a missing row gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpDocumentID;
            _tmpDocumentID = _cursor.getString(_cursorIndexOfDocumentID);
            final String _tmpFrontMediaID;
            _tmpFrontMediaID = _cursor.getString(_cursorIndexOfFrontMediaID);
            final String _tmpBackMediaID;
            _tmpBackMediaID = _cursor.getString(_cursorIndexOfBackMediaID);
            final String _tmpDocumentType;
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            _result = new DynamicKycMedia(_tmpDocumentID,_tmpFrontMediaID,_tmpBackMediaID,_tmpDocumentType);
          } else {
            _result = null;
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
  public Object getDynamicKycMediaList(final Continuation<? super List<DynamicKycMedia>> continuation) {
    final String _sql = "SELECT * FROM dynamic_kyc_media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<DynamicKycMedia>>() {
      @Override
      public List<DynamicKycMedia> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDocumentID = CursorUtil.getColumnIndexOrThrow(_cursor, "documentID");
          final int _cursorIndexOfFrontMediaID = CursorUtil.getColumnIndexOrThrow(_cursor, "frontMediaID");
          final int _cursorIndexOfBackMediaID = CursorUtil.getColumnIndexOrThrow(_cursor, "backMediaID");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
          // The list is presized to the row count, and an empty table gives an empty list rather
          // than null.
          final List<DynamicKycMedia> _result = new ArrayList<DynamicKycMedia>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DynamicKycMedia _item;
            final String _tmpDocumentID;
            _tmpDocumentID = _cursor.getString(_cursorIndexOfDocumentID);
            final String _tmpFrontMediaID;
            _tmpFrontMediaID = _cursor.getString(_cursorIndexOfFrontMediaID);
            final String _tmpBackMediaID;
            _tmpBackMediaID = _cursor.getString(_cursorIndexOfBackMediaID);
            final String _tmpDocumentType;
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
            _item = new DynamicKycMedia(_tmpDocumentID,_tmpFrontMediaID,_tmpBackMediaID,_tmpDocumentType);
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
  public Object insertDynamicKycMediaList(final DynamicKycMedia media,
      final Continuation<? super Unit> continuation) {
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
    // back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDynamicKycMedia.insert(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object nukeDynamicKycTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __nukeAdapter.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __nukeAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBackMediaId(final String backMediaId, final String documentId,
      final String documentType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateBackMediaAdapter.acquire();
        // The bind order follows the SQL, not the parameter order. For example,
        // updateBackMediaId("m2", "doc1", "t") binds m2 at 1, t at 2 and doc1 at 3, which gives
        // SET backMediaID='m2', documentType='t' WHERE documentID='doc1'.
        int _argIndex = 1;
        if (backMediaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, backMediaId);
        }
        _argIndex = 2;
        if (documentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, documentType);
        }
        _argIndex = 3;
        if (documentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, documentId);
        }
        // The affected-row count from executeUpdateDelete is discarded, so a call for an unknown
        // document ID completes without error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          updateBackMediaAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateFrontMediaId(final String frontMediaId, final String documentId,
      final String documentType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound like the back update: frontMediaId at 1, documentType at 2 and documentId at 3.
        final SupportSQLiteStatement _stmt = updateFrontMediaAdapter.acquire();
        int _argIndex = 1;
        if (frontMediaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, frontMediaId);
        }
        _argIndex = 2;
        if (documentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, documentType);
        }
        _argIndex = 3;
        if (documentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, documentId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          updateFrontMediaAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the interface's default upsert logic inside a single Room transaction.
  @Override
  public Object upsertBackDynamicKycDocuments(final String backMediaId, final String documentType,
      final String documentId, final Continuation<? super Unit> continuation) {
    // withTransaction supplies the continuation p1, and DAO calls made through this instance with
    // that continuation join the same transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return DynamicKycDao.DefaultImpls.upsertBackDynamicKycDocuments(DynamicKycDaoImpl.this, backMediaId, documentType, documentId, p1);
      }
    }, continuation);
  }

  /**
   * Arguments are forwarded as frontMediaId, documentType, documentId, while updateFrontMediaId
   * takes frontMediaId, documentId, documentType. Swapping the two strings in either path would
   * write the document ID into the type column.
   */
  @Override
  public Object upsertFrontDynamicKycDocuments(final String frontMediaId,
      final String documentType, final String documentId, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p1) {
        return DynamicKycDao.DefaultImpls.upsertFrontDynamicKycDocuments(DynamicKycDaoImpl.this, frontMediaId, documentType, documentId, p1);
      }
    }, continuation);
  }
}
