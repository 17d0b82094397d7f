/*
 * Stores and reads bank records in a Room database: a bank_data table of bank id, icon and name,
 * and a user_bank_details table of a user's accounts. The constructor builds three statement
 * adapters that serve the write methods, and each write runs inside a database transaction. Read
 * methods either return LiveData that re-runs its query when the named tables change, or suspend
 * once through a coroutine. The two view methods read user_bank_details rows first, then call
 * fillBankIcons to look up icons for their bank ids in bank_data, and pair each row with its icon.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import in.pelravex.lending.core.database.entities.BankAccountView;
import in.pelravex.lending.core.database.entities.BankData;
import in.pelravex.lending.core.database.entities.UserBankDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BankDaoImpl implements BankDao {
    /**
     * Shared by every adapter and query here; all transactions and cursors go through it.
     */
    private final RoomDatabase database;
    /**
     * Upserts bank_data rows for insertBankList.
     */
    private final androidx.room.EntityInsertionAdapter<BankData> bankDataInsertAdapter;
    /**
     * Deletes one user_bank_details row by its userBankDetailsID; used by delete.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<UserBankDetails> userBankDetailsDeleteAdapter;
    /**
     * Upserts user_bank_details rows for both the suspending single insert and the blocking list
     * insert.
     */
    private final androidx.room.EntityInsertionAdapter<UserBankDetails> userBankDetailsInsertAdapter;

    public BankDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means a new row that clashes with a stored row on a unique key
        // replaces that row instead of failing, so saving an existing account again overwrites it.
        this.userBankDetailsInsertAdapter = new androidx.room.EntityInsertionAdapter<UserBankDetails>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_bank_details` (`userBankDetailsID`,`bankID`,`accountHolderName`,`bankName`,`status`,`accountNumber`,`ifscCode`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserBankDetails userBankDetails) {
                // Placeholders are 1-based and follow the column order in the query text, and each
                // absent string binds SQL NULL. The accountHolderName column is filled from
                // getAccountName.
                if (userBankDetails.getUserBankDetailsID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userBankDetails.getUserBankDetailsID());
                }
                if (userBankDetails.getBankID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userBankDetails.getBankID());
                }
                if (userBankDetails.getAccountName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userBankDetails.getAccountName());
                }
                if (userBankDetails.getBankName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userBankDetails.getBankName());
                }
                // status is a primitive, so it is always bound as an integer and never as NULL.
                statement.bindLong(5, userBankDetails.getStatus());
                if (userBankDetails.getAccountNumber() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userBankDetails.getAccountNumber());
                }
                if (userBankDetails.getIfscCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userBankDetails.getIfscCode());
                }
            }
        };
        // Uses the same replace-on-conflict rule for bank_data, so reloading the bank list
        // overwrites icon and name for a row whose unique key matches.
        this.bankDataInsertAdapter = new androidx.room.EntityInsertionAdapter<BankData>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bank_data` (`bankID`,`bankIcon`,`bankName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BankData bankData) {
                if (bankData.getBankID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bankData.getBankID());
                }
                if (bankData.getBankIcon() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bankData.getBankIcon());
                }
                if (bankData.getBankName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bankData.getBankName());
                }
            }
        };
        // Only the id is bound, so the other fields of the passed object play no part in which row
        // is removed. A null id binds NULL, and because `= NULL` is never true in SQL, nothing is
        // deleted.
        this.userBankDetailsDeleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<UserBankDetails>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_bank_details` WHERE `userBankDetailsID` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserBankDetails userBankDetails) {
                if (userBankDetails.getUserBankDetailsID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userBankDetails.getUserBankDetailsID());
                }
            }
        };
    }

    /**
     * Fills the values of the given map (keyed by bank id) with the matching bank icons.
     */
    private void fillBankIcons(androidx.collection.ArrayMap<String, String> bankIcons) {
        Set<String> keySet = bankIcons.keySet();
        // An empty map needs no query, and returning here avoids building an `IN ()` clause with
        // no placeholders.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 to stay within SQLite's bind variable limit
        if (bankIcons.size() > 999) {
            androidx.collection.ArrayMap<String, String> chunk = new androidx.collection.ArrayMap<>(999);
            int size = bankIcons.size();
            int index = 0;
            int chunkSize = 0;
            // Example: 2500 keys give chunks of 999, 999 and 502. The loop flushes the first two,
            // and the check after the loop flushes the last.
            while (index < size) {
                chunk.put(bankIcons.keyAt(index), null);
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    // A chunk of exactly 999 keys is not over the limit, so the recursive call
                    // takes the single-query path below.
                    fillBankIcons(chunk);
                    // Every chunk key already exists in bankIcons, so putAll only replaces values.
                    // The map's size and key positions stay the same while the loop indexes with
                    // keyAt.
                    bankIcons.putAll((java.util.Map<String, String>) chunk);
                    chunk = new androidx.collection.ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                fillBankIcons(chunk);
                bankIcons.putAll((java.util.Map<String, String>) chunk);
            }
            return;
        }
        // Builds `SELECT ... IN (?,?,...)` with one placeholder per key; for 3 keys the clause is
        // `IN (?,?,?)`.
        StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
        builder.append("SELECT `bankIcon`,`bankID` FROM `bank_data` WHERE `bankID` IN (");
        int keyCount = keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        for (String str : keySet) {
            // A null key binds NULL, which `IN` never matches, so that entry keeps a null icon.
            if (str == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, str);
            }
            argIndex++;
        }
        // Keys with no matching bank_data row are never returned, so their values stay null.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "bankID");
            // Without a bankID column the rows cannot be matched to keys, so every value stays
            // null.
            if (bankIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String bankId = cursor.getString(bankIdIndex);
                // Only keys the caller asked for are written. Column 0 is bankIcon, the first
                // column in the SELECT.
                if (bankIcons.containsKey(bankId)) {
                    bankIcons.put(bankId, cursor.getString(0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void delete(UserBankDetails userBankDetails) {
        // Blocking write: the assert rejects mixing this call with a suspending transaction.
        // endTransaction in finally rolls back if handle throws, because setTransactionSuccessful
        // is then skipped.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.userBankDetailsDeleteAdapter.handle(userBankDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<BankData>> getBankList() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bank_data", 0);
        // Observes only bank_data, so the callable re-runs and emits a fresh list after each
        // change to that table. The query object is built once and reused on every re-run.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"bank_data"}, false, new Callable<List<BankData>>() {
            @Override
            public List<BankData> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(BankDaoImpl.this.database, query, false, null);
                try {
                    int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankID");
                    int bankIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankIcon");
                    int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    // Capacity is the row count, so the list never grows while filling; an empty
                    // table yields an empty list, not null.
                    ArrayList<BankData> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String bankId = cursor.getString(bankIdIndex);
                        String bankIcon = cursor.getString(bankIconIndex);
                        String bankName = cursor.getString(bankNameIndex);
                        arrayList.add(new BankData(bankId, bankIcon, bankName));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query goes back to Room's pool only when this callable is finalized,
                // because LiveData may call it again at any time until then.
                query.release();
            }
        });
    }

    @Override
    public Object getCacheBankList(kotlin.coroutines.Continuation<? super List<BankData>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bank_data", 0);
        // One-shot read: the callable runs once through Room's coroutine helper, outside a
        // transaction (false), and the caller suspends until the list is ready.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new Callable<List<BankData>>() {
            @Override
            public List<BankData> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(BankDaoImpl.this.database, query, false, null);
                try {
                    int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankID");
                    int bankIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankIcon");
                    int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    ArrayList<BankData> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String bankId = cursor.getString(bankIdIndex);
                        String bankIcon = cursor.getString(bankIconIndex);
                        String bankName = cursor.getString(bankNameIndex);
                        arrayList.add(new BankData(bankId, bankIcon, bankName));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Unlike in the LiveData readers, the query is used only once, so it is
                    // released right after the cursor closes.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<BankAccountView>> getUSerBankListWithIcons() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From user_bank_details", 0);
        // Observes both tables, so an icon change in bank_data re-emits the views even though the
        // SELECT reads only user_bank_details.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"bank_data", "user_bank_details"}, false, new Callable<List<BankAccountView>>() {
            @Override
            public List<BankAccountView> call() {
                String bankIcon;
                Cursor cursor = androidx.room.util.DBUtil.query(BankDaoImpl.this.database, query, true, null);
                try {
                    int userBankDetailsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBankDetailsID");
                    int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankID");
                    int accountHolderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountHolderName");
                    int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
                    int ifscCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ifscCode");
                    androidx.collection.ArrayMap<String, String> bankIcons = new androidx.collection.ArrayMap<>();
                    // The first pass collects each bankID as a map key with a null value.
                    // Duplicate ids collapse to one key, so each icon is looked up once.
                    while (cursor.moveToNext()) {
                        bankIcons.put(cursor.getString(bankIdIndex), null);
                    }
                    // Rewinds to before the first row so the second loop starts at row 0. Without
                    // it the cursor would already be past the end and the list would be empty.
                    cursor.moveToPosition(-1);
                    // Resolves all icons in one batched query, or in chunks of 999, instead of one
                    // query per row.
                    BankDaoImpl.this.fillBankIcons(bankIcons);
                    ArrayList<BankAccountView> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A row whose seven columns are all NULL gives a null UserBankDetails, yet
                        // a BankAccountView is still added for it.
                        UserBankDetails userBankDetails = (cursor.isNull(userBankDetailsIdIndex) && cursor.isNull(bankIdIndex) && cursor.isNull(accountHolderNameIndex) && cursor.isNull(bankNameIndex) && cursor.isNull(statusIndex) && cursor.isNull(accountNumberIndex) && cursor.isNull(ifscCodeIndex)) ? null : new UserBankDetails(cursor.getString(userBankDetailsIdIndex), cursor.getString(bankIdIndex), cursor.getString(accountHolderNameIndex), cursor.getString(bankNameIndex), cursor.getInt(statusIndex), cursor.getString(accountNumberIndex), cursor.getString(ifscCodeIndex));
                        // Looks up by the same bankID used as the key in the first pass; an id
                        // with no bank_data row gives a null icon.
                        bankIcon = bankIcons.get(cursor.getString(bankIdIndex));
                        arrayList.add(new BankAccountView(userBankDetails, bankIcon));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<BankAccountView> getUserBank(String str) {
        // The id is bound once here, and every re-run of the callable reuses this bound query, so
        // a different id needs a new call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_bank_details WHERE userBankDetailsID = ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"bank_data", "user_bank_details"}, false, new Callable<BankAccountView>() {
            @Override
            public BankAccountView call() {
                BankAccountView bankAccountView = null;
                Cursor cursor = androidx.room.util.DBUtil.query(BankDaoImpl.this.database, query, true, null);
                try {
                    int userBankDetailsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBankDetailsID");
                    int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankID");
                    int accountHolderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountHolderName");
                    int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
                    int ifscCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ifscCode");
                    androidx.collection.ArrayMap<String, String> bankIcons = new androidx.collection.ArrayMap<>();
                    while (cursor.moveToNext()) {
                        bankIcons.put(cursor.getString(bankIdIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    BankDaoImpl.this.fillBankIcons(bankIcons);
                    // Only the first matching row is used; with no match, null is emitted.
                    if (cursor.moveToFirst()) {
                        UserBankDetails userBankDetails = (cursor.isNull(userBankDetailsIdIndex) && cursor.isNull(bankIdIndex) && cursor.isNull(accountHolderNameIndex) && cursor.isNull(bankNameIndex) && cursor.isNull(statusIndex) && cursor.isNull(accountNumberIndex) && cursor.isNull(ifscCodeIndex)) ? null : new UserBankDetails(cursor.getString(userBankDetailsIdIndex), cursor.getString(bankIdIndex), cursor.getString(accountHolderNameIndex), cursor.getString(bankNameIndex), cursor.getInt(statusIndex), cursor.getString(accountNumberIndex), cursor.getString(ifscCodeIndex));
                        bankAccountView = new BankAccountView(userBankDetails, bankIcons.get(cursor.getString(bankIdIndex)));
                    }
                    return bankAccountView;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<UserBankDetails>> getUserBankList() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_bank_details", 0);
        // Plain read of user_bank_details without icons, so it observes only that table. Unlike in
        // the view methods, every row becomes a UserBankDetails even when all its columns are
        // NULL.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"user_bank_details"}, false, new Callable<List<UserBankDetails>>() {
            @Override
            public List<UserBankDetails> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(BankDaoImpl.this.database, query, false, null);
                try {
                    int userBankDetailsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userBankDetailsID");
                    int bankIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankID");
                    int accountHolderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountHolderName");
                    int bankNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int accountNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountNumber");
                    int ifscCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ifscCode");
                    ArrayList<UserBankDetails> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String userBankDetailsId = cursor.getString(userBankDetailsIdIndex);
                        String bankId = cursor.getString(bankIdIndex);
                        String accountHolderName = cursor.getString(accountHolderNameIndex);
                        arrayList.add(new UserBankDetails(userBankDetailsId, bankId, accountHolderName, cursor.getString(bankNameIndex), cursor.getInt(statusIndex), cursor.getString(accountNumberIndex), cursor.getString(ifscCodeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insertBankList(List<BankData> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any element also rolls back
            // the elements inserted before it.
            this.bankDataInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object insertUserBankDetail(final UserBankDetails userBankDetails, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context, and the callable still
        // opens an explicit transaction around the single upsert. It returns Unit to complete the
        // suspending call.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BankDaoImpl.this.database.beginTransaction();
                try {
                    BankDaoImpl.this.userBankDetailsInsertAdapter.insert(userBankDetails);
                    BankDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BankDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void insertUserBankDetails(List<UserBankDetails> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Blocking list version of insertUserBankDetail: one transaction covers the whole
            // list, with the same replace-on-conflict rule.
            this.userBankDetailsInsertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
