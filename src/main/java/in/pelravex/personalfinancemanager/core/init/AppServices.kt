package `in`.pelravex.personalfinancemanager.core.init

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.room.Room
import crash.handler.CrashReporter
import `in`.pelravex.personalfinancemanager.core.db.PfmDb
import `in`.pelravex.personalfinancemanager.core.db.dao.AccountServiceNumberDao
import `in`.pelravex.personalfinancemanager.core.db.dao.AccountsDao
import `in`.pelravex.personalfinancemanager.core.db.dao.BudgetDao
import `in`.pelravex.personalfinancemanager.core.db.dao.ItemDao
import `in`.pelravex.personalfinancemanager.core.db.dao.SpendDao
import `in`.pelravex.personalfinancemanager.core.network.ResourceFactory
import `in`.pelravex.personalfinancemanager.core.pref.AccountPref
import `in`.pelravex.personalfinancemanager.core.utils.AppExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Singleton object responsible for initializing and providing access to
 * core application services and utilities.
 *
 * It provides:
 *  - Coroutine scope for background or async tasks
 *  - App executors
 *  - Network resource handling
 *  - Database access via DAOs
 *  - Account preferences management
 *  - A universal crash handler
 *  - Application-wide initialization
 */
object AppServices {

    // Preferences for user account data
    private var accountPref: AccountPref? = null

    /**
     * Keeps a single instance of the Room database to avoid multiple instances.
     */
    private var database: PfmDb? = null

    // Application-wide coroutine scope using SupervisorJob and IO dispatcher
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // App executors
    val utils: AppExecutors = AppExecutors()

    // Network resource factory
    val network: ResourceFactory = ResourceFactory()

    /**
     * These DAOs are built when AppServices is first touched, which opens the database using
     * appContext. appContext must be assigned before any member of this object is used;
     * AutoInitProvider sets it before calling initialize. database is declared above, so it is
     * already null when getDatabase runs.
     */
    val financeDao: ItemDao? = getDatabase()?.itemDao()

    val settingsDao: SpendDao? = getDatabase()?.spendDao()

    val cacheDao: AccountsDao? = getDatabase()?.accountsDao()

    val dao: AccountServiceNumberDao? = getDatabase()?.accountServiceNumberDao()

    val databaseDao: BudgetDao? = getDatabase()?.budgetDao()

    /**
     * Returns the [PfmDb] instance, creating it if necessary.
     * Thread-safe via [Synchronized].
     *
     * @return the singleton [PfmDb] instance
     */
    @Synchronized
    private fun getDatabase(): PfmDb? {
        if (database == null) {
            // Changing the file name opens a new, empty database. allowMainThreadQueries stops
            // Room from throwing when DAO calls run on the main thread.
            database = Room.databaseBuilder(appContext, PfmDb::class.java, "personal-finance-manager.db").allowMainThreadQueries().build()
        }
        return database
    }

    /**
     * Initializes core application services, including:
     *  - Crash handler setup.
     *  - Notification channels (Android O+).
     *  - Firebase initialization.
     *
     * Called from [AutoInitProvider.onCreate].
     */
    fun initialize() {
        // The crash handler is installed first, so exceptions thrown while creating channels or
        // starting Firebase reach it.
        setCrashHandler()
        createNotificationChannels()
        FirebaseInit.getInstance().initializeFirebase()
    }

    /**
     * Returns the singleton [AccountPref] instance, creating it if necessary.
     *
     * @return the [AccountPref] instance with application context
     */
    @Synchronized
    internal fun getAccountPref(): AccountPref? {
        if (accountPref == null) {
            // Built once with the application context. Synchronization stops two threads from
            // creating separate instances.
            accountPref = AccountPref(appContext)
        }
        return accountPref
    }

    /**
     * Returns the application's file directory path.
     *
     * @return absolute path to the app's file directory
     */
    private fun getFilesPath(): String {
        return appContext.filesDir.absolutePath
    }

    /**
     * Sets a global uncaught exception handler that is given
     * the app's file directory path.
     */
    private fun setCrashHandler() {
        // This replaces any default handler set earlier in the process.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(getFilesPath()))
    }

    /**
     * Creates notification channels for different alert types
     * if running on Android O (API level 26) or higher.
     */
    private fun createNotificationChannels() {
        // NotificationChannel exists only from API 26, so older devices get no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createWeeklyChannel()
            createCategoryChannel()
            createBudgetChannel()
            createAccountChannel()
            createDefaultChannel()
        }
    }

    /**
     * Creates a notification channel for account-related alerts.
     */
    private fun createAccountChannel() {
        val name = "Account Alerts"
        val description = "User is notified about the account level stats"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // The name is both the channel ID and the visible label, so renaming it creates a new
        // channel. Re-creating an existing ID on each start updates its name and description but
        // keeps the user's importance setting.
        val channel = NotificationChannel(name, name, importance).apply {
            setDescription(description)
        }

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Creates a notification channel for budget-related alerts.
     */
    private fun createBudgetChannel() {
        val name = "Budget Alerts"
        val description = "User is notified about the budgets"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(name, name, importance).apply {
            setDescription(description)
        }

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Creates a notification channel for category-level spending alerts.
     */
    private fun createCategoryChannel() {
        val name = "Category Alerts"
        val description = "User is notified about the category level spends"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(name, name, importance).apply {
            setDescription(description)
        }

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Creates the default notification channel for miscellaneous alerts.
     */
    private fun createDefaultChannel() {
        val name = "Default Alerts"
        val description = "Default channel for any kind of alert notifications"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(name, name, importance).apply {
            setDescription(description)
        }

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Creates the weekly notification channel for summary trends and alerts.
     */
    private fun createWeeklyChannel() {
        val name = "Weekly Alerts"
        val description = "Weekly spends and trends based on the spends"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(name, name, importance).apply {
            setDescription(description)
        }

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }
}
