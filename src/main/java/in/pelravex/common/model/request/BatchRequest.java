package in.pelravex.common.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One upload of rows from a data source, with who sends it and how the sync runs.
 */
@Keep
public final class BatchRequest<T> {
    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("userHash")
    private String userHash;
    @SerializedName("sdkVersionName")
    private String sdkVersionName;
    @SerializedName("realTime")
    private boolean realTime;
    @SerializedName("syncId")
    private String syncId;
    @SerializedName("syncMechanism")
    private int syncMechanism;
    @SerializedName("batchArray")
    private List<T> batchArray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public void setSyncMechanism(int syncMechanism) {
        this.syncMechanism = syncMechanism;
    }

    public List<T> getBatchArray() {
        return batchArray;
    }

    public void setBatchArray(List<T> batchArray) {
        this.batchArray = batchArray;
    }
}
