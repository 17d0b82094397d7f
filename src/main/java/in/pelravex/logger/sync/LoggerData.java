/*
 * Uploads locally stored log entries when flow logging is enabled in FlowDataPref. run() takes
 * entries through findOldLogs, and syncData(start, end) takes those in a time range. Both paths
 * wrap the entries in a BatchRequest with account and sync metadata and send it through
 * BatchApiHelper to "logsaver". Rows are deleted only after the server answers with status OK, so
 * failed batches stay stored.
 */
package in.pelravex.logger.sync;

import android.content.Context;

import androidx.annotation.Keep;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.network.BaseResponseCallback;
import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.pref.FlowDataPref;
import in.pelravex.common.pref.SyncPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.logger.Logger;
import in.pelravex.logger.entities.LogEntry;
import in.pelravex.logger.network.BatchApiHelper;

import java.util.List;
import java.util.UUID;

@Keep
public final class LoggerData
        implements Runnable {
    private static final boolean DBG = false;
    private static final String TAG = LoggerData.class.getSimpleName();
    private final AccountPref accountPref;
    private final SyncPref syncPref;
    private final FlowDataPref flowDataPref;
    private final Logger logger;

    public LoggerData(final Context context) {
        this.accountPref = new AccountPref(context);
        this.syncPref = new SyncPref(context);
        this.flowDataPref = new FlowDataPref(context);
        this.logger = Logger.getLogger(TAG);
    }

    /**
     * Every batch gets a new random UUID as its id, and that id is logged by each callback path.
     */
    private void prepareLoggerLogs(final List<LogEntry> logEntries) {
        final BatchRequest<LogEntry> batchRequest = new BatchRequest<>();
        batchRequest.setId(UUID.randomUUID().toString());
        batchRequest.setUsername(accountPref.getUsername());
        batchRequest.setUserHash(accountPref.getUserHash());
        batchRequest.setSdkVersionName("0.4.0");
        batchRequest.setRealTime(syncPref.isRealTime());
        batchRequest.setSyncId(syncPref.getSyncId());
        batchRequest.setSyncMechanism(syncPref.getSyncMechanism());

        batchRequest.setBatchArray(logEntries);

        sendBatchLogs(batchRequest);
    }

    // Query logs in batches and prepare a request
    private void queryLogs() {
        // A batch is sent only when more than five entries come back. For example, five stored
        // entries only produce a debug line with the count.
        logger.findOldLogs(1000, new Logger.LogsCallback() {
            @Override
            public void onLogsLoaded(List<LogEntry> logEntries) {
                if (logEntries.size() > 5) {
                    prepareLoggerLogs(logEntries);
                } else {
                    logger.debug("Total logs in the local database", String.valueOf(logEntries.size()));
                }
            }
        });
    }

    // Query logs in batches and prepare a request
    private void queryLogs(final long startMillis, final  long endMillis) {
        logger.queryLogsInRange(startMillis, endMillis, new Logger.LogsCallback() {
            @Override
            public void onLogsLoaded(List<LogEntry> logEntries) {
                // In the range path, one entry is enough to send a batch.
                if (logEntries.isEmpty()) {
                    logger.info("No logs in the local database");
                } else {
                    prepareLoggerLogs(logEntries);
                }
            }
        });
    }

    private void removeRows(final List<LogEntry> rows) {
        logger.deleteLogsList(rows);
    }

    /**
     * Every batch shares the label "Logger Batch", so concurrent batches share one retry counter
     * in BatchApiHelper.
     */
    private void sendBatchLogs(final BatchRequest<LogEntry> logEntryBatchRequest) {
        BatchApiHelper.getInstance()
                .send("logsaver", logEntryBatchRequest, "Logger Batch", new BaseResponseCallback() {
                    @Override
                    public void onError() {
                        // On error or fail the rows are not deleted, so they remain in the local
                        // database.
                        logger.error("Batch Id", logEntryBatchRequest.getId());
                        super.onError();
                    }

                    @Override
                    public void onFail() {
                        logger.error("Batch Id", logEntryBatchRequest.getId());
                        super.onFail();
                    }

                    @Override
                    public void onSuccess() {
                        logger.debug("Batch Id", logEntryBatchRequest.getId());

                        // Remove rows from the database
                        removeRows(logEntryBatchRequest.getBatchArray());
                    }
                });
    }

    private void syncData() {
        logger.info("Sync Logger Data");

        if (flowDataPref.isFlowLogger()) {
            queryLogs();
        }
    }

    private void syncLoggerData(long startMillis, long endMillis) {
        if (flowDataPref.isFlowLogger()) {
            // A negative start becomes 0 and a negative end becomes the current time. For example,
            // (-1, -1) queries from epoch to now.
            if (startMillis < 0) startMillis = 0;
            if (endMillis < 0) endMillis = System.currentTimeMillis();
            queryLogs(startMillis, endMillis);
        }
    }

    /**
     * Runs the unbounded path: old logs, subject to the more-than-five threshold.
     */
    @Override
    public void run() {
        syncData();
    }

    /**
     * The end bound passed on is CommonUtil.getMaxTime(startMillis, endMillis), and negative
     * bounds are clamped afterwards.
     */
    public void syncData(final long startMillis, final long endMillis) {
        logger.info("Sync Logger Data");
        syncLoggerData(startMillis, CommonUtil.getMaxTime(startMillis, endMillis));
    }
}
