/*
 * Persists document records in the document_data table, each with an id, a name and two flags,
 * isMandatory and bothSides. Writes go through two statement adapters built in the constructor,
 * and each call runs in its own transaction. The single read runs synchronously on the calling
 * thread.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import in.pelravex.lending.core.database.entities.DocumentData;

public final class DocumentDaoImpl implements DocumentDao {
    private final RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<DocumentData> documentDataInsertAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<DocumentData> documentDataDeleteAdapter;

    public DocumentDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.documentDataInsertAdapter = new androidx.room.EntityInsertionAdapter<DocumentData>(roomDatabase) {
            @Override
            public String createQuery() {
                // Upsert: a document that clashes with a stored row on a unique key replaces it.
                return "INSERT OR REPLACE INTO `document_data` (`documentID`,`documentName`,`isMandatory`,`bothSides`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DocumentData documentData) {
                if (documentData.getDocumentID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, documentData.getDocumentID());
                }
                if (documentData.getDocumentName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, documentData.getDocumentName());
                }
                // Booleans are stored as the integers 1 or 0; getDocumentData reads them back with
                // != 0, so any nonzero value counts as true.
                statement.bindLong(3, documentData.isMandatory() ? 1L : 0L);
                statement.bindLong(4, documentData.getBothSides() ? 1L : 0L);
            }
        };
        this.documentDataDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<DocumentData>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `document_data` WHERE `documentID` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DocumentData documentData) {
                // A null id binds NULL, which `=` never matches, so nothing is deleted.
                if (documentData.getDocumentID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, documentData.getDocumentID());
                }
            }
        };
    }

    @Override
    public void delete(DocumentData documentData) {
        // endTransaction in finally rolls back if handle throws, because setTransactionSuccessful
        // is then skipped.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.documentDataDeleteAdapter.handle(documentData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DocumentData getDocumentData() {
        DocumentData documentData;
        // Only the first row of the table is read, and with no ORDER BY the row returned is not
        // fixed when several are stored. An empty table returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM document_data", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int documentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentID");
            int documentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "documentName");
            int isMandatoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMandatory");
            int bothSidesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bothSides");
            if (cursor.moveToFirst()) {
                documentData = new DocumentData(cursor.getString(documentIdIndex), cursor.getString(documentNameIndex), cursor.getInt(isMandatoryIndex) != 0, cursor.getInt(bothSidesIndex) != 0);
            } else {
                documentData = null;
            }
            return documentData;
        } finally {
            cursor.close();
            // The query is used only once, so it is released right after the cursor closes.
            query.release();
        }
    }

    @Override
    public void insertDocumentData(DocumentData documentData) {
        // Blocking write in its own transaction; a failed insert rolls back before endTransaction
        // returns.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.documentDataInsertAdapter.insert(documentData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
