package in.pelravex.personalfinancemanager.core.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity;
import lib.common.data.db.converter.AddressListConverter;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * AccountServiceNumberDao over the abcn table, written in the style of Room's generated code.
 */
@SuppressWarnings("unchecked")
public final class AccountServiceNumberDaoImpl implements AccountServiceNumberDao {
  private final RoomDatabase __db;

  private final AddressListConverter __addressListConverter = new AddressListConverter();

  private final EntityInsertionAdapter<AbcnEntity> __insertionAdapterOfAbcnEntity;

  public AccountServiceNumberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAbcnEntity = new EntityInsertionAdapter<AbcnEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `abcn` (`id`,`company`,`sender_address`,`type`,`service_number`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbcnEntity value) {
        stmt.bindString(1, value.getId());
        bindNullable(stmt, 2, value.getCompany());
        bindNullable(stmt, 3, __addressListConverter.fromList(value.getSenderAddressList()));
        bindNullable(stmt, 4, value.getAccountType());
        bindNullable(stmt, 5, value.getServiceNumber());
      }
    };
  }

  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<AbcnEntity> abcnEntityList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAbcnEntity.insert(abcnEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private Object queryString(final RoomSQLiteQuery _statement, final Continuation<? super String> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAccountNumber(final String senderAddress, final Continuation<? super String> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT company FROM abcn WHERE ? LIKE (sender_address) ORDER BY id DESC LIMIT 1", 1);
    bindNullable(_statement, 1, senderAddress);
    return queryString(_statement, $completion);
  }

  @Override
  public Object findAccountNumberByName(final String name, final String company, final Continuation<? super String> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT service_number FROM abcn WHERE (? LIKE (company) || '%') and (? LIKE (type) || '%') limit 1", 2);
    bindNullable(_statement, 1, name);
    bindNullable(_statement, 2, company);
    return queryString(_statement, $completion);
  }

  private static void bindNullable(RoomSQLiteQuery stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }
}
