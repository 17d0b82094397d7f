package com.valteto.mobile.hfc.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.models.UPIPaymentModel;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;
import com.valteto.webservice.contentCategoryAndSubCategory.InformationCategoryParser;
import com.valteto.webservice.contentCategoryAndSubCategory.SubcategoryParser;
import com.valteto.webservice.getSubCategoryContent.NewsArticleParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * NBFC database helper for categories, sub-categories, articles, branches and UPI payments
 */
public class NBFCDatabaseHelper extends SQLiteOpenHelper {

	//Database version
	private static final int DATABASE_VERSION = 1;

	//Database Name
	private static final String DATABASE_NAME = "DB_NBFC";

	private static NBFCDatabaseHelper instance;

	public NBFCDatabaseHelper(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Singleton pattern
	public static synchronized NBFCDatabaseHelper getInstance(Context context) {

		// The first Context passed in is kept for the life of the process.
		if (instance == null) {
			instance = new NBFCDatabaseHelper(context);
		}
		return instance;
	}


	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Any version change drops and rebuilds the category, sub-category, card and branch tables
		// empty. TB_UPI_PAYMENT is not rebuilt, so stored payments survive.
		if (oldVersion != newVersion) {
			String msg = "oldVersion : " + oldVersion + " & newVersion : " + newVersion;

			//Re-creating tables
			recreateCategoryTable(db);
			recreateSubCategoryTable(db);
			recreateCardTable(db);
			recreateBranchLocatorTable(db);

		}
	}

	/**
	 * These CREATE statements must stay identical to the ones in the recreate methods, or an
	 * upgraded install and a fresh install get different schemas.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// table creation query string to save Category list
		final String CATEGORY_LIST_TABLE_CREATION = "CREATE TABLE TB_Category_list("
				+ "category_id INTEGER PRIMARY KEY,"
				+ "category_creation_id TEXT,"
				+ "category_name TEXT)";

		db.execSQL(CATEGORY_LIST_TABLE_CREATION);

		// table creation query string to save Sub-Category list
		final String SUB_CATEGORY_LIST_TABLE_CREATION = "CREATE TABLE TB_Sub_Category_list("
				+ "sub_category_id INTEGER PRIMARY KEY,"
				+ "sub_category_creation_id TEXT,"
				+ "sub_category_name TEXT,"
				+ "category_creation_id TEXT)";

		db.execSQL(SUB_CATEGORY_LIST_TABLE_CREATION);

		// table creation query string to save Card title & content
		final String CARD_TITLE_CONTENT_LIST_TABLE_CREATION = "CREATE TABLE TB_Card_title_content_list("
				+ "title_id INTEGER PRIMARY KEY,"
				+ "content TEXT,"
				+ "title TEXT,"
				+ "sub_category_creation_id TEXT)";

		db.execSQL(CARD_TITLE_CONTENT_LIST_TABLE_CREATION);

		/**
		 * Branch Locator table
		 */

		final String BRANCH_LOCATOR_TABLE_CREATION = "CREATE TABLE TB_Branch_Locator("
				+ "branch_code TEXT,"
				+ "name TEXT,"
				+ "address TEXT,"
				+ "city TEXT,"
				+ "state TEXT,"
				+ "pin_code TEXT,"
				+ "branch_contact TEXT,"
				+ "branch_latitude TEXT,"
				+ "branch_longitude TEXT,"
				+ "branch_product TEXT,"
				+ "branch_auction_center TEXT)";

		db.execSQL(BRANCH_LOCATOR_TABLE_CREATION);

		/**
		 * UPI Payment status table
		 */

		final String UPI_PAYMENT_TABLE_CREATION = "CREATE TABLE TB_UPI_PAYMENT("
				+ "ybl_txn_id TEXT,"
				+ "merchant_txn_id TEXT,"
				+ "txn_amount TEXT,"
				+ "txn_date TEXT,"
				+ "txn_status TEXT,"
				+ "txn_status_description TEXT,"
				+ "npci_txn_id TEXT)";

		db.execSQL(UPI_PAYMENT_TABLE_CREATION);

	}


	/**
	 * Re-create category table
	 */
	public void recreateCategoryTable() {
		recreateCategoryTable(this.getWritableDatabase());
	}

	private void recreateCategoryTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS TB_Category_list");

		// Create tables again
		// table creation query string to save Category list
		final String CATEGORY_LIST_TABLE_CREATION = "CREATE TABLE TB_Category_list("
				+ "category_id INTEGER PRIMARY KEY,"
				+ "category_creation_id TEXT,"
				+ "category_name TEXT)";

		db.execSQL(CATEGORY_LIST_TABLE_CREATION);

	}

	/**
	 * Re-create Sub-Category table
	 */
	public void recreateSubCategoryTable() {
		recreateSubCategoryTable(this.getWritableDatabase());
	}

	private void recreateSubCategoryTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS TB_Sub_Category_list");

		// Create tables again

		// table creation query string to save Sub-Category list
		final String SUB_CATEGORY_LIST_TABLE_CREATION = "CREATE TABLE TB_Sub_Category_list("
				+ "sub_category_id INTEGER PRIMARY KEY,"
				+ "sub_category_creation_id TEXT,"
				+ "sub_category_name TEXT,"
				+ "category_creation_id TEXT)";

		db.execSQL(SUB_CATEGORY_LIST_TABLE_CREATION);

	}

	/**
	 * Re-create card title & content table
	 */
	public void recreateCardTable() {
		recreateCardTable(this.getWritableDatabase());
	}

	private void recreateCardTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS TB_Card_title_content_list");

		// Create tables again
		// table creation query string to save Card title & content
		final String CARD_TITLE_CONTENT_LIST_TABLE_CREATION = "CREATE TABLE TB_Card_title_content_list("
				+ "title_id INTEGER PRIMARY KEY,"
				+ "content TEXT,"
				+ "title TEXT,"
				+ "sub_category_creation_id TEXT)";

		db.execSQL(CARD_TITLE_CONTENT_LIST_TABLE_CREATION);

	}

	/**
	 * Save Category and sub category to database
	 *
	 * @param body - List of categories and its sub-categories from server
	 * @return result of saving the last sub-category list, false on error
	 */
	public boolean saveCategories(List<InformationCategoryParser> body) {

		// The result reflects only the last category's sub-category save. An empty body leaves it
		// false even though the tables were emptied.
		boolean isSaved = false;

		// Re-create Category and Sub-Category tables
		recreateCategoryTable();
		recreateSubCategoryTable();

		SQLiteDatabase db = this.getWritableDatabase();

		try {

			for (int i = 0 ; i < body.size() ; i++) {

				ContentValues cValues = new ContentValues();
				cValues.put("category_id", body.get(i).getcategory_id());
				cValues.put("category_creation_id", body.get(i).getCategoryCreationId());
				cValues.put("category_name", body.get(i).getCategoryName());

				db.insert("TB_Category_list", null, cValues);

				//Saving Sub-Category
				isSaved = saveSubcategories(body.get(i).getSubcategory(), body.get(i).getCategoryCreationId(), db);

			}

		} catch (Exception e) {

			e.printStackTrace();
			isSaved = false;

		} finally {

			db.close();
		}

		return isSaved;

	}


	/**
	 * Save article/Content to database
	 *
	 * @param body - List of articles from server
	 * @return true if successfully saved otherwise false
	 */
	public boolean saveArticles(List<NewsArticleParser> body, String subCategoryCreationID) {

		// An empty body still returns true, and nothing is deleted before the inserts.
		boolean isSaved = false;

		SQLiteDatabase db = this.getWritableDatabase();

		try {

			for (int i = 0 ; i < body.size() ; i++) {

				ContentValues cValues = new ContentValues();
				cValues.put("title_id", body.get(i).getId());
				cValues.put("content", body.get(i).getContent());
				cValues.put("title", body.get(i).getTitle());
				cValues.put("sub_category_creation_id", subCategoryCreationID);

				// insert returns -1 instead of throwing when a title_id already exists, so a
				// repeated id keeps the stored row and isSaved still becomes true.
				db.insert("TB_Card_title_content_list", null, cValues);

			}

			isSaved = true;

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			db.close();
		}

		return isSaved;

	}


	/**
	 * Save Sub-Category to database
	 *
	 * @param subCategoryCreationID - Category creation id to connect this table same as main table
	 * @return true if successfully saved about sub-category otherwise false
	 */
	public boolean saveSubcategories(List<SubcategoryParser> subCategoryList, String subCategoryCreationID,
	                                 SQLiteDatabase db) {

		// The caller owns db and closes it; an empty list returns true.
		boolean isSaved = false;


		try {

			for (int j = 0 ; j < subCategoryList.size() ; j++) {

				ContentValues cValues = new ContentValues();
				cValues.put("sub_category_id", subCategoryList.get(j).getCategoryId());
				cValues.put("sub_category_creation_id", subCategoryList.get(j).getCategoryCreationId());
				cValues.put("sub_category_name", subCategoryList.get(j).getCategoryName());
				cValues.put("category_creation_id", subCategoryCreationID);

				db.insert("TB_Sub_Category_list", null, cValues);

			}

			isSaved = true;

		} catch (Exception e) {

			e.printStackTrace();

		}

		return isSaved;

	}


	/**
	 * Getting categories from databse
	 *
	 * @return A list of categories
	 */
	public List<InformationCategoryParser> getCategories() {

		List<InformationCategoryParser> categoryList = new ArrayList<>();

		SQLiteDatabase db = this.getReadableDatabase();

		String selectQuery = "SELECT  * FROM " + "TB_Category_list";

		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {

				InformationCategoryParser value = new InformationCategoryParser();
				// category_id is stored as INTEGER and read back as text, e.g. 12 becomes "12".
				value.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
				value.setCategoryCreationId(cursor.getString(cursor.getColumnIndex("category_creation_id")));
				value.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));

				//Add to list
				categoryList.add(value);

			} while (cursor.moveToNext());
		}

		cursor.close();

		db.close();

		return categoryList;

	}

	/**
	 * Getting UPI payment status from db
	 *
	 * @return A list of UPI payments, or null on error
	 */
	public List<UPIPaymentModel> getUpiPayments() {

		List<UPIPaymentModel> upiPaymentModelList = new ArrayList<>();

		try {

			SQLiteDatabase db = this.getReadableDatabase();

			String selectQuery = "SELECT  * FROM " + "TB_UPI_PAYMENT";

			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {

					UPIPaymentModel upiPaymentModel = new UPIPaymentModel();
					upiPaymentModel.setYblTxnId(cursor.getString(cursor.getColumnIndex("ybl_txn_id")));
					upiPaymentModel.setMerchantTxnId(cursor.getString(cursor.getColumnIndex("merchant_txn_id")));
					upiPaymentModel.setTxnAmount(cursor.getString(cursor.getColumnIndex("txn_amount")));
					upiPaymentModel.setTxnDate(cursor.getString(cursor.getColumnIndex("txn_date")));
					upiPaymentModel.setTxnStatus(cursor.getString(cursor.getColumnIndex("txn_status")));
					upiPaymentModel.setTxnStatusDescription(cursor.getString(cursor.getColumnIndex("txn_status_description")));
					upiPaymentModel.setNpciTxnId(cursor.getString(cursor.getColumnIndex("npci_txn_id")));

					//Add to list
					upiPaymentModelList.add(upiPaymentModel);

				} while (cursor.moveToNext());
			}

			cursor.close();

			db.close();

		}catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
			// Callers get null on a database error, but an empty list when the table has no rows.
			return null;
		}

		return upiPaymentModelList;

	}


	/**
	 * Getting unique values of a branch locator column from database
	 *
	 * @param columnName - Branch locator column name
	 * @return A list of String
	 */
	public List<String> getDistinctColumnValues(String columnName) {

		Set<String> unique = new HashSet<>();

		// columnName is joined into the SQL text and also used to read the cursor, so it must be
		// an exact column name of TB_Branch_Locator.
		String selectQuery = "SELECT " + "distinct " + columnName + " FROM " + "TB_Branch_Locator";

		try{

			SQLiteDatabase db = this.getReadableDatabase();

			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {

					// A NULL column value makes these calls throw, so the catch below returns null
					// instead of a list; empty strings are skipped.
					if(cursor.getString(cursor.getColumnIndex(columnName)).equals("")||
							cursor.getString(cursor.getColumnIndex(columnName)).isEmpty()||
							cursor.getString(cursor.getColumnIndex(columnName)).equals(null));
					else{

						if(!columnName.equals("branch_product")){

							//Add to list
							String columnValue = cursor.getString(cursor.getColumnIndex(columnName)).toUpperCase();

							if(!unique.contains(columnValue)){
								unique.add(columnValue.trim());
							}

						}else{

							// Products are stored comma separated
							String[] products = cursor.getString(cursor.getColumnIndex(columnName)).toUpperCase().split(",");

							for (int i = 0 ; i < products.length ; i++){

								if(!unique.contains(products[i])){
									unique.add(products[i].trim());
								}
							}
						}
					}


				} while (cursor.moveToNext());
			}

			cursor.close();

			db.close();

		}
		catch (Exception e) {
			String message = e.getMessage();
			timber.log.Timber.e("Database Error >>> ", message);
			e.printStackTrace();
			return null;
		}

		// The list comes from a HashSet, so callers get the values in no fixed order.
		return new ArrayList<>(unique);

	}


	/**
	 * Getting sub-categories of a category from database
	 *
	 * @param categoryCreationId - Category creation id
	 * @return A list of sub-categories
	 */
	public List<SubcategoryParser> getSubCategories(String categoryCreationId) {

		List<SubcategoryParser> subCategoryList = new ArrayList<>();

		String selectQuery = "SELECT  * FROM TB_Sub_Category_list WHERE category_creation_id = ?;";

		SQLiteDatabase db = this.getReadableDatabase();

		// String.valueOf turns a null id into the text "null", which only matches rows holding
		// that literal text.
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(categoryCreationId)});

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {

				SubcategoryParser value = new SubcategoryParser();
				value.setCategoryId(cursor.getString(cursor.getColumnIndex("sub_category_id")));
				value.setCategoryCreationId(cursor.getString(cursor.getColumnIndex("sub_category_creation_id")));
				value.setCategoryName(cursor.getString(cursor.getColumnIndex("sub_category_name")));

				//Add to list
				subCategoryList.add(value);

			} while (cursor.moveToNext());
		}

		String count = "" + subCategoryList.size();

		cursor.close();

		db.close();

		return subCategoryList;

	}


	/**
	 * Getting articles of a sub-category from database
	 *
	 * @param subCategoryCreationId - Sub-category creation id
	 * @return A list of articles
	 */
	public List<NewsArticleParser> getArticles(String subCategoryCreationId) {

		List<NewsArticleParser> articleList = new ArrayList<>();

		String selectQuery = "SELECT  * FROM TB_Card_title_content_list WHERE sub_category_creation_id = ?;";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subCategoryCreationId)});

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {

			do {

				NewsArticleParser value = new NewsArticleParser();
				value.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				value.setContent(cursor.getString(cursor.getColumnIndex("content")));
				value.setId(cursor.getString(cursor.getColumnIndex("title_id")));
				cursor.getString(cursor.getColumnIndex("content"));

				//Add to list
				articleList.add(value);

			} while (cursor.moveToNext());
		}

		cursor.close();

		db.close();

		return articleList;

	}



	/**
	 * Getting branch details from database to show in the UI.
	 * State, city and name are searched in turn; each later non-empty result replaces the earlier one.
	 *
	 * @param searchNearbyText - Search text from UI
	 * @param productSelected - Selected Product in UI
	 * @return A list of branch
	 */
	public List<BranchLocatorResponseParser.Body> searchBranches(String searchNearbyText, String productSelected) {

		List<BranchLocatorResponseParser.Body> branchList = new ArrayList<>();

		try{

			SQLiteDatabase db = this.getReadableDatabase();

			// All three queries below take the same placeholders in the same order, so one
			// argument array serves each of them.
			String[] selectionArgs = productSelected == null
					? new String[]{"%" + searchNearbyText + "%"}
					: new String[]{"%" + searchNearbyText + "%", "%" + productSelected + "%"};

			// Search based on state
			String selectQuery = productSelected == null ?
					("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "state" + " LIKE ?")
					: ("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "state" + " LIKE ? AND branch_product LIKE ?");

			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

			if (cursor.moveToFirst() || cursor.getCount() > 0){

				branchList = cursorToBranches(cursor);

			}

			// Search based on city
			selectQuery = productSelected == null ?
					("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "city" + " LIKE ?")
					: ("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "city" + " LIKE ? AND branch_product LIKE ?");

			Cursor cityCursor = db.rawQuery(selectQuery, selectionArgs);

			if (cityCursor.moveToFirst() || cityCursor.getCount() > 0){

				branchList = cursorToBranches(cityCursor);

			}

			// Search based on branch name
			selectQuery = productSelected == null ?
					("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "name" + " LIKE ?")
					: ("SELECT * FROM " + "TB_Branch_Locator" + " WHERE " + "name" + " LIKE ? AND branch_product LIKE ?");

			Cursor nameCursor = db.rawQuery(selectQuery, selectionArgs);

			if (nameCursor.moveToFirst() || nameCursor.getCount() > 0){

				// Name matches are applied last, so they win over city matches, and city matches
				// win over state matches; an empty later result keeps the earlier list.
				branchList = cursorToBranches(nameCursor);

			}


			// cursorToBranches closes each cursor it reads; these calls also close cursors that
			// returned no rows.
			cursor.close();
			cityCursor.close();
			nameCursor.close();

			db.close();

		}
		catch (Exception e) {
			String message = e.getMessage();
			timber.log.Timber.e("Database Error >>> ", message);
			e.printStackTrace();
			return null;
		}

		return branchList;

	}


	/**
	 * Parsing cursor to list
	 *
	 * @param cursor - Cursor from DB
	 * @return A list of branch
	 */
	public List<BranchLocatorResponseParser.Body> cursorToBranches(Cursor cursor) {

		List<BranchLocatorResponseParser.Body> branchList = new ArrayList<>();

		try {

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {

				do {

					BranchLocatorResponseParser.Body value  = new BranchLocatorResponseParser.Body();
					value.setBranchCode(cursor.getString(cursor.getColumnIndex("branch_code")));
					value.setName(cursor.getString(cursor.getColumnIndex("name")));
					value.setAddress(cursor.getString(cursor.getColumnIndex("address")));
					value.setCityName(cursor.getString(cursor.getColumnIndex("city")));
					value.setStateName(cursor.getString(cursor.getColumnIndex("state")));
					value.setPinCode(cursor.getString(cursor.getColumnIndex("pin_code")));
					value.setBranchContact(cursor.getString(cursor.getColumnIndex("branch_contact")));
					value.setBranchLatitude(cursor.getString(cursor.getColumnIndex("branch_latitude")));
					value.setBranchLongitude(cursor.getString(cursor.getColumnIndex("branch_longitude")));
					value.setBranchProduct(cursor.getString(cursor.getColumnIndex("branch_product")));
					value.setBranchAuctionCenter(cursor.getString(cursor.getColumnIndex("branch_auction_center")));

					//Add to list
					branchList.add(value);

				} while (cursor.moveToNext());

			}

			// The caller's cursor is closed here, so it cannot be read again after this call.
			cursor.close();

		}
		catch (Exception e) {
			String message = e.getMessage();
			timber.log.Timber.e("Database Error >>> ", message);
			e.printStackTrace();
			return null;
		}

		return branchList;
	}


	/**
	 * Re-create branch locator table
	 */
	public void recreateBranchLocatorTable() {
		recreateBranchLocatorTable(this.getWritableDatabase());
	}

	private void recreateBranchLocatorTable(SQLiteDatabase db) {

		db.execSQL("DROP TABLE IF EXISTS TB_Branch_Locator");

		// Create tables again

		final String BRANCH_LOCATOR_TABLE_CREATION = "CREATE TABLE TB_Branch_Locator("
				+ "branch_code TEXT,"
				+ "name TEXT,"
				+ "address TEXT,"
				+ "city TEXT,"
				+ "state TEXT,"
				+ "pin_code TEXT,"
				+ "branch_contact TEXT,"
				+ "branch_latitude TEXT,"
				+ "branch_longitude TEXT,"
				+ "branch_product TEXT,"
				+ "branch_auction_center TEXT)";

		db.execSQL(BRANCH_LOCATOR_TABLE_CREATION);

	}


	/**
	 * Save branches to database
	 *
	 * @param body - List of branch details from server
	 * @return true if successfully saved otherwise false
	 */
	public boolean saveBranches(List<BranchLocatorResponseParser.Body> body) {

		boolean isSaved = false;

		// Re-create branch table
		recreateBranchLocatorTable();

		SQLiteDatabase db = this.getWritableDatabase();

		try {

			for (int i = 0; i < body.size(); i++) {

				ContentValues cValues = new ContentValues();
				// Code, city, state and auction centre are stored upper-case so they match the
				// upper-cased CSV import and the distinct-value lists. A null in any of these
				// fields throws, which returns false with the table only partly filled.
				cValues.put("branch_code", body.get(i).getBranchCode().toUpperCase());
				cValues.put("name", body.get(i).getName());
				cValues.put("address", body.get(i).getAddress());
				cValues.put("city", body.get(i).getCityName().toUpperCase());
				cValues.put("state", body.get(i).getStateName().toUpperCase());
				cValues.put("pin_code", body.get(i).getPinCode());
				cValues.put("branch_contact", body.get(i).getBranchContact());
				cValues.put("branch_latitude", body.get(i).getBranchLatitude());
				cValues.put("branch_longitude", body.get(i).getBranchLongitude());
				cValues.put("branch_product", body.get(i).getBranchProduct());
				cValues.put("branch_auction_center", body.get(i).getBranchAuctionCenter().toUpperCase());

				db.insert("TB_Branch_Locator", null, cValues);

			}

			isSaved = true;

		} catch (Exception e) {
			e.printStackTrace();
			isSaved = false;
		} finally {
			db.close();
		}

		return isSaved;

	}


	/**
	 * Save branches to database via CSV
	 *
	 * @param context - Context used to open the raw branch locator CSV
	 * @return true if successfully saved otherwise false
	 */
	public boolean importBranchLocatorCsv(Context context) {

		boolean isSuccessful = false;

		// Re-create branch table
		recreateBranchLocatorTable();

		SQLiteDatabase db = this.getWritableDatabase();

		// Time logging
		long startTime = System.currentTimeMillis();

		String processingTime;

		try {

			// One transaction for all rows keeps the bulk insert fast, and lets a single bad row
			// roll back the whole import.
			db.beginTransaction();

			InputStream locatorCsv = context.getResources().openRawResource(R.raw.branch_locator);
			CSVFile csvFile = new CSVFile(locatorCsv);
			List branchList = csvFile.parseRows();

			for (int i = 0 ; i < branchList.size() ; i++) {

				// Each row needs at least eight fields; a shorter row throws and the whole import
				// is rolled back.
				String[] row = (String[]) branchList.get(i);

				// CSV columns:
				// NAME,ADDRESS,CITY,STATE,CONTACT,PRODUCT,LATITUDE,LONGITUDE

				ContentValues cValues = new ContentValues();
				// The CSV has no branch code, pin code or auction centre columns, so these are
				// stored as empty strings.
				cValues.put("branch_code", "");
				cValues.put("name", row[0]);
				cValues.put("address", row[1]);
				cValues.put("city", row[2].toUpperCase());
				cValues.put("state", row[3].toUpperCase());
				cValues.put("pin_code", "");
				cValues.put("branch_contact", row[4]);
				cValues.put("branch_product", row[5]);
				cValues.put("branch_latitude", row[6]);
				cValues.put("branch_longitude", row[7]);
				cValues.put("branch_auction_center", "");

				db.insert("TB_Branch_Locator", null, cValues);

			}

			db.setTransactionSuccessful();
			isSuccessful = true;

			// Time logging
			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			processingTime = "Branch Locator CSV completed - Time Taken : " + elapsedTime + "ms";


		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
			isSuccessful = false;
		} finally {

			// Without setTransactionSuccessful, endTransaction rolls back every insert made in
			// this run.
			db.endTransaction();
			db.close();

		}

		return isSuccessful;

	}

}
