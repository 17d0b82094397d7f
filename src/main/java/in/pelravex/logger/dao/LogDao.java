package in.pelravex.logger.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.pelravex.logger.entities.LogEntry;

import java.util.List;

@Dao
public interface LogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LogEntry logEntry);

    @Delete
    void deleteLogs(List<LogEntry> logs);

    @Query("SELECT COUNT(*) FROM log_entry")
    long getCount();

    // removes the given number of oldest entries
    @Query("DELETE FROM log_entry WHERE id IN (SELECT id FROM log_entry ORDER BY timestamp ASC LIMIT :count)")
    void deleteOldest(long count);

    // oldest entries first
    @Query("SELECT * FROM log_entry ORDER BY timestamp ASC LIMIT :limit")
    List<LogEntry> getLogs(int limit);

    @Query("SELECT * FROM log_entry WHERE timestamp BETWEEN :startTime AND :endTime ORDER BY timestamp ASC")
    List<LogEntry> getLogsBetween(long startTime, long endTime);
}
