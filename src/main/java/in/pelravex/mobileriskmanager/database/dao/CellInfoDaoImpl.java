/*
 * Stores, lists and removes cell_info rows through Room, mapping each row to and from a CellInfo.
 * The constructor builds two adapters that hold compiled INSERT and DELETE statements for this
 * database. insertCellInfo and deleteCellInfo each run an adapter over a whole list inside one
 * transaction. getCellInfo runs a bounded SELECT and builds CellInfo objects from the cursor. The
 * column order in the INSERT text, the bind positions and the constructor argument order in
 * getCellInfo must stay in step, or values land in the wrong columns.
 */
package in.pelravex.mobileriskmanager.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import in.pelravex.mobileriskmanager.database.entity.CellInfo;

public final class CellInfoDaoImpl implements RecordDao {
    private final RoomDatabase __db;

    /**
     * Reused for every insertCellInfo call, so the INSERT text is compiled once per adapter rather
     * than once per row.
     */
    private final EntityInsertionAdapter<CellInfo> __insertionAdapterOfCellInfo;

    private final EntityDeletionOrUpdateAdapter<CellInfo> __deletionAdapterOfCellInfo;

    public CellInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCellInfo = new EntityInsertionAdapter<CellInfo>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that would break a table constraint, such as a repeated
                // key, is skipped silently instead of aborting the rest of the list.
                return "INSERT OR IGNORE INTO `cell_info` (`hash`,`country_code`,`network_code`,`cell_id`,`area_code`,`network_type`,`strength_level`,`time`,`location_hash`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(
                    SupportSQLiteStatement stmt, CellInfo value) {
                // Placeholders are numbered from 1 in the same order as the column list. Nullable
                // strings bind SQL NULL, while the int and long fields are bound directly as
                // numbers.
                if (value.getHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHash());
                }
                stmt.bindLong(2, value.getCountryCode());
                stmt.bindLong(3, value.getNetworkCode());
                stmt.bindLong(4, value.getCellId());
                stmt.bindLong(5, value.getAreaCode());
                if (value.getNetworkType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNetworkType());
                }
                stmt.bindLong(7, value.getStrengthLevel());
                stmt.bindLong(8, value.getTime());
                if (value.getLocationHash() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocationHash());
                }
            }
        };
        this.__deletionAdapterOfCellInfo = new EntityDeletionOrUpdateAdapter<CellInfo>(__db) {
            @Override
            public String createQuery() {
                // Matches on hash alone, so two CellInfo objects with the same hash delete the
                // same row.
                return "DELETE FROM `cell_info` WHERE `hash` = ?";
            }

            @Override
            public void bind(
                    SupportSQLiteStatement stmt, CellInfo value) {
                // A null hash binds NULL, and hash = NULL is never true in SQL, so such an entity
                // deletes nothing.
                if (value.getHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHash());
                }
            }
        };
    }

    @Override
    public List<CellInfo> getCellInfo(int liimt) {
        // There is no ORDER BY, so which rows come back is up to SQLite. A limit of 0 gives an
        // empty list, and SQLite treats a negative limit as no limit, so -1 returns every row.
        final String _sql = "SELECT `cell_info`.`hash` AS `hash`, `cell_info`.`country_code` AS `country_code`, `cell_info`.`network_code` AS `network_code`, `cell_info`.`cell_id` AS `cell_id`, `cell_info`.`area_code` AS `area_code`, `cell_info`.`network_type` AS `network_type`, `cell_info`.`strength_level` AS `strength_level`, `cell_info`.`time` AS `time`, `cell_info`.`location_hash` AS `location_hash` FROM cell_info LIMIT ?";
        // The query object comes from a shared pool with one argument slot and goes back to the
        // pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, liimt);
        // Room check that throws if this blocking call is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by alias, and a missing column throws before any
            // row is read.
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
            final int _cursorIndexOfNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "network_code");
            final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_id");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "network_type");
            final int _cursorIndexOfStrengthLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "strength_level");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfLocationHash = CursorUtil.getColumnIndexOrThrow(_cursor, "location_hash");
            // Sized from the cursor's row count, so the list does not grow while rows are copied.
            final List<CellInfo> _result = new ArrayList<CellInfo>(_cursor.getCount());
            // The three string columns can come back null, while the int and long columns are read
            // without a null check.
            while (_cursor.moveToNext()) {
                final String _tmpHash;
                _tmpHash = _cursor.getString(_cursorIndexOfHash);
                final int _tmpCountryCode;
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode);
                final int _tmpNetworkCode;
                _tmpNetworkCode = _cursor.getInt(_cursorIndexOfNetworkCode);
                final int _tmpCellId;
                _tmpCellId = _cursor.getInt(_cursorIndexOfCellId);
                final int _tmpAreaCode;
                _tmpAreaCode = _cursor.getInt(_cursorIndexOfAreaCode);
                final String _tmpNetworkType;
                _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
                final int _tmpStrengthLevel;
                _tmpStrengthLevel = _cursor.getInt(_cursorIndexOfStrengthLevel);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpLocationHash;
                _tmpLocationHash = _cursor.getString(_cursorIndexOfLocationHash);
                // Arguments follow the CellInfo constructor order, which matches the SELECT column
                // order.
                _result.add(new CellInfo(_tmpHash,_tmpCountryCode,_tmpNetworkCode,_tmpCellId,_tmpAreaCode,_tmpNetworkType,_tmpStrengthLevel,_tmpTime,_tmpLocationHash));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertCellInfo(List<CellInfo> cellInfo) {
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction. If any insert throws, endTransaction runs
        // without the success mark and none of the rows stay.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCellInfo.insert(cellInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCellInfo(List<CellInfo> cellInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per entity in list order. An empty list changes nothing, and an
            // entity with no stored row is passed over without error.
            __deletionAdapterOfCellInfo.handleMultiple(cellInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
