/*
 * Gives the app one shared access point to its local cache. Each data method forwards its
 * arguments straight to the NBFCDatabaseHelper obtained for the constructor's Context and returns
 * that helper's result unchanged, including the boolean save results. The data covered is branch
 * locators, information categories, subcategories, news articles, UPI payments and distinct column
 * values. A DBDAOImpl must be constructed before getInstance is called.
 */
package com.valteto.mobile.hfc.caching;

import android.content.Context;

import com.valteto.mobile.hfc.models.UPIPaymentModel;
import com.valteto.mobile.hfc.utils.NBFCDatabaseHelper;
import com.valteto.webservice.branchLocator.BranchLocatorResponseParser;
import com.valteto.webservice.contentCategoryAndSubCategory.InformationCategoryParser;
import com.valteto.webservice.contentCategoryAndSubCategory.SubcategoryParser;
import com.valteto.webservice.getSubCategoryContent.NewsArticleParser;

import java.util.List;

public class DBDAOImpl implements DBDAO {
    /**
     * Set by every constructor call, so getInstance returns the most recently constructed object;
     * it stays null until the first construction.
     */
    protected static DBDAOImpl instance;
    protected Context context;
    protected NBFCDatabaseHelper dbHelper;

    /**
     * Registers itself as the shared instance as its last step, after the helper is ready.
     */
    public DBDAOImpl(final Context context) {
        this.context = context;
        dbHelper = NBFCDatabaseHelper.getInstance(context);
        instance = this;
    }

    /**
     * Throws a RuntimeException when nothing has been constructed yet, so callers never get null.
     */
    public static DBDAOImpl getInstance() {
        if (instance == null) {
            throw new RuntimeException("dbDAO not instantiated. Create it from Application.");
        }
        return instance;
    }

    public java.util.List<BranchLocatorResponseParser.Body> getBranchLocators(String branchLocatorType, String locationSearchType) {
        return dbHelper.searchBranches(branchLocatorType, locationSearchType);
    }

    /**
     * Returns whatever importBranchLocatorCsv reports for the stored Context; this is the only
     * method that uses the context field.
     */
    public boolean hasCachedData() {
        return dbHelper.importBranchLocatorCsv(context);
    }


    public boolean saveBranchLocators(java.util.List<BranchLocatorResponseParser.Body> branches) {
        return dbHelper.saveBranches(branches);
    }

    // ========================================================================
    // SUPPORT/CONTENT DATA OPERATIONS
    // ========================================================================

    /**
     * Gets cached information categories from database.
     */
    public java.util.List<InformationCategoryParser> getInformationCategories() {
        return dbHelper.getCategories();
    }

    /**
     * Saves information categories to database.
     * @param categories List of InformationCategoryParser items to cache
     */
    public boolean saveInformationCategories(java.util.List<InformationCategoryParser> categories) {
        return dbHelper.saveCategories(categories);
    }

    public java.util.List<com.valteto.mobile.hfc.models.UPIPaymentModel> getUpiPayments() {
        return dbHelper.getUpiPayments();
    }

    /**
     * The query string goes to the helper untouched, and the helper's result is returned as is.
     */
    public java.util.List<String> getStringList(String query) {
        return dbHelper.getDistinctColumnValues(query);
    }

    public java.util.List<SubcategoryParser> getSubcategories(String categoryId) {
        return dbHelper.getSubCategories(categoryId);
    }

    public java.util.List<NewsArticleParser> getNewsArticles(String subCategoryId) {
        return dbHelper.getArticles(subCategoryId);
    }

    public boolean saveNewsArticles(java.util.List<NewsArticleParser> articles, String subCategoryId) {
        return dbHelper.saveArticles(articles, subCategoryId);
    }
}
