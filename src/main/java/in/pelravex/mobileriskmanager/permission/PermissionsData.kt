/*
 * Collects the app's own requested permissions with their granted state, keeps only those not yet
 * in the local store, logs them and uploads them as one batch. run gates the sync on a flow flag.
 * The collected entries pass through a shared list in a fixed order: collect, remove the stored
 * ones, then build and send the batch. Only a successful upload writes the sent entries to the
 * store, so the next run treats them as known.
 */
package `in`.pelravex.mobileriskmanager.permission

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import `in`.pelravex.common.model.request.BatchRequest
import `in`.pelravex.common.network.BaseResponseCallback
import `in`.pelravex.common.pref.AccountPref
import `in`.pelravex.common.pref.FlowDataPref
import `in`.pelravex.common.pref.SyncPref
import `in`.pelravex.logger.Logger
import `in`.pelravex.mobileriskmanager.data.RiskDataRepository
import `in`.pelravex.mobileriskmanager.common.network.ApiHelper
import java.util.UUID

class PermissionsData(private val context: Context) : Runnable {

    companion object {
        private val TAG = PermissionsData::class.java.simpleName
        private const val DEBUG = false
    }

    // 15 is the permissions data source type
    private val logger: Logger = Logger.getLogger(TAG, 15)

    /**
     * Shared by every sync step: collectRequestedPermissions fills it, logPermissionChanges
     * narrows it to new entries, and the batch and the save both use what is left.
     */
    private val permissions: ArrayList<PermissionEntity>
    private var permissionStore: RiskDataRepository
    private val accountPref: AccountPref
    private val syncPref: SyncPref
    private val flowDataPref: FlowDataPref

    init {
        permissions = ArrayList<PermissionEntity>()
        permissionStore = RiskDataRepository(context)
        accountPref = AccountPref(context)
        syncPref = SyncPref(context)
        flowDataPref = FlowDataPref(context)
    }

    override fun run() {
        logger.info("Sync Permission Data")
        // When the flow flag is off, nothing is collected, logged or sent.
        if (flowDataPref.isFlowPermissions) {
            syncPermissions()
        }
    }

    private fun syncPermissions() {
        collectRequestedPermissions()
        logPermissionChanges()
        // An empty list after the diff means nothing is new, so no request is made.
        if (permissions.isNotEmpty()) {
            uploadPermissions(buildBatchRequest())
        }
    }

    /*
    If there are any new permissions, log the permission changes
     */
    private fun logPermissionChanges() {
        // The stored permissions are the baseline; removeAll drops each collected entry that
        // equals one of them.
        val permissionsInDb = permissionStore.permissions as ArrayList<PermissionEntity>

        // Remove the permissions which
        // are already in DB
        permissions.removeAll(permissionsInDb)

        // The permissions left are the new permissions,
        // which are to saved to DB and logged
        for (permission in permissions) {
            if (DEBUG) Log.d(TAG, "Permission Changed: " + permission.permissionName);
            logger.debug("Permission Changed", permission.permissionName)
        }
    }

    private fun collectRequestedPermissions() {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS
            )
            // requestedPermissions and requestedPermissionsFlags are parallel arrays, so index i
            // pairs a name with its flags.
            for (i in packageInfo.requestedPermissions.indices) {
                val permission = packageInfo.requestedPermissions[i]
                // A flags value with the REQUESTED_PERMISSION_GRANTED bit set gives a non-zero AND
                // and marks the entry granted; a value with that bit clear gives 0 and false.
                val permissible = (packageInfo.requestedPermissionsFlags[i]
                        and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0
                permissions.add(PermissionEntity(permission, permissible))
            }
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // If the package lookup throws, the list stays empty, so syncPermissions sends
            // nothing.
            logger.error("Permissions Exception Cause", nameNotFoundException.cause.toString())
            logger.error("Permissions Exception Message", nameNotFoundException.message.toString())
            if (DEBUG) Log.e(
                TAG,
                "Permissions Exception Message: " + nameNotFoundException.message
            )
        }
    }

    /**
     * Runs only from the upload's onSuccess, so a failed upload leaves these entries out of the
     * store and they count as new again on the next run.
     */
    private fun savePermissions() {
        permissionStore.savePermissions(permissions)
    }

    private fun buildBatchRequest(): BatchRequest<PermissionEntity> {
        // Each batch gets a fresh random id, which the callbacks log to tie the outcome to this
        // request.
        val batchRequest: BatchRequest<PermissionEntity> = BatchRequest<PermissionEntity>()
        batchRequest.setId(UUID.randomUUID().toString())
        batchRequest.setUsername(accountPref.getUsername())
        batchRequest.setUserHash(accountPref.getUserHash())
        batchRequest.setSdkVersionName("2.11.74")
        batchRequest.setSyncId(syncPref.getSyncId())
        batchRequest.setSyncMechanism(syncPref.getSyncMechanism())
        batchRequest.setRealTime(syncPref.isRealTime())
        batchRequest.setBatchArray(permissions)
        return batchRequest
    }

    private fun uploadPermissions(batchRequest: BatchRequest<PermissionEntity>) {
        ApiHelper.instance
            .sendBatch(
                "datasource/individual/permissions",
                batchRequest,
                "Permission Data",
                object : BaseResponseCallback() {
                    // Persisting here, not before sending, keeps the store limited to entries the
                    // server accepted.
                    override fun onSuccess() {
                        logger.debug("Batch Id", batchRequest.getId())
                        savePermissions()
                    }

                    override fun onError() {
                        logger.error("Batch Id", batchRequest.getId())
                        super.onError()
                    }

                    override fun onFail() {
                        logger.error("Batch Id", batchRequest.getId())
                        super.onFail()
                    }
                })
    }
}
