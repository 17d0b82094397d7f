/*
 * Stores log entries for one screen in LoggerDatabase and reads or prunes them, each public method
 * doing its work inside a task handed to TaskHandler.INSTANCE.executeAsync. A Logger carries a
 * screen name and an optional data-source type. Every write stamps both on the entry together with
 * a random UUID, a level string and System.currentTimeMillis(). Query methods hand results to a
 * LogsCallback from inside that task, substituting an empty list when the DAO returns null. Each
 * task looks up the database from LogInitProvider.mContext when it runs, not when the method is
 * called.
 */
package in.pelravex.logger;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.pelravex.logger.dao.LogDao;
import in.pelravex.logger.database.db.LoggerDatabase;
import in.pelravex.logger.executor.TaskHandler;
import in.pelravex.logger.init.LogInitProvider;
import in.pelravex.logger.entities.LogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Keep
public final class Logger {

    /**
     * Stamped on every entry this instance writes.
     */
    @NonNull
    private final String screenName;

    /**
     * Null when the one-argument getLogger is used; passed through to each entry unchanged.
     */
    @Nullable
    private final Integer dataSourceType;

    /**
     * Reached only through the getLogger factories, which build a new Logger on each call rather
     * than reusing one per screen.
     */
    private Logger(@NonNull String screenName, @Nullable Integer dataSourceType) {
        this.screenName = screenName;
        this.dataSourceType = dataSourceType;
    }

    @NonNull
    public static Logger getLogger(@NonNull String screenName) {
        return new Logger(screenName, null);
    }

    @NonNull
    public static Logger getLogger(@NonNull String screenName, @Nullable Integer dataSourceType) {
        return new Logger(screenName, dataSourceType);
    }

    /**
     * This is the only write that takes a localized message, filling the slot that the
     * one-argument writes leave null. Both values may be null.
     */
    public void debug(@Nullable final String localizedMessage,
                      @Nullable final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                // A fresh random UUID per entry means the same message logged twice becomes two
                // separate rows.
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "debug",
                        screenName,
                        dataSourceType,
                        localizedMessage,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * The caller's list is captured by reference and read only when the task runs, so it should
     * stay unchanged until then.
     */
    public void deleteLogsList(@NonNull final List<LogEntry> logs) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                dao.deleteLogs(logs);
            }
        });
    }

    public void deleteOldLogsIfNeeded() {

        // Cap on stored rows; a count of exactly 10,000 is left alone because the check below is
        // strictly greater.
        final int MAX_LOG_COUNT = 10_000;
        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final long count = dao.getCount();
                if (count > MAX_LOG_COUNT) {
                    // The surplus over the cap goes to deleteOldest; for example, 10,250 rows
                    // yields 250.
                    final long minimumidtoKeep = count - MAX_LOG_COUNT;
                    dao.deleteOldest(minimumidtoKeep);
                }
            }
        });
    }

    /**
     * Writes level error with a null title; the overload below stores the given title in that same
     * slot.
     */
    public void error(@NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "error",
                        screenName,
                        dataSourceType,
                        null,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    public void error(@Nullable final String title,
                      @NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "error",
                        screenName,
                        dataSourceType,
                        title,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * Level fail is its own string, separate from error, with a null title.
     */
    public void fail(@NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "fail",
                        screenName,
                        dataSourceType,
                        null,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * limit goes to getLogs unchanged; which rows come back and in what order is set by the DAO
     * query.
     */
    public void findOldLogs(final int limit, @NonNull final LogsCallback callback) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                List<LogEntry> logs = dao.getLogs(limit);
                // Callbacks never see null, because a null DAO result is replaced by a new empty
                // ArrayList.
                callback.onLogsLoaded(logs != null ? logs : new ArrayList<LogEntry>());
            }
        });
    }

    public void info(@NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "info",
                        screenName,
                        dataSourceType,
                        null,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * Writes timestamp entries with System.currentTimeMillis(), so bounds in epoch milliseconds
     * line up with stored times; both go to getLogsBetween as given.
     */
    public void queryLogsInRange(final long startTime,
                                 final long endTime,
                                 @NonNull final LogsCallback callback) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                List<LogEntry> logs = dao.getLogsBetween(startTime, endTime);
                callback.onLogsLoaded(logs != null ? logs : new ArrayList<LogEntry>());
            }
        });
    }

    /**
     * Stored under level wtf with a null title, the argument going into the message slot.
     */
    public void rareError(@NonNull final String error) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "wtf",
                        screenName,
                        dataSourceType,
                        null,
                        error,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * This single-argument form leaves the title null; the next overload fills it.
     */
    public void warn(@NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "warn",
                        screenName,
                        dataSourceType,
                        null,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    public void warn(@Nullable final String title,
                     @NonNull final String message) {

        TaskHandler.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                final LoggerDatabase database = LoggerDatabase.getInstance(LogInitProvider.mContext);
                final LogDao dao = database.getLogDao();
                final LogEntry log = new LogEntry(UUID.randomUUID().toString(),
                        "warn",
                        screenName,
                        dataSourceType,
                        title,
                        message,
                        System.currentTimeMillis());
                dao.insert(log);
            }
        });
    }

    /**
     * Receives query results from inside the task submitted to TaskHandler, after the DAO call
     * returns, always with a non-null list.
     */
    public interface LogsCallback {

        void onLogsLoaded(@NonNull List<LogEntry> logs);
    }
}
