package in.pelravex.logger.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One log line of a screen, stored until the server takes it.
 */
@Keep
@Entity(tableName = "log_entry")
public final class LogEntry {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private final String id;
    @ColumnInfo(name = "level")
    @SerializedName("level")
    private final String level;
    @ColumnInfo(name = "screen_name")
    @SerializedName("screenName")
    private final String screenName;
    @ColumnInfo(name = "data_source_type")
    @SerializedName("dataSourceType")
    private final Integer dataSourceType;
    @ColumnInfo(name = "title")
    @SerializedName("title")
    private final String title;
    @ColumnInfo(name = "message")
    @SerializedName("message")
    private final String message;
    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    private final long timestamp;

    public LogEntry(@NonNull String id, String level, String screenName, Integer dataSourceType,
                    String title, String message, long timestamp) {
        this.id = id;
        this.level = level;
        this.screenName = screenName;
        this.dataSourceType = dataSourceType;
        this.title = title;
        this.message = message;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getScreenName() {
        return screenName;
    }

    public Integer getDataSourceType() {
        return dataSourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
