/*
 * Implements SpendDao on a Room database, turning rows of the spend table, and category rows
 * matched by display_name, into Spend, SpendAndCategory, CategoryState and aggregate objects.
 * Writes use three statement sources: a shared INSERT OR IGNORE adapter, one reusable UPDATE, and
 * statements compiled per call when the IN list length varies. Each write runs in its own
 * transaction. Reads come as LiveData that Room's invalidation tracker re-runs when the observed
 * tables change, as suspending calls through CoroutinesRoom.execute, and as a paged DataSource
 * factory. The SpendAndCategory queries read their cursor twice around fetchCategories inside one
 * transaction. Pooled queries are released after one-shot coroutine calls, and in finalize for
 * LiveData callables.
 */
package in.pelravex.personalfinancemanager.core.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.network.api.CategoryEntity;
import in.pelravex.personalfinancemanager.core.data.categories.CategoryState;
import in.pelravex.personalfinancemanager.core.data.spends.CategoryTotal;
import in.pelravex.personalfinancemanager.core.data.spends.Spend;
import in.pelravex.personalfinancemanager.core.data.spends.SpendAndCategory;
import in.pelravex.personalfinancemanager.core.data.spends.TotalSpend;
import in.pelravex.personalfinancemanager.core.db.model.SpendWeek;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All work goes through the single RoomDatabase given to the constructor. No rows are cached here,
 * so every LiveData rerun and every coroutine call queries the database again.
 */
public final class SpendDao2 implements SpendDao {
    /**
     * Used by every query and write; besides running SQL it opens transactions and supplies the
     * invalidation tracker behind the LiveData results.
     */
    private final RoomDatabase db;

    /**
     * Binds one Spend per executed insert. insertSpends and updateSpend both use it, so changing
     * its column list changes both write paths.
     */
    private final EntityInsertionAdapter<in.pelravex.personalfinancemanager.core.data.spends.Spend> insertAdapter;

    /**
     * Compiled once and lent out through acquire and release, so updateSpendStatus reuses one
     * prepared UPDATE instead of compiling it on each call.
     */
    private final SharedSQLiteStatement updateConsiderStatement;

    /**
     * Only builds the two reusable statement holders; no SQL runs until a method is called.
     */
    public SpendDao2(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<in.pelravex.personalfinancemanager.core.data.spends.Spend>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip, without an error, any row that would break a
                // uniqueness or other table constraint, so a batch with one clashing row still
                // stores the others. The fifteen placeholders are filled by bind below in exactly
                // this column order, so adding a column means changing both.
                return "INSERT OR IGNORE INTO `spend` (`id`,`account_id`,`consider`,`amount`,`type`,`merchant`,`account_number`,`category`,`time`,`month`,`time_in_millis`,`channel`,`is_manual`,`itemType`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    in.pelravex.personalfinancemanager.core.data.spends.Spend entity) {
                // Position 1 is id. Each text column binds NULL when its getter returns null, so
                // this layer requires no field to be set.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getAccountId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAccountId());
                }
                // consider is stored as an integer: true becomes 1, false becomes 0, and a null
                // Boolean stays SQL NULL. The read queries that filter on consider = 1 then leave
                // out both the 0 and the NULL rows.
                final Integer _tmp;
                if (entity.getConsider() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getConsider() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // amount is bound as a real. A Double of 12.5 is stored as 12.5, and the SUM
                // queries later add these reals.
                if (entity.getAmount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getAmount());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getMerchant() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMerchant());
                }
                if (entity.getAccountNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAccountNumber());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCategory());
                }
                // time is bound as text. Every date filter in this class compares this text
                // against Datetime(?), so its stored format decides which rows a date range
                // matches.
                if (entity.getTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getTime());
                }
                if (entity.getMonth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getMonth());
                }
                // time_in_millis is bound as an integer. It is kept apart from the text time
                // column, which is the one the date filters and ORDER BY clauses use.
                if (entity.getTimeInMillis() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getTimeInMillis());
                }
                if (entity.getChannel() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getChannel());
                }
                // is_manual uses the same mapping as consider: true to 1, false to 0, null to
                // NULL.
                final Integer _tmp_1;
                if (entity.isManual() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.isManual() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
                if (entity.getItemType() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getItemType());
                }
                // Position 15 must stay last to line up with the final column, tag, in the INSERT
                // list.
                if (entity.getTag() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTag());
                }
            }
        };
        // Two placeholders: index 1 takes the new consider value and index 2 the spend id, and
        // updateSpendStatus binds them in that order.
        updateConsiderStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE spend SET consider = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertSpends(final List<in.pelravex.personalfinancemanager.core.data.spends.Spend> spends) {
        // Throws if called inside a suspending transaction, because this method blocks its thread.
        // Room also refuses main-thread database work unless the database was built to allow it,
        // so callers run this on a background thread.
        db.assertNotSuspendingTransaction();
        // One transaction for the whole list, so either every non-ignored row commits or, if an
        // insert throws, endTransaction rolls them all back. An empty list opens and commits an
        // empty transaction.
        db.beginTransaction();
        try {
            insertAdapter.insert(spends);
            // Reached only after every entity was inserted; without this call endTransaction would
            // roll back the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Suspends until the write finishes. The true flag tells CoroutinesRoom.execute that the
     * callable writes in a transaction, and the continuation resumes with Unit.
     */
    @Override
    public Object updateSpend(final in.pelravex.personalfinancemanager.core.data.spends.Spend spend,
            final Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // Goes through the INSERT OR IGNORE adapter, so a spend whose row would break
                    // a table constraint is skipped and the stored row stays as it was; no UPDATE
                    // statement runs here.
                    insertAdapter.insert(spend);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits every spend, newest time first, each paired with its joined category. The callable
     * reruns whenever the spend or category table changes.
     */
    @Override
    public LiveData<List<in.pelravex.personalfinancemanager.core.data.categories.CategoryState>> getCategories() {
        // Unlike the SpendAndCategory queries, this one selects the category columns in the join
        // itself, so one pass builds both objects and fetchCategories is not needed. A spend with
        // no category row whose display_name equals its category text still appears, with NULL
        // category columns; a spend matched by two category rows appears twice.
        final String _sql = "\n"
                + "            SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`, `category`.`name` AS `name`, `category`.`display_name` AS `display_name`, `category`.`color` AS `color`, `category`.`icon_url` AS `icon_url`\n"
                + "            FROM spend\n"
                + "            LEFT JOIN category ON category.display_name == spend.category\n"
                + "            ORDER BY time DESC\n"
                + "        ";
        // No arguments. The pooled query lives as long as the callable and is released in
        // finalize, because the LiveData may run it many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false: no transaction is opened, because one SELECT already sees the spend and category
        // tables at the same moment.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend","category"}, false, new Callable<List<in.pelravex.personalfinancemanager.core.data.categories.CategoryState>>() {
            @Override
            public List<in.pelravex.personalfinancemanager.core.data.categories.CategoryState> call() throws Exception {
                // Runs the SELECT and returns a cursor over all matching rows; the cursor is
                // closed in the finally block on every path.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up by alias once per run. getColumnIndexOrThrow
                    // fails at once if an alias is renamed in the SQL without the mapping being
                    // changed.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                    // getCount sizes the list to the number of result rows so it does not grow
                    // while being filled.
                    final List<in.pelravex.personalfinancemanager.core.data.categories.CategoryState> _result = new ArrayList<in.pelravex.personalfinancemanager.core.data.categories.CategoryState>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                        // A Spend is built only when at least one of its fifteen columns is
                        // non-NULL. A row whose spend columns are all NULL gives a CategoryState
                        // holding a null spend.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                            _tmpSpend = null;
                        } else {
                            _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                            _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                            _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfConsider)) {
                                _tmp = null;
                            } else {
                                // The integer is read only after an explicit NULL check, because
                                // getInt on NULL returns 0 and would turn a missing flag into
                                // false.
                                _tmp = _cursor.getInt(_cursorIndexOfConsider);
                            }
                            final Boolean _tmpConsider;
                            if (_tmp == null) {
                                _tmpConsider = null;
                            } else {
                                // Any non-zero value reads as true: 1 gives true, 0 gives false,
                                // and a stored 2 would also give true.
                                _tmpConsider = _tmp != 0;
                            }
                            _tmpSpend.setConsider(_tmpConsider);
                            final Double _tmpAmount;
                            if (_cursor.isNull(_cursorIndexOfAmount)) {
                                _tmpAmount = null;
                            } else {
                                // getDouble returns 0.0 on NULL, so the NULL check keeps a missing
                                // amount as null instead of a zero amount.
                                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                            }
                            _tmpSpend.setAmount(_tmpAmount);
                            _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                            _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                            _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                            _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                            _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                            _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                            final Long _tmpTimeInMillis;
                            if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                _tmpTimeInMillis = null;
                            } else {
                                // A NULL time_in_millis stays null rather than becoming 0.
                                _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                            }
                            _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                            _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                            }
                            final Boolean _tmpIsManual;
                            if (_tmp_1 == null) {
                                _tmpIsManual = null;
                            } else {
                                // is_manual is decoded like consider: non-zero is true, zero is
                                // false, NULL is null.
                                _tmpIsManual = _tmp_1 != 0;
                            }
                            _tmpSpend.setManual(_tmpIsManual);
                            _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                            _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                        }
                        final CategoryEntity _tmpCategoryEntity;
                        // The category is null only when all four joined columns are NULL, which
                        // is what the LEFT JOIN gives when no category row matches. A match with
                        // some NULL fields still builds an entity.
                        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIconUrl))) {
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDisplay_name;
                            _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
                            final String _tmpColor;
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            final String _tmpIcon_url;
                            _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
                            _tmpCategoryEntity = new CategoryEntity(_tmpName,_tmpDisplay_name,_tmpColor,_tmpIcon_url);
                        } else {
                            _tmpCategoryEntity = null;
                        }
                        final in.pelravex.personalfinancemanager.core.data.categories.CategoryState _item;
                        // Each result row gets its own CategoryState holding that row's spend and
                        // category.
                        _item = new in.pelravex.personalfinancemanager.core.data.categories.CategoryState();
                        _item.setSpend(_tmpSpend);
                        _item.setCategory(_tmpCategoryEntity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, but the query object is kept, since the
                    // LiveData may run it again after the next table change.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to Room once the callable is garbage-collected, which
                // can only happen after the LiveData holding it is unreachable.
                _statement.release();
            }
        });
    }

    /**
     * Emits at most limit spends, newest time first, each with the category whose display_name
     * equals its category text. A limit of 0 gives an empty list, and SQLite treats a negative
     * LIMIT as no limit.
     */
    @Override
    public LiveData<List<SpendAndCategory>> getSpendsByLimit(final int limit) {
        // Only spend columns are selected. Category objects come from fetchCategories, though the
        // LEFT JOIN still decides how many rows come back.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`\n"
                + "        FROM spend\n"
                + "        LEFT JOIN category ON category.display_name == spend.category\n"
                + "        ORDER BY time DESC\n"
                + "        LIMIT ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The limit is the only placeholder and is bound as an integer at index 1.
        _statement.bindLong(1, limit);
        // true: the callable below opens its own transaction, and Room runs it on its transaction
        // executor. Both tables are observed, because the output depends on spend rows and on the
        // category rows fetched for them.
        return db.getInvalidationTracker().createLiveData(new String[]{"category","spend"}, true, new Callable<List<SpendAndCategory>>() {
            @Override
            public List<SpendAndCategory> call() throws Exception {
                // The transaction spans both passes and the category lookup, so a write made
                // between them cannot pair a spend with category data from a different state.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        // First pass: the ArrayMap keys collect each distinct non-NULL category
                        // text, with null values as placeholders. Rows with categories Food, Food,
                        // NULL and Travel leave two keys, Food and Travel.
                        final ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<String, CategoryEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                                _collectionCategory.put(_tmpKey, null);
                            }
                        }
                        // Rewinds to before the first row so the second loop starts at row 0
                        // again; without it moveToNext would already be past the end and the
                        // result would be empty.
                        _cursor.moveToPosition(-1);
                        // Fills the map's values in place. Keys with no category row keep a null
                        // value, which then becomes a null category below.
                        fetchCategories(_collectionCategory);
                        // Sized from the cursor's row count, which matches the number of
                        // SpendAndCategory items the second pass adds.
                        final List<SpendAndCategory> _result = new ArrayList<SpendAndCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // The same all-NULL rule applies: only a row whose fifteen spend
                            // columns are all NULL gives a null Spend.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    // consider is decoded from its stored integer; a NULL stays
                                    // null instead of being read as 0.
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    // A non-NULL amount is copied as a Double; a NULL stays null.
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategory;
                            // The category is looked up by this row's category text. A NULL
                            // category, or text with no category row, gives a null category in the
                            // pair.
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCategory);
                                _tmpCategory = _collectionCategory.get(_tmpKey_1);
                            } else {
                                _tmpCategory = null;
                            }
                            // SpendAndCategory takes the spend first and the category second.
                            _result.add(new SpendAndCategory(_tmpSpend,_tmpCategory));
                        }
                        // The read-only transaction is marked successful only after both passes
                        // finish. If mapping throws, this is skipped and endTransaction rolls
                        // back, which changes no data.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs even when mapping throws, so the connection never stays inside an open
                    // transaction.
                    db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, since each table change reruns the
                // same bound query.
                _statement.release();
            }
        });
    }

    /**
     * Emits debit spends whose category text equals category and whose time lies between the two
     * bounds, both inclusive, newest first, each paired with its category entity. consider is not
     * filtered here.
     */
    @Override
    public LiveData<List<SpendAndCategory>> getSpendsFiltered(final String startDate, final String endDate,
            final String category) {
        // time is compared as text with Datetime(?), which rewrites each bound into the YYYY-MM-DD
        // HH:MM:SS form. A bound SQLite cannot parse becomes NULL and then no row passes. An end
        // bound given as a bare day turns into midnight at the start of that day, so later spends
        // on that day fall outside.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`\n"
                + "        FROM spend\n"
                + "        LEFT JOIN category ON category.display_name == spend.category\n"
                + "        WHERE type = 'debit'\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        AND category = ?\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        // Three placeholders in SQL order: start, end, then category. The binds below must follow
        // that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null startDate binds NULL; Datetime(NULL) is NULL and time >= NULL is never true, so
        // the list is empty.
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // Binding NULL makes category = NULL, which is never true, so a null category returns an
        // empty list, not every category.
        if (category == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, category);
        }
        // Both tables are observed: spend rows decide which items appear, and category rows decide
        // their attached entity.
        return db.getInvalidationTracker().createLiveData(new String[]{"category","spend"}, true, new Callable<List<SpendAndCategory>>() {
            @Override
            public List<SpendAndCategory> call() throws Exception {
                // One transaction covers the two cursor passes and the category lookup so they all
                // read the same data.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        // Collects the distinct category texts of the matching spends; duplicates
                        // fold into one key, so the lookup binds each text only once.
                        final ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<String, CategoryEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                                _collectionCategory.put(_tmpKey, null);
                            }
                        }
                        // Moves the cursor back before the first row so the mapping loop sees
                        // every row again.
                        _cursor.moveToPosition(-1);
                        // Replaces null placeholders with CategoryEntity objects for the texts
                        // that have a category row.
                        fetchCategories(_collectionCategory);
                        final List<SpendAndCategory> _result = new ArrayList<SpendAndCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // A Spend is null only if all fifteen spend columns on this row are
                            // NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategory;
                            // Looks up the entity by category text; with a category argument
                            // bound, every row here shares the same key.
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCategory);
                                _tmpCategory = _collectionCategory.get(_tmpKey_1);
                            } else {
                                _tmpCategory = null;
                            }
                            _result.add(new SpendAndCategory(_tmpSpend,_tmpCategory));
                        }
                        // Commits the read transaction only after the list is fully built.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Always ends the transaction, whether or not the mapping succeeded.
                    db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits debit spends in the inclusive date range whose category text is exactly 'Other',
     * newest first, each with its category entity. consider is not filtered.
     */
    @Override
    public LiveData<List<SpendAndCategory>> getSpendsForMonth(final String startDate, final String endDate) {
        // The category literal is part of the SQL, so only the two date placeholders are bound;
        // the range rules are the same as in getSpendsFiltered.
        final String _sql = "\n"
                + "            SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`\n"
                + "            FROM spend\n"
                + "            LEFT JOIN category ON category.display_name == spend.category\n"
                + "            WHERE type = 'debit'\n"
                + "            AND category = 'Other'\n"
                + "            AND time >= Datetime(?)\n"
                + "            AND time <= Datetime(?)\n"
                + "            ORDER BY time DESC\n"
                + "        ";
        // Two placeholders: index 1 is the start bound and index 2 the end bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // true: the callable opens a transaction of its own; changes to spend or category rerun
        // it.
        return db.getInvalidationTracker().createLiveData(new String[]{"category","spend"}, true, new Callable<List<SpendAndCategory>>() {
            @Override
            public List<SpendAndCategory> call() throws Exception {
                // Keeps the two passes and fetchCategories consistent with one another.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        // Since the SQL fixes the category, this map holds at most the one key
                        // 'Other' when any row matches.
                        final ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<String, CategoryEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                                _collectionCategory.put(_tmpKey, null);
                            }
                        }
                        // Rewinds so the second pass reads from the first row again.
                        _cursor.moveToPosition(-1);
                        // Runs one small lookup for the category keys collected above; with an
                        // empty result set the map is empty and no lookup query runs.
                        fetchCategories(_collectionCategory);
                        final List<SpendAndCategory> _result = new ArrayList<SpendAndCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // A Spend is built unless every one of its fifteen columns is NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategory;
                            // A NULL category gives a null entity; otherwise the entity comes from
                            // the filled map, or is null when no category row has that
                            // display_name.
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCategory);
                                _tmpCategory = _collectionCategory.get(_tmpKey_1);
                            } else {
                                _tmpCategory = null;
                            }
                            _result.add(new SpendAndCategory(_tmpSpend,_tmpCategory));
                        }
                        // Marks the read transaction successful after the last row is added.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path so the connection is released cleanly.
                    db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Gives the pooled query back only when the LiveData's callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Emits every debit spend in the inclusive time range, of any category and any consider value,
     * newest first, each paired with its category entity.
     */
    @Override
    public LiveData<List<SpendAndCategory>> getSpendsByDate(final String startDate, final String endDate) {
        // Datetime(?) normalises both bounds, so passing a bare day as startDate includes that
        // whole day from midnight, while passing it as endDate stops at midnight.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`\n"
                + "        FROM spend\n"
                + "        LEFT JOIN category ON category.display_name == spend.category\n"
                + "        WHERE type = 'debit'\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        // Two placeholders, start then end, each bound as text or NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // Both tables are observed and the callable runs its own transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"category","spend"}, true, new Callable<List<SpendAndCategory>>() {
            @Override
            public List<SpendAndCategory> call() throws Exception {
                // The transaction keeps the cursor passes and the category lookup on one view of
                // the data.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        // First pass: gathers each distinct non-NULL category text among the rows
                        // in range.
                        final ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<String, CategoryEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                                _collectionCategory.put(_tmpKey, null);
                            }
                        }
                        // Moving to position -1 lets the next while loop start again from the
                        // first row.
                        _cursor.moveToPosition(-1);
                        // Fills the category entities for every gathered key, in batches of at
                        // most 999 keys.
                        fetchCategories(_collectionCategory);
                        final List<SpendAndCategory> _result = new ArrayList<SpendAndCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // The Spend for this row is null only when all its fifteen columns are
                            // NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    // Reads the integer flag only after the NULL check, keeping
                                    // null distinct from false.
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategory;
                            // Resolves the category from the map; texts without a category row
                            // resolve to null.
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCategory);
                                _tmpCategory = _collectionCategory.get(_tmpKey_1);
                            } else {
                                _tmpCategory = null;
                            }
                            // Adds the pair in cursor order, which is newest time first.
                            _result.add(new SpendAndCategory(_tmpSpend,_tmpCategory));
                        }
                        // Commits only after the whole list is built.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction even when an exception escapes from mapping.
                    db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Frees the pooled query only once the LiveData's callable is unreachable.
                _statement.release();
            }
        });
    }

    /**
     * Emits debit spends in the inclusive range whose channel text equals 'upi', newest first,
     * each with its category entity.
     */
    @Override
    public LiveData<List<SpendAndCategory>> getSpendDetail(final String startDate, final String endDate) {
        // Identical to getSpendsByDate except for the extra channel condition, which keeps only
        // rows whose channel column equals that literal.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`\n"
                + "        FROM spend\n"
                + "        LEFT JOIN category ON category.display_name == spend.category\n"
                + "        WHERE type = 'debit'\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        AND channel = 'upi'\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        // Two placeholders, start then end; the channel literal is fixed in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // Reruns when the spend or category table changes; true means the callable manages a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"category","spend"}, true, new Callable<List<SpendAndCategory>>() {
            @Override
            public List<SpendAndCategory> call() throws Exception {
                // Holds one transaction across both passes so the spend rows and category lookup
                // agree.
                db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        // Collects the distinct non-NULL categories of the matching rows as lookup
                        // keys.
                        final ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<String, CategoryEntity>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey;
                                _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                                _collectionCategory.put(_tmpKey, null);
                            }
                        }
                        // Resets the cursor before the second pass; skipping it would leave the
                        // result empty.
                        _cursor.moveToPosition(-1);
                        // Fetches the matching category rows and stores them under their
                        // display_name keys.
                        fetchCategories(_collectionCategory);
                        final List<SpendAndCategory> _result = new ArrayList<SpendAndCategory>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // Only a row whose spend columns are all NULL yields a null Spend.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategory;
                            // A row with NULL category gets a null entity without a map lookup.
                            if (!_cursor.isNull(_cursorIndexOfCategory)) {
                                final String _tmpKey_1;
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfCategory);
                                _tmpCategory = _collectionCategory.get(_tmpKey_1);
                            } else {
                                _tmpCategory = null;
                            }
                            _result.add(new SpendAndCategory(_tmpSpend,_tmpCategory));
                        }
                        // Commits after both passes succeed.
                        db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Always closes the transaction.
                    db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The bound query is kept until finalize because each table change reruns it.
                _statement.release();
            }
        });
    }

    /**
     * Emits credit rows with consider = 1, newest first, as plain Spend objects with no category
     * data.
     */
    @Override
    public LiveData<List<Spend>> getSpendsLive() {
        // consider = 1 leaves out rows stored with 0 or NULL. There is no join, so the spend table
        // alone decides the result.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag` FROM spend WHERE type = 'credit' AND consider = 1 ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only spend is observed, so changes to category rows do not rerun this query.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<Spend>>() {
            @Override
            public List<Spend> call() throws Exception {
                // A single SELECT, so no transaction is opened.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final List<Spend> _result = new ArrayList<Spend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Spend _item;
                        // Unlike the joined queries, every row always becomes a new Spend; there
                        // is no all-NULL check here.
                        _item = new Spend();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsider)) {
                            _tmp = null;
                        } else {
                            // Reads the stored integer only when it is not NULL.
                            _tmp = _cursor.getInt(_cursorIndexOfConsider);
                        }
                        final Boolean _tmpConsider;
                        if (_tmp == null) {
                            _tmpConsider = null;
                        } else {
                            _tmpConsider = _tmp != 0;
                        }
                        _item.setConsider(_tmpConsider);
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            // A NULL amount stays null; getDouble is not called on it.
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        _item.setAmount(_tmpAmount);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                        _item.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _item.setTime(_cursor.getString(_cursorIndexOfTime));
                        _item.setMonth(_cursor.getString(_cursorIndexOfMonth));
                        final Long _tmpTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                            _tmpTimeInMillis = null;
                        } else {
                            _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                        }
                        _item.setTimeInMillis(_tmpTimeInMillis);
                        _item.setChannel(_cursor.getString(_cursorIndexOfChannel));
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsManual)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                        }
                        final Boolean _tmpIsManual;
                        if (_tmp_1 == null) {
                            _tmpIsManual = null;
                        } else {
                            _tmpIsManual = _tmp_1 != 0;
                        }
                        _item.setManual(_tmpIsManual);
                        _item.setItemType(_cursor.getString(_cursorIndexOfItemType));
                        _item.setTag(_cursor.getString(_cursorIndexOfTag));
                        _result.add(_item);
                    }
                    // An empty table, or one with no considered credit rows, gives an empty list,
                    // not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Emits debit rows with consider = 1, newest first, as plain Spend objects; getAllSpendsLive
     * below runs the same SQL.
     */
    @Override
    public LiveData<List<Spend>> getAllSpends() {
        // The filter is the reverse of getSpendsLive's: type 'debit' instead of 'credit', with the
        // same consider = 1 rule.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag` FROM spend WHERE type = 'debit' AND consider = 1 ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the spend table is observed, since no category data is read.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<Spend>>() {
            @Override
            public List<Spend> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final List<Spend> _result = new ArrayList<Spend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Spend _item;
                        // Each row maps to its own new Spend.
                        _item = new Spend();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfConsider);
                        }
                        final Boolean _tmpConsider;
                        if (_tmp == null) {
                            _tmpConsider = null;
                        } else {
                            _tmpConsider = _tmp != 0;
                        }
                        _item.setConsider(_tmpConsider);
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            // Reads the amount only when it is present, keeping NULL as null.
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        _item.setAmount(_tmpAmount);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                        _item.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _item.setTime(_cursor.getString(_cursorIndexOfTime));
                        _item.setMonth(_cursor.getString(_cursorIndexOfMonth));
                        final Long _tmpTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                            _tmpTimeInMillis = null;
                        } else {
                            _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                        }
                        _item.setTimeInMillis(_tmpTimeInMillis);
                        _item.setChannel(_cursor.getString(_cursorIndexOfChannel));
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsManual)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                        }
                        final Boolean _tmpIsManual;
                        if (_tmp_1 == null) {
                            _tmpIsManual = null;
                        } else {
                            _tmpIsManual = _tmp_1 != 0;
                        }
                        _item.setManual(_tmpIsManual);
                        _item.setItemType(_cursor.getString(_cursorIndexOfItemType));
                        _item.setTag(_cursor.getString(_cursorIndexOfTag));
                        _result.add(_item);
                    }
                    // Rows come back newest first because the list follows the cursor order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Frees the pooled query when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Same SQL and mapping as getAllSpends; each call returns its own LiveData with its own pooled
     * query.
     */
    @Override
    public LiveData<List<Spend>> getAllSpendsLive() {
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag` FROM spend WHERE type = 'debit' AND consider = 1 ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes the spend table only and runs without a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<Spend>>() {
            @Override
            public List<Spend> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final List<Spend> _result = new ArrayList<Spend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Spend _item;
                        _item = new Spend();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfConsider);
                        }
                        final Boolean _tmpConsider;
                        if (_tmp == null) {
                            _tmpConsider = null;
                        } else {
                            _tmpConsider = _tmp != 0;
                        }
                        _item.setConsider(_tmpConsider);
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        _item.setAmount(_tmpAmount);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                        _item.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _item.setTime(_cursor.getString(_cursorIndexOfTime));
                        _item.setMonth(_cursor.getString(_cursorIndexOfMonth));
                        final Long _tmpTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                            _tmpTimeInMillis = null;
                        } else {
                            _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                        }
                        _item.setTimeInMillis(_tmpTimeInMillis);
                        _item.setChannel(_cursor.getString(_cursorIndexOfChannel));
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsManual)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                        }
                        final Boolean _tmpIsManual;
                        if (_tmp_1 == null) {
                            _tmpIsManual = null;
                        } else {
                            // Any non-zero is_manual reads as true, zero as false, NULL as null.
                            _tmpIsManual = _tmp_1 != 0;
                        }
                        _item.setManual(_tmpIsManual);
                        _item.setItemType(_cursor.getString(_cursorIndexOfItemType));
                        _item.setTag(_cursor.getString(_cursorIndexOfTag));
                        _result.add(_item);
                    }
                    // The list holds one Spend per considered debit row, newest first.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to Room when the callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Emits one TotalSpend per distinct type value, holding the summed amount of consider = 1 rows
     * in the inclusive date range. A type with no rows in range is absent rather than zero.
     */
    @Override
    public LiveData<List<TotalSpend>> getSpendDetails(final String startDate, final String endDate) {
        // GROUP BY type gives one row per type. Debits of 40.0 and 60.5 with one credit of 100.0
        // give the pairs debit 100.5 and credit 100.0. There is no type filter, so every stored
        // type value can appear.
        final String _sql = "SELECT type, SUM(amount) AS amount\n"
                + "        FROM spend\n"
                + "        WHERE time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        AND consider = 1\n"
                + "        GROUP BY type\n"
                + "        ";
        // Two placeholders, start then end; a null bound gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // Only spend is observed, since category is not read.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<TotalSpend>>() {
            @Override
            public List<TotalSpend> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final List<TotalSpend> _result = new ArrayList<TotalSpend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TotalSpend _item;
                        final String _tmpType;
                        // A NULL type forms its own group and reads as a null type.
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final Double _tmpAmount;
                        // SUM is NULL when every amount in a group is NULL, and that NULL stays a
                        // null Double.
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        // The constructor takes the amount first and the type second.
                        _item = new TotalSpend(_tmpAmount,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the total of considered debit amounts for one account as a Long.
     */
    @Override
    public LiveData<Long> getSpendTotalLive(final String accountId) {
        // An aggregate with no GROUP BY returns exactly one row, so an account with no matching
        // spends gives a NULL sum, which is emitted as null, not 0.
        final String _sql = "SELECT SUM(amount)\n"
                + "        FROM spend\n"
                + "        WHERE type = 'debit'\n"
                + "        AND account_id = ?\n"
                + "        AND consider = 1\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null accountId binds NULL, and account_id = NULL never matches, so the result is null.
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    // moveToFirst succeeds for this one-row aggregate; the else branch only covers
                    // an empty cursor.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // getLong drops the fraction of a real sum: amounts 10.75 and 20.5
                            // total 31.25 and are emitted as 31.
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed, while the query is kept for later reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once the LiveData's callable is gone.
                _statement.release();
            }
        });
    }

    /**
     * Emits the summed amount of considered debits in one category within the inclusive date
     * range, as a Long.
     */
    @Override
    public LiveData<Long> getSpendSum(final String startDate, final String endDate, final String category) {
        // The placeholder order here is category, start, end; the binds below follow this SQL, not
        // the parameter order of the method.
        final String _sql = "SELECT SUM(amount)\n"
                + "        FROM spend\n"
                + "        WHERE type = 'debit'\n"
                + "        AND category = ?\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        AND consider = 1\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // A null category binds NULL and matches nothing, so the sum is NULL and null is emitted.
        if (category == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category);
        }
        // startDate goes to index 2 because the category placeholder comes first in the WHERE
        // clause.
        if (startDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, endDate);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // A category with no considered debits in range gives a NULL sum, kept as
                        // null.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // The sum is truncated to a whole number: 99.9 plus 0.05 gives 99.95,
                            // emitted as 99.
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the sum of considered debit amounts in all categories within the inclusive range; a
     * range with no such rows gives null.
     */
    @Override
    public LiveData<Long> getTotalSpent(final String startDate, final String endDate) {
        // No category condition, so every considered debit in range counts; the result is one
        // aggregate row.
        final String _sql = "SELECT SUM(amount)\n"
                + "        FROM spend\n"
                + "        WHERE type = 'debit'\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        AND consider = 1\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        // Two placeholders, start then end.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    // The aggregate always yields one row; its value alone decides between a
                    // number and null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // The real total is read with getLong, so its fraction is dropped:
                            // 250.6 becomes 250.
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Emits one CategoryTotal per category text among considered debits in the range, largest
     * total first, with color and icon_url from the category row whose display_name matches.
     */
    @Override
    public LiveData<List<CategoryTotal>> getSpendSummaries(final String startDate, final String endDate) {
        // The inner query sums amounts per category, and CAST(... AS INT) drops each total's
        // fraction, so 150.4 and 150.9 both become 150. The outer LEFT JOIN adds color and
        // icon_url; a category with no category row keeps NULL in both. Rows with a NULL category
        // form one group of their own.
        final String _sql = "SELECT total_spend.category, total_spend.total_amount, category.color, category.icon_url\n"
                + "            FROM\n"
                + "                (SELECT category, CAST (SUM(amount) AS INT) AS total_amount\n"
                + "                FROM spend\n"
                + "                WHERE type = 'debit'\n"
                + "                AND time >= Datetime(?)\n"
                + "                AND time <= Datetime(?)\n"
                + "                AND consider = 1\n"
                + "                GROUP BY category\n"
                + "                ORDER BY time DESC) as total_spend\n"
                + "            LEFT JOIN category ON total_spend.category == category.display_name\n"
                + "            ORDER BY total_spend.total_amount DESC\n"
                + "        ";
        // Two placeholders, both inside the subquery: start then end.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }
        // Observes both tables, because color and icon_url come from category.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend","category"}, false, new Callable<List<CategoryTotal>>() {
            @Override
            public List<CategoryTotal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                    final List<CategoryTotal> _result = new ArrayList<CategoryTotal>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryTotal _item;
                        _item = new CategoryTotal();
                        // The category text becomes the label, color becomes the code and icon_url
                        // becomes the description.
                        _item.setLabel(_cursor.getString(_cursorIndexOfCategory));
                        // getDouble reads the integer total, so 150 becomes 150.0; a NULL total
                        // would read as 0.0.
                        _item.setAmount(_cursor.getDouble(_cursorIndexOfTotalAmount));
                        _item.setCode(_cursor.getString(_cursorIndexOfColor));
                        _item.setDescription(_cursor.getString(_cursorIndexOfIconUrl));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits each distinct category text found among debit rows in the inclusive range, whatever
     * their consider value; the list may hold null when some rows have no category.
     */
    @Override
    public LiveData<List<String>> getSpendIds(final String startTime, final String endTime) {
        // DISTINCT removes repeated category texts; no ORDER BY is given, so the list order is
        // whatever SQLite returns.
        final String _sql = "SELECT DISTINCT(category)\n"
                + "        FROM spend\n"
                + "        WHERE type='debit'\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        ";
        // Two placeholders, bound in the same start then end order as the arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (startTime == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startTime);
        }
        if (endTime == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endTime);
        }
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is the only selected column; a NULL category is added as null.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits considered debit spends whose account_id equals the argument, newest first, as plain
     * Spend objects.
     */
    @Override
    public LiveData<List<Spend>> getSpendsForCategory(final String accountId) {
        // Filters by account_id only; category is neither joined nor filtered.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag` FROM spend \n"
                + "        WHERE type = 'debit' \n"
                + "        AND account_id = ? \n"
                + "        AND consider = 1 \n"
                + "        ORDER BY time DESC";
        // One placeholder for the account id; a null id matches no row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        // Observes only spend and runs a single query without a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend"}, false, new Callable<List<Spend>>() {
            @Override
            public List<Spend> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final List<Spend> _result = new ArrayList<Spend>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Spend _item;
                        // Every matching row becomes a Spend; there is no all-NULL check.
                        _item = new Spend();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfConsider);
                        }
                        final Boolean _tmpConsider;
                        if (_tmp == null) {
                            _tmpConsider = null;
                        } else {
                            _tmpConsider = _tmp != 0;
                        }
                        // consider is always true here after the filter, but it is still decoded
                        // from the column.
                        _item.setConsider(_tmpConsider);
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        _item.setAmount(_tmpAmount);
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                        _item.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _item.setTime(_cursor.getString(_cursorIndexOfTime));
                        _item.setMonth(_cursor.getString(_cursorIndexOfMonth));
                        final Long _tmpTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                            _tmpTimeInMillis = null;
                        } else {
                            _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                        }
                        _item.setTimeInMillis(_tmpTimeInMillis);
                        _item.setChannel(_cursor.getString(_cursorIndexOfChannel));
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsManual)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                        }
                        final Boolean _tmpIsManual;
                        if (_tmp_1 == null) {
                            _tmpIsManual = null;
                        } else {
                            _tmpIsManual = _tmp_1 != 0;
                        }
                        _item.setManual(_tmpIsManual);
                        _item.setItemType(_cursor.getString(_cursorIndexOfItemType));
                        _item.setTag(_cursor.getString(_cursorIndexOfTag));
                        _result.add(_item);
                    }
                    // An account with no considered debits gives an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Frees the pooled query when the callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Suspends and returns the largest debit_amount in spend_month as an Integer; null when the
     * table is empty or every debit_amount is NULL.
     */
    @Override
    public Object getSpendCount(final Continuation<? super Integer> continuation) {
        // MAX ignores NULLs and returns one row; with no non-NULL values it returns NULL.
        final String _sql = "SELECT MAX(debit_amount) FROM spend_month";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false: one SELECT needs no transaction; the continuation resumes with the value.
        return CoroutinesRoom.execute(db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // getInt truncates a real maximum, so 812.6 is returned as 812.
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // One-shot call, so the pooled query is released as soon as the cursor closes.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspends and returns SUM(debit_amount) / COUNT(debit_amount) over spend_month, which is the
     * mean of the non-NULL values.
     */
    @Override
    public Object countSpends(final Continuation<? super Integer> continuation) {
        // SUM and COUNT both skip NULLs. With integer values 100, 150 and 200 SQLite divides as
        // integers: 450 / 3 = 150, and 100 with 151 gives 251 / 2 = 125. With no non-NULL values
        // SUM is NULL, so the quotient is NULL and the method returns null.
        final String _sql = "SELECT SUM(debit_amount) / COUNT(debit_amount) FROM spend_month";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            // When any value is real the division is real, and getInt then drops
                            // the fraction: 250.0 / 3 returns 83.
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single read, since the coroutine never reruns it.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspends and returns the spend_week rows whose week value is in the given list.
     */
    @Override
    public Object getCategoriesByIds(final List<String> weeks,
            final Continuation<? super List<SpendWeek>> continuation) {
        // The IN list is built per call with one placeholder per week, so the SQL text changes
        // with the list size and cannot be a shared statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM spend_week WHERE week IN (");
        // A null list throws at size(). An empty list produces IN (), which SQLite accepts and
        // which matches nothing, giving an empty result.
        final int _inputSize = weeks.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Arguments are 1-based: the first week binds at index 1 and the third at 3. A null
        // element binds NULL, which IN never matches.
        int _argIndex = 1;
        for (String _item : weeks) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // false: one read needs no transaction.
        return CoroutinesRoom.execute(db, false, new Callable<List<SpendWeek>>() {
            @Override
            public List<SpendWeek> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // SELECT * returns every spend_week column, but only week and amount are read.
                    final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    // Rows come in database order, not the order of weeks, and a week with no row
                    // is absent.
                    final List<SpendWeek> _result = new ArrayList<SpendWeek>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SpendWeek _item_1;
                        final String _tmpWeek;
                        _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
                        final double _tmpAmount;
                        // amount is a primitive double here, so a NULL amount becomes 0.0 instead
                        // of null.
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        _item_1 = new SpendWeek(_tmpWeek,_tmpAmount);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single read.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same join and mapping as getCategories, limited to rows whose account_id equals accountId; a
     * null accountId returns no rows.
     */
    @Override
    public LiveData<List<CategoryState>> getCategoriesFor(final String accountId) {
        // The category columns come from the join, so one pass over the cursor builds both the
        // spend and its category.
        final String _sql = "\n"
                + "            SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`, `category`.`name` AS `name`, `category`.`display_name` AS `display_name`, `category`.`color` AS `color`, `category`.`icon_url` AS `icon_url`\n"
                + "            FROM spend\n"
                + "            LEFT JOIN category ON category.display_name == spend.category\n"
                + "            WHERE account_id = ?\n"
                + "            ORDER BY time DESC\n"
                + "        ";
        // One placeholder, the account id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (accountId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountId);
        }
        // Observes both tables without a transaction; one SELECT reads both at once.
        return db.getInvalidationTracker().createLiveData(new String[]{"spend","category"}, false, new Callable<List<CategoryState>>() {
            @Override
            public List<CategoryState> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                    final List<CategoryState> _result = new ArrayList<CategoryState>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                        // A null Spend results only when all fifteen spend columns are NULL.
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                            _tmpSpend = null;
                        } else {
                            _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                            _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                            _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfConsider)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfConsider);
                            }
                            final Boolean _tmpConsider;
                            if (_tmp == null) {
                                _tmpConsider = null;
                            } else {
                                _tmpConsider = _tmp != 0;
                            }
                            _tmpSpend.setConsider(_tmpConsider);
                            final Double _tmpAmount;
                            if (_cursor.isNull(_cursorIndexOfAmount)) {
                                _tmpAmount = null;
                            } else {
                                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                            }
                            _tmpSpend.setAmount(_tmpAmount);
                            _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                            _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                            _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                            _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                            _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                            _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                            final Long _tmpTimeInMillis;
                            if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                _tmpTimeInMillis = null;
                            } else {
                                _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                            }
                            _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                            _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                            }
                            final Boolean _tmpIsManual;
                            if (_tmp_1 == null) {
                                _tmpIsManual = null;
                            } else {
                                _tmpIsManual = _tmp_1 != 0;
                            }
                            _tmpSpend.setManual(_tmpIsManual);
                            _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                            _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                        }
                        final CategoryEntity _tmpCategoryEntity;
                        // The entity is null only when the LEFT JOIN found no category row and all
                        // four columns are NULL.
                        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIconUrl))) {
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpDisplay_name;
                            _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
                            final String _tmpColor;
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            final String _tmpIcon_url;
                            _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
                            _tmpCategoryEntity = new CategoryEntity(_tmpName,_tmpDisplay_name,_tmpColor,_tmpIcon_url);
                        } else {
                            _tmpCategoryEntity = null;
                        }
                        final CategoryState _item;
                        _item = new CategoryState();
                        // Pairs this row's spend and category in one CategoryState.
                        _item.setSpend(_tmpSpend);
                        _item.setCategory(_tmpCategoryEntity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor; the query stays bound for the next rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Suspends and returns the id of one spend row, or null when the table is empty.
     */
    @Override
    public Object getLatestSpendId(final Continuation<? super String> continuation) {
        // With no ORDER BY, the row LIMIT 1 returns is whichever one SQLite's scan produces first.
        final String _sql = "SELECT id FROM spend LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(db, false, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmp;
                        // getString returns null when that row's id is NULL, so null can also come
                        // from a non-empty table.
                        _tmp = _cursor.getString(0);
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single read.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspends and returns the spend with the given id, or null when none matches.
     */
    @Override
    public Object getSpendById(final String id, final Continuation<? super Spend> continuation) {
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag` FROM spend WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and id = NULL never matches, so the result is null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return CoroutinesRoom.execute(db, false, new Callable<Spend>() {
            @Override
            public Spend call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                    final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                    final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    final Spend _result;
                    // Only the first row is mapped; if several rows share the id, the rest are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new Spend();
                        _result.setId(_cursor.getString(_cursorIndexOfId));
                        _result.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfConsider)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfConsider);
                        }
                        final Boolean _tmpConsider;
                        if (_tmp == null) {
                            _tmpConsider = null;
                        } else {
                            // Non-zero consider reads as true, zero as false, NULL as null.
                            _tmpConsider = _tmp != 0;
                        }
                        _result.setConsider(_tmpConsider);
                        final Double _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                        }
                        _result.setAmount(_tmpAmount);
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        _result.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                        _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                        _result.setTime(_cursor.getString(_cursorIndexOfTime));
                        _result.setMonth(_cursor.getString(_cursorIndexOfMonth));
                        final Long _tmpTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                            _tmpTimeInMillis = null;
                        } else {
                            _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                        }
                        _result.setTimeInMillis(_tmpTimeInMillis);
                        _result.setChannel(_cursor.getString(_cursorIndexOfChannel));
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsManual)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                        }
                        final Boolean _tmpIsManual;
                        if (_tmp_1 == null) {
                            _tmpIsManual = null;
                        } else {
                            _tmpIsManual = _tmp_1 != 0;
                        }
                        _result.setManual(_tmpIsManual);
                        _result.setItemType(_cursor.getString(_cursorIndexOfItemType));
                        _result.setTag(_cursor.getString(_cursorIndexOfTag));
                    } else {
                        // No matching row gives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released after the one read.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a factory whose data sources page through debit spends of one category in the
     * inclusive range, newest first, each as a CategoryState with its joined category. consider is
     * not filtered.
     */
    @Override
    public DataSource.Factory<Integer, CategoryState> getSpendsPaged(final String startDate, final String endDate,
            final String category) {
        // The category columns are selected in the join, so each page maps in one pass without
        // fetchCategories.
        final String _sql = "SELECT `spend`.`id` AS `id`, `spend`.`account_id` AS `account_id`, `spend`.`consider` AS `consider`, `spend`.`amount` AS `amount`, `spend`.`type` AS `type`, `spend`.`merchant` AS `merchant`, `spend`.`account_number` AS `account_number`, `spend`.`category` AS `category`, `spend`.`time` AS `time`, `spend`.`month` AS `month`, `spend`.`time_in_millis` AS `time_in_millis`, `spend`.`channel` AS `channel`, `spend`.`is_manual` AS `is_manual`, `spend`.`itemType` AS `itemType`, `spend`.`tag` AS `tag`, `category`.`name` AS `name`, `category`.`display_name` AS `display_name`, `category`.`color` AS `color`, `category`.`icon_url` AS `icon_url`\n"
                + "        FROM spend\n"
                + "        LEFT JOIN category ON category.display_name == spend.category\n"
                + "        WHERE type = 'debit'\n"
                + "        AND category = ?\n"
                + "        AND time >= Datetime(?)\n"
                + "        AND time <= Datetime(?)\n"
                + "        ORDER BY time DESC\n"
                + "        ";
        // Placeholder order is category, start, end, and the three binds follow it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (category == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category);
        }
        if (startDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, startDate);
        }
        if (endDate == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, endDate);
        }
        // Each create() call makes a new LimitOffsetDataSource over the same bound query, so a
        // replacement source after invalidation keeps the same arguments.
        return new DataSource.Factory<Integer, CategoryState>() {
            @Override
            public LimitOffsetDataSource<CategoryState> create() {
                // LimitOffsetDataSource wraps the query with LIMIT and OFFSET for each page and
                // counts rows for the total. false means pages are not read in a transaction, and
                // spend and category are the tables whose changes invalidate the source.
                return new LimitOffsetDataSource<CategoryState>(db, _statement, false, "spend", "category") {
                    @Override
                    protected List<CategoryState> convertRows(final Cursor _cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
                        final int _cursorIndexOfConsider = CursorUtil.getColumnIndexOrThrow(_cursor, "consider");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant");
                        final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                        final int _cursorIndexOfTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_in_millis");
                        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                        final int _cursorIndexOfIsManual = CursorUtil.getColumnIndexOrThrow(_cursor, "is_manual");
                        final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final List<CategoryState> _result = new ArrayList<CategoryState>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final in.pelravex.personalfinancemanager.core.data.spends.Spend _tmpSpend;
                            // A null Spend results only if all fifteen spend columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfConsider) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMerchant) && _cursor.isNull(_cursorIndexOfAccountNumber) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfTimeInMillis) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfIsManual) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfTag)) {
                                _tmpSpend = null;
                            } else {
                                _tmpSpend = new in.pelravex.personalfinancemanager.core.data.spends.Spend();
                                _tmpSpend.setId(_cursor.getString(_cursorIndexOfId));
                                _tmpSpend.setAccountId(_cursor.getString(_cursorIndexOfAccountId));
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfConsider)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfConsider);
                                }
                                final Boolean _tmpConsider;
                                if (_tmp == null) {
                                    _tmpConsider = null;
                                } else {
                                    _tmpConsider = _tmp != 0;
                                }
                                _tmpSpend.setConsider(_tmpConsider);
                                final Double _tmpAmount;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmount = null;
                                } else {
                                    _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                                }
                                _tmpSpend.setAmount(_tmpAmount);
                                _tmpSpend.setType(_cursor.getString(_cursorIndexOfType));
                                _tmpSpend.setMerchant(_cursor.getString(_cursorIndexOfMerchant));
                                _tmpSpend.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                                _tmpSpend.setCategory(_cursor.getString(_cursorIndexOfCategory));
                                _tmpSpend.setTime(_cursor.getString(_cursorIndexOfTime));
                                _tmpSpend.setMonth(_cursor.getString(_cursorIndexOfMonth));
                                final Long _tmpTimeInMillis;
                                if (_cursor.isNull(_cursorIndexOfTimeInMillis)) {
                                    _tmpTimeInMillis = null;
                                } else {
                                    _tmpTimeInMillis = _cursor.getLong(_cursorIndexOfTimeInMillis);
                                }
                                _tmpSpend.setTimeInMillis(_tmpTimeInMillis);
                                _tmpSpend.setChannel(_cursor.getString(_cursorIndexOfChannel));
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfIsManual)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsManual);
                                }
                                final Boolean _tmpIsManual;
                                if (_tmp_1 == null) {
                                    _tmpIsManual = null;
                                } else {
                                    _tmpIsManual = _tmp_1 != 0;
                                }
                                _tmpSpend.setManual(_tmpIsManual);
                                _tmpSpend.setItemType(_cursor.getString(_cursorIndexOfItemType));
                                _tmpSpend.setTag(_cursor.getString(_cursorIndexOfTag));
                            }
                            final CategoryEntity _tmpCategoryEntity;
                            // The entity is built when any of the four joined columns is non-NULL;
                            // no match leaves it null.
                            if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIconUrl))) {
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                final String _tmpDisplay_name;
                                _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
                                final String _tmpColor;
                                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                                final String _tmpIcon_url;
                                _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
                                _tmpCategoryEntity = new CategoryEntity(_tmpName,_tmpDisplay_name,_tmpColor,_tmpIcon_url);
                            } else {
                                _tmpCategoryEntity = null;
                            }
                            final CategoryState _item;
                            _item = new CategoryState();
                            _item.setSpend(_tmpSpend);
                            _item.setCategory(_tmpCategoryEntity);
                            _result.add(_item);
                        }
                        // The list holds one CategoryState per row of this page, in newest-first
                        // order.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Sets consider on the row with the given id; a null id binds NULL and matches no row.
     */
    @Override
    public void updateSpendStatus(final String id, final boolean consider) {
        // Throws if called inside a suspending transaction, since this write blocks its thread.
        db.assertNotSuspendingTransaction();
        // Takes the shared prepared statement; a caller arriving while it is in use gets a
        // separate statement, so bindings do not mix.
        final SupportSQLiteStatement _stmt = updateConsiderStatement.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, matching the consider = 1 filters in the read queries.
        _stmt.bindLong(_argIndex, consider ? 1 : 0);
        _argIndex = 2;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The UPDATE runs in its own transaction; when it ends, Room's invalidation tracker
        // refreshes, and LiveData observing spend rerun.
        db.beginTransaction();
        try {
            // An id with no row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Returning the statement in finally keeps it reusable after a failed update.
            updateConsiderStatement.release(_stmt);
        }
    }

    /**
     * Sets the category column to the given value on every row whose id is in ids; rows are
     * updated, not removed.
     */
    @Override
    public void deleteSpends(final List<String> ids, final String category) {
        // Throws if called inside a suspending transaction, since this write blocks its thread.
        db.assertNotSuspendingTransaction();
        // The statement is compiled per call, because the number of id placeholders depends on
        // ids.size().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE spend SET category = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        // An empty list yields IN (), which matches no row, so nothing changes. A null list throws
        // here.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        // Index 1 is the new category, and ids start at index 2, so three ids bind to 2, 3 and 4.
        int _argIndex = 1;
        // A null category sets the column to NULL on the listed rows, and the joined queries then
        // give those rows a null category.
        if (category == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category);
        }
        _argIndex = 2;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // One transaction, so either every listed row gets the new category or none does.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs a query built by the caller and returns column 0 of its first row as a long; no rows
     * give 0.
     */
    @Override
    public long insertSpendQuery(final SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // Runs directly through DBUtil.query with no transaction; the query must produce rows to
        // be read.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // getLong on a NULL returns 0, so a NULL first value cannot be told apart from an
                // empty result.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same mechanism as insertSpendQuery: the caller's query runs once and the first column of the
     * first row is returned as a long.
     */
    @Override
    public long countSpendsRaw(final SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final long _result;
            // An empty result set gives 0; a real first value is truncated, so 7.9 returns 7.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Suspends and returns each distinct merchant text in the spend table; the list may hold null
     * when some rows have no merchant.
     */
    @Override
    public Object getSpendIdList(final Continuation<? super List<String>> continuation) {
        // No WHERE clause, so every type and consider value counts; no ORDER BY, so the order is
        // whatever SQLite returns.
        final String _sql = "SELECT DISTINCT merchant FROM spend";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single read.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Fills the map's values with the categories whose display_name matches a key, in batches of 999.
    private void fetchCategories(final ArrayMap<String, CategoryEntity> _map) {
        // The key set is a view of the map, so the loops below see the keys the caller collected.
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set returns at once, so no IN () query runs when none of the spends had a
        // category.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // More than 999 keys are split, because each key becomes a bound parameter and 999 is a
        // common SQLite limit on parameters per statement. For 2100 keys the loop issues batches
        // of 999, 999 and 102.
        if (_map.size() > 999) {
            ArrayMap<String, CategoryEntity> _tmpInnerMap;
            _tmpInnerMap = new ArrayMap<String, CategoryEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Copies only the key; the sub-map starts with null values like the caller's map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    // Each full batch recurses into the path below for at most 999 keys, which
                    // fills the sub-map's values.
                    fetchCategories(_tmpInnerMap);
                    // putAll copies the filled values back onto the same keys of the outer map,
                    // replacing their null placeholders.
                    _map.putAll((java.util.Map<String, CategoryEntity>) _tmpInnerMap);
                    // A fresh sub-map per batch keeps earlier keys out of the next IN list.
                    _tmpInnerMap = new ArrayMap<String, CategoryEntity>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial batch; with exactly 1998 keys it is skipped, because both
            // batches were full.
            if (_tmpIndex > 0) {
                fetchCategories(_tmpInnerMap);
                _map.putAll((java.util.Map<String, CategoryEntity>) _tmpInnerMap);
            }
            // All batches are done, so the single query below must not run for the full map.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the four category columns whose display_name is one of the keys, which are the
        // category texts collected from spend rows.
        _stringBuilder.append("SELECT `name`,`display_name`,`color`,`icon_url` FROM `category` WHERE `display_name` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // One argument per key, so the count always equals the number of placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys bind in key-set order from index 1. Callers only add non-NULL categories, so the
        // null branch does not fire for them; a null key would bind NULL and match nothing.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing; without a display_name column no row
            // can be matched to a key, so the method returns with every value still null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "display_name");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each optional column falls back to null in the entity if the cursor lacks it.
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "display_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndex(_cursor, "icon_url");
            CategoryEntity _tmpValue;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // A NULL display_name cannot match a key, so such rows are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Only requested keys are filled; a row whose display_name is not in the map
                    // is ignored.
                    if (_map.containsKey(_tmpKey)) {
                        final String _tmpName;
                        if (_cursorIndexOfName == -1) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDisplay_name;
                        if (_cursorIndexOfDisplayName == -1) {
                            _tmpDisplay_name = null;
                        } else {
                            _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpColor;
                        if (_cursorIndexOfColor == -1) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        final String _tmpIcon_url;
                        if (_cursorIndexOfIconUrl == -1) {
                            _tmpIcon_url = null;
                        } else {
                            _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        _tmpValue = new CategoryEntity(_tmpName,_tmpDisplay_name,_tmpColor,_tmpIcon_url);
                        // put replaces the null placeholder; if two category rows share a
                        // display_name, the later row overwrites the earlier one.
                        _map.put(_tmpKey, _tmpValue);
                    }
                }
            }
        } finally {
            // Closes the cursor on the early return as well.
            _cursor.close();
        }
    }
}
