/*
 * Implements the abstract database: it builds the SQLite open helper that creates, validates and
 * drops ten tables, registers those tables with an invalidation tracker, empties them on demand,
 * and lazily builds one object per DAO type. On open, RoomOpenHelper calls the anonymous delegate:
 * createAllTables for a new file, dropAllTables then createAllTables on a destructive migration,
 * onValidateSchema to check the schema, and onOpen on each open. Each DAO is built with this
 * instance, so all DAOs share its open helper, transactions and invalidation tracker. Table names
 * and column definitions recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables and must stay in step.
 */
package in.pelravex.lending.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.pelravex.lending.core.database.daos.ApprovedDao;
import in.pelravex.lending.core.database.daos.ApprovedDaoImpl;
import in.pelravex.lending.core.database.daos.BankDao;
import in.pelravex.lending.core.database.daos.BankDaoImpl;
import in.pelravex.lending.core.database.daos.DocumentDao;
import in.pelravex.lending.core.database.daos.DocumentDaoImpl;
import in.pelravex.lending.core.database.daos.DynamicKycDao;
import in.pelravex.lending.core.database.daos.DynamicKycDaoImpl;
import in.pelravex.lending.core.database.daos.EmiDetailsDao;
import in.pelravex.lending.core.database.daos.EmiDetailsDaoImpl;
import in.pelravex.lending.core.database.daos.LoanDao;
import in.pelravex.lending.core.database.daos.LoanDaoImpl;
import in.pelravex.lending.core.database.daos.PreLoanFormJsonDao;
import in.pelravex.lending.core.database.daos.PreLoanFormJsonDaoImpl;
import in.pelravex.lending.core.database.daos.RepayDao;
import in.pelravex.lending.core.database.daos.RepayDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Besides the cached DAO references it keeps no state of its own; mDatabase, mCallbacks and
 * transaction handling come from RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class AppDb_Impl extends AppDb {
  /**
   * Each of the eight volatile DAO fields stays null until its getter first runs, is then set once
   * and is never cleared. volatile lets the getter's unlocked first read see a fully built object
   * that another thread published inside the synchronized block.
   */
  private volatile DocumentDao _documentDao;

  private volatile BankDao _bankDao;

  private volatile LoanDao _loanDao;

  private volatile ApprovedDao _approvedDao;

  private volatile RepayDao _repayDao;

  private volatile EmiDetailsDao _emiDetailsDao;

  private volatile PreLoanFormJsonDao _preLoanFormJsonDao;

  private volatile DynamicKycDao _dynamicKycDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 32, which RoomOpenHelper compares with the version
    // stored in the file to choose between creating, migrating or a destructive reset. The two
    // strings passed after the delegate are the expected identity hash and a legacy form of it.
    // Both are checked against the hash stored in room_master_table, so a file written for a
    // different schema is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already present. Every
        // table has a single TEXT primary key, so writing a row with an existing ID conflicts with
        // that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_data` (`documentID` TEXT NOT NULL, `documentName` TEXT NOT NULL, `isMandatory` INTEGER NOT NULL, `bothSides` INTEGER NOT NULL, PRIMARY KEY(`documentID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_bank_details` (`userBankDetailsID` TEXT NOT NULL, `bankID` TEXT NOT NULL, `accountHolderName` TEXT, `bankName` TEXT NOT NULL, `status` INTEGER NOT NULL, `accountNumber` TEXT NOT NULL, `ifscCode` TEXT NOT NULL, PRIMARY KEY(`userBankDetailsID`))");
        // This is the schema's only secondary index. onValidateSchema expects exactly this name,
        // non-unique and on bankID, so changing it here alone makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_bank_details_bankID` ON `user_bank_details` (`bankID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bank_data` (`bankID` TEXT NOT NULL, `bankIcon` TEXT NOT NULL, `bankName` TEXT NOT NULL, PRIMARY KEY(`bankID`))");
        // loanApplicationID is also the key column of pre_loan_form_json, but no foreign key links
        // the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan` (`loanApplicationID` TEXT NOT NULL, `kycStatus` INTEGER NOT NULL, `loanApplicationNum` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`loanApplicationID`))");
        // Every column except lenderName is NOT NULL, so each approved_loan row must carry
        // non-null amounts, tenure, fees, gst and emi_details.
        db.execSQL("CREATE TABLE IF NOT EXISTS `approved_loan` (`id` TEXT NOT NULL, `amount` REAL NOT NULL, `interest` REAL NOT NULL, `tenure` INTEGER NOT NULL, `processing_fee` REAL NOT NULL, `advance_emi_amount` REAL NOT NULL, `gst` REAL NOT NULL, `lenderName` TEXT, `emi_details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_kyc_media` (`docID` TEXT NOT NULL, `loanKycDetailsID` TEXT NOT NULL, `kycType` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`docID`))");
        // Apart from the key, every repay_details column is nullable, which matches the notNull
        // false flags that onValidateSchema checks for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `repay_details` (`loanPaymentID` TEXT NOT NULL, `amount` REAL, `dueDate` TEXT, `status` INTEGER, `lateCharge` REAL, `amountReceived` REAL, `installmentNum` INTEGER, PRIMARY KEY(`loanPaymentID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emi_details` (`id` TEXT NOT NULL, `amount` REAL NOT NULL, `upcoming` TEXT, `emiList` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pre_loan_form_json` (`loanApplicationID` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`loanApplicationID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_kyc_media` (`documentID` TEXT NOT NULL, `frontMediaID` TEXT, `backMediaID` TEXT, `documentType` TEXT, PRIMARY KEY(`documentID`))");
        // The schema identity is stored here so that RoomOpenHelper can read it back and compare
        // it on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the same id instead of failing. This matters
        // because dropAllTables leaves room_master_table in place, and createAllTables runs again
        // after a destructive reset.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cda81376331be2151148f32eeadd306')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same ten tables that createAllTables builds and leaves room_master_table
        // alone. After a destructive migration the tables are recreated empty, so all local rows
        // are lost.
        db.execSQL("DROP TABLE IF EXISTS `document_data`");
        db.execSQL("DROP TABLE IF EXISTS `user_bank_details`");
        db.execSQL("DROP TABLE IF EXISTS `bank_data`");
        db.execSQL("DROP TABLE IF EXISTS `loan`");
        db.execSQL("DROP TABLE IF EXISTS `approved_loan`");
        db.execSQL("DROP TABLE IF EXISTS `loan_kyc_media`");
        db.execSQL("DROP TABLE IF EXISTS `repay_details`");
        db.execSQL("DROP TABLE IF EXISTS `emi_details`");
        db.execSQL("DROP TABLE IF EXISTS `pre_loan_form_json`");
        db.execSQL("DROP TABLE IF EXISTS `dynamic_kyc_media`");
        // mCallbacks is null when no callbacks were added to the builder. Otherwise each callback
        // is told of the destructive migration in registration order, after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables for a new database, so registered callbacks see the empty
        // tables already in place and can seed rows into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open handle is stored in RoomDatabase before the tracker is set up and before user
        // callbacks run, so callbacks that go through this database find it assigned.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection so that writes to the tracked tables
        // can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before a migration runs. No FTS tables are
        // declared in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one by one in creation order and stops at the first whose definition in
      // the file differs from the expected one. The message names the table and its entity class
      // and prints both definitions. RoomOpenHelper treats a false result as a failed migration,
      // so every column type, nullability flag, key position and index listed here must agree with
      // createAllTables and with whatever migrations produced the file.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map is sized to the column count. TableInfo equality compares these column maps by
        // key, so each key must be the exact column name.
        final HashMap<String, TableInfo.Column> _columnsDocumentData = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 1 marks documentID as the first and only key column, 0 marks a column
        // outside the key, and null expects no DEFAULT clause. For example, isMandatory is INTEGER
        // with notNull true, which matches INTEGER NOT NULL in the CREATE statement.
        _columnsDocumentData.put("documentID", new TableInfo.Column("documentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentData.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentData.put("isMandatory", new TableInfo.Column("isMandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentData.put("bothSides", new TableInfo.Column("bothSides", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentData = new TableInfo("document_data", _columnsDocumentData, _foreignKeysDocumentData, _indicesDocumentData);
        // TableInfo.read inspects the table as it actually exists in the file. For a missing table
        // the result has no columns, so it cannot equal the expected definition.
        final TableInfo _existingDocumentData = TableInfo.read(db, "document_data");
        if (!_infoDocumentData.equals(_existingDocumentData)) {
          return new RoomOpenHelper.ValidationResult(false, "document_data(in.pelravex.lending.core.database.entities.DocumentData).\n"
                  + " Expected:\n" + _infoDocumentData + "\n"
                  + " Found:\n" + _existingDocumentData);
        }
        // user_bank_details is the only table that expects an index. The other tables expect an
        // empty index set, so an extra index in the file would also fail the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserBankDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsUserBankDetails.put("userBankDetailsID", new TableInfo.Column("userBankDetailsID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankDetails.put("bankID", new TableInfo.Column("bankID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // accountHolderName is the only nullable column in user_bank_details, mirroring the CREATE
        // statement where it lacks NOT NULL.
        _columnsUserBankDetails.put("accountHolderName", new TableInfo.Column("accountHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankDetails.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankDetails.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankDetails.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBankDetails.put("ifscCode", new TableInfo.Column("ifscCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBankDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBankDetails = new HashSet<TableInfo.Index>(1);
        // The expected index is given by its name, unique set to false, and its column list. All
        // three must match the CREATE INDEX statement, including non-uniqueness.
        _indicesUserBankDetails.add(new TableInfo.Index("index_user_bank_details_bankID", false, Arrays.asList("bankID")));
        final TableInfo _infoUserBankDetails = new TableInfo("user_bank_details", _columnsUserBankDetails, _foreignKeysUserBankDetails, _indicesUserBankDetails);
        final TableInfo _existingUserBankDetails = TableInfo.read(db, "user_bank_details");
        if (!_infoUserBankDetails.equals(_existingUserBankDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "user_bank_details(in.pelravex.lending.core.database.entities.UserBankDetails).\n"
                  + " Expected:\n" + _infoUserBankDetails + "\n"
                  + " Found:\n" + _existingUserBankDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsBankData = new HashMap<String, TableInfo.Column>(3);
        _columnsBankData.put("bankID", new TableInfo.Column("bankID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankData.put("bankIcon", new TableInfo.Column("bankIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankData.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankData = new TableInfo("bank_data", _columnsBankData, _foreignKeysBankData, _indicesBankData);
        final TableInfo _existingBankData = TableInfo.read(db, "bank_data");
        if (!_infoBankData.equals(_existingBankData)) {
          return new RoomOpenHelper.ValidationResult(false, "bank_data(in.pelravex.lending.core.database.entities.BankData).\n"
                  + " Expected:\n" + _infoBankData + "\n"
                  + " Found:\n" + _existingBankData);
        }
        final HashMap<String, TableInfo.Column> _columnsLoan = new HashMap<String, TableInfo.Column>(4);
        _columnsLoan.put("loanApplicationID", new TableInfo.Column("loanApplicationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put("kycStatus", new TableInfo.Column("kycStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put("loanApplicationNum", new TableInfo.Column("loanApplicationNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoan.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoan = new TableInfo("loan", _columnsLoan, _foreignKeysLoan, _indicesLoan);
        final TableInfo _existingLoan = TableInfo.read(db, "loan");
        if (!_infoLoan.equals(_existingLoan)) {
          return new RoomOpenHelper.ValidationResult(false, "loan(in.pelravex.lending.core.database.entities.loan.Loan).\n"
                  + " Expected:\n" + _infoLoan + "\n"
                  + " Found:\n" + _existingLoan);
        }
        // Declared types are compared by SQLite affinity. A migration that stored tenure as REAL
        // instead of INTEGER, for example, would fail here even though the values might read back
        // the same.
        final HashMap<String, TableInfo.Column> _columnsApprovedLoan = new HashMap<String, TableInfo.Column>(9);
        _columnsApprovedLoan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("interest", new TableInfo.Column("interest", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("tenure", new TableInfo.Column("tenure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("processing_fee", new TableInfo.Column("processing_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("advance_emi_amount", new TableInfo.Column("advance_emi_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("gst", new TableInfo.Column("gst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("lenderName", new TableInfo.Column("lenderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApprovedLoan.put("emi_details", new TableInfo.Column("emi_details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApprovedLoan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApprovedLoan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApprovedLoan = new TableInfo("approved_loan", _columnsApprovedLoan, _foreignKeysApprovedLoan, _indicesApprovedLoan);
        final TableInfo _existingApprovedLoan = TableInfo.read(db, "approved_loan");
        if (!_infoApprovedLoan.equals(_existingApprovedLoan)) {
          return new RoomOpenHelper.ValidationResult(false, "approved_loan(in.pelravex.lending.core.database.entities.ApprovedLoan).\n"
                  + " Expected:\n" + _infoApprovedLoan + "\n"
                  + " Found:\n" + _existingApprovedLoan);
        }
        // loan_kyc_media is keyed on docID alone. loanKycDetailsID is a plain non-null column with
        // no index, so lookups by it scan the table.
        final HashMap<String, TableInfo.Column> _columnsLoanKycMedia = new HashMap<String, TableInfo.Column>(4);
        _columnsLoanKycMedia.put("docID", new TableInfo.Column("docID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanKycMedia.put("loanKycDetailsID", new TableInfo.Column("loanKycDetailsID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanKycMedia.put("kycType", new TableInfo.Column("kycType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanKycMedia.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoanKycMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoanKycMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoanKycMedia = new TableInfo("loan_kyc_media", _columnsLoanKycMedia, _foreignKeysLoanKycMedia, _indicesLoanKycMedia);
        final TableInfo _existingLoanKycMedia = TableInfo.read(db, "loan_kyc_media");
        if (!_infoLoanKycMedia.equals(_existingLoanKycMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "loan_kyc_media(in.pelravex.lending.core.database.entities.LoanKycMedia).\n"
                  + " Expected:\n" + _infoLoanKycMedia + "\n"
                  + " Found:\n" + _existingLoanKycMedia);
        }
        // Every column except loanPaymentID is expected with notNull false. A migration that added
        // NOT NULL to any of them would fail this check.
        final HashMap<String, TableInfo.Column> _columnsRepayDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsRepayDetails.put("loanPaymentID", new TableInfo.Column("loanPaymentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("lateCharge", new TableInfo.Column("lateCharge", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("amountReceived", new TableInfo.Column("amountReceived", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepayDetails.put("installmentNum", new TableInfo.Column("installmentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRepayDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRepayDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRepayDetails = new TableInfo("repay_details", _columnsRepayDetails, _foreignKeysRepayDetails, _indicesRepayDetails);
        final TableInfo _existingRepayDetails = TableInfo.read(db, "repay_details");
        if (!_infoRepayDetails.equals(_existingRepayDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "repay_details(in.pelravex.lending.core.database.entities.RepayDetails).\n"
                  + " Expected:\n" + _infoRepayDetails + "\n"
                  + " Found:\n" + _existingRepayDetails);
        }
        // In emi_details, upcoming may be null while emiList may not, mirroring the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsEmiDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsEmiDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmiDetails.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmiDetails.put("upcoming", new TableInfo.Column("upcoming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmiDetails.put("emiList", new TableInfo.Column("emiList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmiDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmiDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmiDetails = new TableInfo("emi_details", _columnsEmiDetails, _foreignKeysEmiDetails, _indicesEmiDetails);
        final TableInfo _existingEmiDetails = TableInfo.read(db, "emi_details");
        if (!_infoEmiDetails.equals(_existingEmiDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "emi_details(in.pelravex.lending.core.database.entities.EmiDetails).\n"
                  + " Expected:\n" + _infoEmiDetails + "\n"
                  + " Found:\n" + _existingEmiDetails);
        }
        // pre_loan_form_json has just two TEXT columns, the key and a non-null payload.
        final HashMap<String, TableInfo.Column> _columnsPreLoanFormJson = new HashMap<String, TableInfo.Column>(2);
        _columnsPreLoanFormJson.put("loanApplicationID", new TableInfo.Column("loanApplicationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreLoanFormJson.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreLoanFormJson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreLoanFormJson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreLoanFormJson = new TableInfo("pre_loan_form_json", _columnsPreLoanFormJson, _foreignKeysPreLoanFormJson, _indicesPreLoanFormJson);
        final TableInfo _existingPreLoanFormJson = TableInfo.read(db, "pre_loan_form_json");
        if (!_infoPreLoanFormJson.equals(_existingPreLoanFormJson)) {
          return new RoomOpenHelper.ValidationResult(false, "pre_loan_form_json(in.pelravex.lending.core.database.entities.PreLoanFormJson).\n"
                  + " Expected:\n" + _infoPreLoanFormJson + "\n"
                  + " Found:\n" + _existingPreLoanFormJson);
        }
        // dynamic_kyc_media is the last table checked, and all three of its non-key columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsDynamicKycMedia = new HashMap<String, TableInfo.Column>(4);
        _columnsDynamicKycMedia.put("documentID", new TableInfo.Column("documentID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicKycMedia.put("frontMediaID", new TableInfo.Column("frontMediaID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicKycMedia.put("backMediaID", new TableInfo.Column("backMediaID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicKycMedia.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicKycMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicKycMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicKycMedia = new TableInfo("dynamic_kyc_media", _columnsDynamicKycMedia, _foreignKeysDynamicKycMedia, _indicesDynamicKycMedia);
        final TableInfo _existingDynamicKycMedia = TableInfo.read(db, "dynamic_kyc_media");
        if (!_infoDynamicKycMedia.equals(_existingDynamicKycMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_kyc_media(in.pelravex.lending.core.database.entities.DynamicKycMedia).\n"
                  + " Expected:\n" + _infoDynamicKycMedia + "\n"
                  + " Found:\n" + _existingDynamicKycMedia);
        }
        // Reached only when all ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3cda81376331be2151148f32eeadd306", "0a645a801197162049983d826e8f821a");
    // The helper configuration takes the builder's context and file name. A null name gives an
    // in-memory database under the SupportSQLiteOpenHelper contract. The callback is the
    // RoomOpenHelper built above, and that is how the delegate methods get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the builder decides the SQLite
    // implementation, the framework-backed one by default. The file is not opened here; that waits
    // for the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be registered for the ten tables named here. A new entity table must be
    // added to this list, or changes to it would not trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "document_data","user_bank_details","bank_data","loan","approved_loan","loan_kyc_media","repay_details","emi_details","pre_loan_form_json","dynamic_kyc_media");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and VACUUM below block.
    super.assertNotMainThread();
    // If the file has not been opened yet, getWritableDatabase opens it and runs creation or
    // migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so if any statement throws, the rollback leaves
      // every table unchanged. No foreign keys are declared, so the order of the deletes does not
      // matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `document_data`");
      _db.execSQL("DELETE FROM `user_bank_details`");
      _db.execSQL("DELETE FROM `bank_data`");
      _db.execSQL("DELETE FROM `loan`");
      _db.execSQL("DELETE FROM `approved_loan`");
      _db.execSQL("DELETE FROM `loan_kyc_media`");
      _db.execSQL("DELETE FROM `repay_details`");
      _db.execSQL("DELETE FROM `emi_details`");
      _db.execSQL("DELETE FROM `pre_loan_form_json`");
      _db.execSQL("DELETE FROM `dynamic_kyc_media`");
      // Success is marked only after the last DELETE; without this call, endTransaction would roll
      // back every delete.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws, committing or rolling back as marked. The
      // checkpoint and VACUUM after it also run on that failure path.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
      // opened by the caller is still active. Otherwise VACUUM rebuilds the file to reclaim the
      // space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * This is a double-checked lazy getter. The fast path returns the cached DAO without locking.
   * Otherwise it locks this database and checks again, because another thread may have built the
   * DAO while this one waited, so the DAO is built at most once.
   */
  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDaoImpl(this);
        }
        return _documentDao;
      }
    }
  }

  /**
   * Same once-only construction as documentDao; every caller gets the same BankDao instance.
   */
  @Override
  public BankDao bankDao() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if(_bankDao == null) {
          _bankDao = new BankDaoImpl(this);
        }
        return _bankDao;
      }
    }
  }

  @Override
  public LoanDao loanDao() {
    if (_loanDao != null) {
      return _loanDao;
    } else {
      synchronized(this) {
        if(_loanDao == null) {
          // Passing this database ties the DAO's queries to this open helper, its transactions and
          // its invalidation tracker.
          _loanDao = new LoanDaoImpl(this);
        }
        return _loanDao;
      }
    }
  }

  /**
   * Same lazy pattern; the lock is this database object, so all eight getters share one monitor.
   */
  @Override
  public ApprovedDao approvedDao() {
    if (_approvedDao != null) {
      return _approvedDao;
    } else {
      synchronized(this) {
        if(_approvedDao == null) {
          _approvedDao = new ApprovedDaoImpl(this);
        }
        return _approvedDao;
      }
    }
  }

  /**
   * Same lazy pattern for the RepayDao.
   */
  @Override
  public RepayDao repayDao() {
    if (_repayDao != null) {
      return _repayDao;
    } else {
      synchronized(this) {
        if(_repayDao == null) {
          _repayDao = new RepayDaoImpl(this);
        }
        return _repayDao;
      }
    }
  }

  /**
   * Same lazy pattern for the EmiDetailsDao.
   */
  @Override
  public EmiDetailsDao emiDetailsDao() {
    if (_emiDetailsDao != null) {
      return _emiDetailsDao;
    } else {
      synchronized(this) {
        if(_emiDetailsDao == null) {
          _emiDetailsDao = new EmiDetailsDaoImpl(this);
        }
        return _emiDetailsDao;
      }
    }
  }

  /**
   * The getter name differs from its field and implementation names but follows the same pattern,
   * building a PreLoanFormJsonDaoImpl once.
   */
  @Override
  public PreLoanFormJsonDao preLoanFormDao() {
    if (_preLoanFormJsonDao != null) {
      return _preLoanFormJsonDao;
    } else {
      synchronized(this) {
        if(_preLoanFormJsonDao == null) {
          _preLoanFormJsonDao = new PreLoanFormJsonDaoImpl(this);
        }
        return _preLoanFormJsonDao;
      }
    }
  }

  /**
   * Last of the eight getters. Like the others it never returns null, because the synchronized
   * branch always assigns the field before returning it.
   */
  @Override
  public DynamicKycDao dynamicKycDao() {
    if (_dynamicKycDao != null) {
      return _dynamicKycDao;
    } else {
      synchronized(this) {
        if(_dynamicKycDao == null) {
          _dynamicKycDao = new DynamicKycDaoImpl(this);
        }
        return _dynamicKycDao;
      }
    }
  }
}
