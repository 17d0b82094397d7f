/*
 * Backs DeviceMatchDao with Room, turning its abstract reads, inserts, updates and deletes into
 * SQL on the device_match table. The constructor prepares one insert adapter, one delete adapter
 * and six shared UPDATE statements, each reused across calls through acquire and release. The six
 * public save methods are overridden only to run the inherited insert-then-update sequence inside
 * an outer transaction, so the insert and any follow-up update commit or roll back together. The
 * inner insert and update open nested transactions within that outer one. getDeviceMatches reads
 * back at most 500 rows and turns NULL columns into null boxed values.
 */
package in.pelravex.mobileriskmanager.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import in.pelravex.mobileriskmanager.database.entity.DeviceMatch2;

public final class DeviceMatchDaoImpl extends DeviceMatchDao {
    private final RoomDatabase __db;
    /**
     * Uses INSERT OR IGNORE, so insertIgnoringDeviceMatch can detect an existing row from a -1 id
     * instead of catching a constraint error.
     */
    private final EntityInsertionAdapter<DeviceMatch2> __insertionAdapterOfDeviceMatch2;

    /**
     * Deletes by hash only, so any DeviceMatch2 carrying a stored hash removes that row whatever
     * its other fields hold.
     */
    private final EntityDeletionOrUpdateAdapter<DeviceMatch2> __deletionAdapterOfDeviceMatch2;

    /**
     * Each update statement is compiled once and shared. Whatever a method acquires must be
     * released, and every update method here does so in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePercentMatchPhone;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePercentMatchEmail;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePercentMatchName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCountMatchPhone;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCountMatchEmail;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCountMatchNames;

    public DeviceMatchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceMatch2 = new EntityInsertionAdapter<DeviceMatch2>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders in this exact column order. The bind method below fills
                // positions 1 to 11 to match.
                return "INSERT OR IGNORE INTO `device_match` (`hash`,`percent_match_phone`,`percent_match_email`,`percent_match_name`,`count_match_phone`,`count_match_email`,`count_match_full_name`,`count_match_first_name`,`count_match_last_name`,`time_in_millis`,`match_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(  SupportSQLiteStatement stmt,
                                  DeviceMatch2 value) {
                // Every field is read through a getter and checked against null, so an unset field
                // binds NULL. Float values are widened to double for bindDouble, so 0.5f is stored
                // as 0.5.
                if (value.getHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHash());
                }
                if (value.getPercentMatchPhone() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindDouble(2, value.getPercentMatchPhone());
                }
                if (value.getPercentMatchEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getPercentMatchEmail());
                }
                if (value.getPercentMatchName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getPercentMatchName());
                }
                if (value.getCountMatchPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getCountMatchPhone());
                }
                if (value.getCountMatchEmail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCountMatchEmail());
                }
                if (value.getCountMatchFullName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getCountMatchFullName());
                }
                if (value.getCountMatchFirstName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getCountMatchFirstName());
                }
                if (value.getCountMatchLastName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getCountMatchLastName());
                }
                if (value.getTimeInMillis() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getTimeInMillis());
                }
                if (value.getMatchName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMatchName());
                }
            }
        };
        this.__deletionAdapterOfDeviceMatch2 = new EntityDeletionOrUpdateAdapter<DeviceMatch2>(__db) {
            @Override
            public String createQuery() {
                // A null hash binds NULL, which matches no row, so deleting such an entity removes
                // nothing.
                return "DELETE FROM `device_match` WHERE `hash` = ?";
            }

            @Override
            public void bind(
                    SupportSQLiteStatement stmt, DeviceMatch2 value) {
                if (value.getHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHash());
                }
            }
        };
        this.__preparedStmtOfUpdatePercentMatchPhone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run value, time, hash, and updatePercentMatchPhone binds them in
                // that order.
                final String _query = "UPDATE device_match SET percent_match_phone = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePercentMatchEmail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE device_match SET percent_match_email = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePercentMatchName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE device_match SET percent_match_name = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCountMatchPhone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The count is bound with bindLong from an int, so any int value fits without
                // loss.
                final String _query = "UPDATE device_match SET count_match_phone = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCountMatchEmail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE device_match SET count_match_email = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCountMatchNames = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: the three name counts, then time, then hash.
                final String _query = "UPDATE device_match SET count_match_full_name = ?, count_match_first_name = ?, count_match_last_name = ?, time_in_millis = ? WHERE hash = ?";
                return _query;
            }
        };
    }

    @Override
    long insertIgnoringDeviceMatch(DeviceMatch2 deviceMatch) {
        // The insert gets its own transaction. When a save override already holds one, this
        // transaction nests inside it and commits only when the outer one does.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when the OR IGNORE clause skipped the row.
            final long _result = __insertionAdapterOfDeviceMatch2.insertAndReturnId(deviceMatch);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DeviceMatch2> getDeviceMatches() {
        // The cap of 500 is fixed and there is no ORDER BY, so when more rows exist, which 500 are
        // returned is up to SQLite.
        final String _sql = "SELECT `device_match`.`hash` AS `hash`, `device_match`.`percent_match_phone` AS `percent_match_phone`, `device_match`.`percent_match_email` AS `percent_match_email`, `device_match`.`percent_match_name` AS `percent_match_name`, `device_match`.`count_match_phone` AS `count_match_phone`, `device_match`.`count_match_email` AS `count_match_email`, `device_match`.`count_match_full_name` AS `count_match_full_name`, `device_match`.`count_match_first_name` AS `count_match_first_name`, `device_match`.`count_match_last_name` AS `count_match_last_name`, `device_match`.`time_in_millis` AS `time_in_millis`, `device_match`.`match_name` AS `match_name` FROM device_match LIMIT 500";
        // No arguments are bound, so the pooled query is acquired with zero slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_match_phone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_match_email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_match_name");
            final int _cursorIndexOfPhoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_match_phone");
            final int _cursorIndexOfEmailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_match_email");
            final int _cursorIndexOfFullNameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_match_full_name");
            final int _cursorIndexOfFirstNameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_match_first_name");
            final int _cursorIndexOfLastNameCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_match_last_name");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "match_name");
            final List<DeviceMatch2> _result = new ArrayList<DeviceMatch2>(_cursor.getCount());
            // Each numeric column is checked with isNull first, so a stored NULL reaches the
            // entity as null rather than as a number. hash and match_name are read as strings,
            // which may be null.
            while (_cursor.moveToNext()) {
                final DeviceMatch2 _item;
                _item = new DeviceMatch2();
                final String _tmpQId;
                _tmpQId = _cursor.getString(_cursorIndexOfQId);
                _item.setHash(_tmpQId);
                final Float _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    // The REAL value is narrowed back to float to match the Float field, undoing
                    // the widening done on insert.
                    _tmpPhone = _cursor.getFloat(_cursorIndexOfPhone);
                }
                _item.setPercentMatchPhone(_tmpPhone);
                final Float _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getFloat(_cursorIndexOfEmail);
                }
                _item.setPercentMatchEmail(_tmpEmail);
                final Float _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getFloat(_cursorIndexOfName);
                }
                _item.setPercentMatchName(_tmpName);
                final Integer _tmpPhoneCount;
                if (_cursor.isNull(_cursorIndexOfPhoneCount)) {
                    _tmpPhoneCount = null;
                } else {
                    _tmpPhoneCount = _cursor.getInt(_cursorIndexOfPhoneCount);
                }
                _item.setCountMatchPhone(_tmpPhoneCount);
                final Integer _tmpEmailCount;
                if (_cursor.isNull(_cursorIndexOfEmailCount)) {
                    _tmpEmailCount = null;
                } else {
                    _tmpEmailCount = _cursor.getInt(_cursorIndexOfEmailCount);
                }
                _item.setCountMatchEmail(_tmpEmailCount);
                final Integer _tmpFullNameCount;
                if (_cursor.isNull(_cursorIndexOfFullNameCount)) {
                    _tmpFullNameCount = null;
                } else {
                    _tmpFullNameCount = _cursor.getInt(_cursorIndexOfFullNameCount);
                }
                _item.setCountMatchFullName(_tmpFullNameCount);
                final Integer _tmpFirstNameCount;
                if (_cursor.isNull(_cursorIndexOfFirstNameCount)) {
                    _tmpFirstNameCount = null;
                } else {
                    _tmpFirstNameCount = _cursor.getInt(_cursorIndexOfFirstNameCount);
                }
                _item.setCountMatchFirstName(_tmpFirstNameCount);
                final Integer _tmpLastNameCount;
                if (_cursor.isNull(_cursorIndexOfLastNameCount)) {
                    _tmpLastNameCount = null;
                } else {
                    _tmpLastNameCount = _cursor.getInt(_cursorIndexOfLastNameCount);
                }
                _item.setCountMatchLastName(_tmpLastNameCount);
                final Long _tmpTs;
                if (_cursor.isNull(_cursorIndexOfTs)) {
                    _tmpTs = null;
                } else {
                    // Read as long, so millisecond times well past the int range come back intact.
                    _tmpTs = _cursor.getLong(_cursorIndexOfTs);
                }
                _item.setTimeInMillis(_tmpTs);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _item.setMatchName(_tmpFrom);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    void updateCountMatchNames(String legacyHash, int fullName, int firstName,
                                       int lastName, Long time) {
        // Arguments are bound before the transaction starts, and positions 1 to 5 must follow the
        // placeholders in the UPDATE text.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountMatchNames.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fullName);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, firstName);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lastName);
        _argIndex = 4;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 5;
        // A null hash binds NULL, which matches no row, so the update then changes nothing.
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows is not checked, so an update for a hash with no stored row
            // finishes without any sign.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally lets the next caller reuse the shared statement even if the
            // update threw.
            __preparedStmtOfUpdateCountMatchNames.release(_stmt);
        }
    }

    @Override
    void updateCountMatchEmail(String legacyHash, int countMatch, Long time) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, execute and release pattern as updateCountMatchNames, with three
        // placeholders: count, time, hash.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountMatchEmail.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, countMatch);
        _argIndex = 2;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 3;
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCountMatchEmail.release(_stmt);
        }
    }

    @Override
    void updatePercentMatchEmail(String legacyHash, Float percentMatch, Long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePercentMatchEmail.acquire();
        int _argIndex = 1;
        // A null percentMatch stores NULL in percent_match_email instead of a number.
        if (percentMatch == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, percentMatch);
        }
        _argIndex = 2;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 3;
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePercentMatchEmail.release(_stmt);
        }
    }

    @Override
    public void saveCountMatchEmail(String legacyHash, String matchName, int countMatch) {
        // Wraps the inherited insert-then-update in one transaction. If either step throws,
        // endTransaction runs without the success mark and nothing from this call stays.
        __db.beginTransaction();
        try {
            super.saveCountMatchEmail(legacyHash, matchName, countMatch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveCountMatchNames(String legacyHash, String matchName, int fullName, int firstName, int lastName) {
        // Same outer transaction as the other save overrides. On the update path, all three name
        // counts change in a single statement.
        __db.beginTransaction();
        try {
            super.saveCountMatchNames(legacyHash, matchName, fullName, firstName, lastName);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void savePercentMatchEmail(String legacyHash, String matchName, Float percentMatch) {
        // The nested insert and update transactions join this one, so they become visible together
        // when it commits.
        __db.beginTransaction();
        try {
            super.savePercentMatchEmail(legacyHash, matchName, percentMatch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDeviceMatches(List<DeviceMatch2> deviceMatches) {
        // Every listed row is deleted by hash inside one transaction. An empty list does nothing,
        // and entries with no stored row are skipped without error.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDeviceMatch2.handleMultiple(deviceMatches);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    void updateCountMatchPhone(String legacyHash, int countMatch, Long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountMatchPhone.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, countMatch);
        _argIndex = 2;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 3;
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCountMatchPhone.release(_stmt);
        }
    }

    @Override
    void updatePercentMatchName(String legacyHash, Float percentMatch, Long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePercentMatchName.acquire();
        int _argIndex = 1;
        if (percentMatch == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, percentMatch);
        }
        _argIndex = 2;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 3;
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePercentMatchName.release(_stmt);
        }
    }

    @Override
    public void saveCountMatchPhone(String legacyHash, String matchName, int countMatch) {
        // Outer transaction around the inherited phone-count save, so the insert attempt and any
        // update commit together.
        __db.beginTransaction();
        try {
            super.saveCountMatchPhone(legacyHash, matchName, countMatch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void savePercentMatchName(String legacyHash, String matchName, Float percentMatch) {
        // Outer transaction around the inherited name-percent save, with the same
        // commit-or-roll-back rule as the other save overrides.
        __db.beginTransaction();
        try {
            super.savePercentMatchName(legacyHash, matchName, percentMatch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    void updatePercentMatchPhone(String legacyHash, Float percentMatch, Long time) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePercentMatchPhone.acquire();
        int _argIndex = 1;
        if (percentMatch == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindDouble(_argIndex, percentMatch);
        }
        _argIndex = 2;
        if (time == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, time);
        }
        _argIndex = 3;
        if (legacyHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, legacyHash);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePercentMatchPhone.release(_stmt);
        }
    }

    @Override
    public void savePercentMatchPhone(String legacyHash, String matchName, Float percentMatch) {
        // Outer transaction around the inherited phone-percent save. Without it, the insert and
        // the update would commit separately.
        __db.beginTransaction();
        try {
            super.savePercentMatchPhone(legacyHash, matchName, percentMatch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
