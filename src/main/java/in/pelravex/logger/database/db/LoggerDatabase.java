package in.pelravex.logger.database.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.pelravex.logger.dao.LogDao;
import in.pelravex.logger.entities.LogEntry;

/**
 * The logger's own database; one instance per process.
 */
@Database(entities = {LogEntry.class}, version = 1, exportSchema = false)
public abstract class LoggerDatabase extends RoomDatabase {
    private static volatile LoggerDatabase instance;

    public abstract LogDao getLogDao();

    public static LoggerDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LoggerDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LoggerDatabase.class, "pelravex_logger")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
