package in.pelravex.mobileriskmanager.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import in.pelravex.mobileriskmanager.permission.PermissionEntity;

/**
 * Room-style implementation of PermissionDao for the permissions table, written by hand in the
 * style of CellInfoDaoImpl.
 */
public final class PermissionDaoImpl implements PermissionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PermissionEntity> __insertionAdapterOfPermissionEntity;

    public PermissionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPermissionEntity = new EntityInsertionAdapter<PermissionEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `permissions` (`permission_name`,`permissible`) VALUES (?,?)";
            }

            @Override
            public void bind(
                    SupportSQLiteStatement stmt, PermissionEntity value) {
                stmt.bindString(1, value.getPermissionName());
                stmt.bindLong(2, value.getPermissible() ? 1 : 0);
            }
        };
    }

    @Override
    public List<PermissionEntity> getPermissions() {
        final String _sql = "SELECT `permissions`.`permission_name` AS `permission_name`, `permissions`.`permissible` AS `permissible` FROM permissions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPermissionName = CursorUtil.getColumnIndexOrThrow(_cursor, "permission_name");
            final int _cursorIndexOfPermissible = CursorUtil.getColumnIndexOrThrow(_cursor, "permissible");
            final List<PermissionEntity> _result = new ArrayList<PermissionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpPermissionName;
                _tmpPermissionName = _cursor.getString(_cursorIndexOfPermissionName);
                final boolean _tmpPermissible;
                _tmpPermissible = _cursor.getInt(_cursorIndexOfPermissible) != 0;
                _result.add(new PermissionEntity(_tmpPermissionName, _tmpPermissible));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertPermissions(List<PermissionEntity> permissions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPermissionEntity.insert(permissions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
