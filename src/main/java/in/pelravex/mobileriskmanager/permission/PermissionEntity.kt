package `in`.pelravex.mobileriskmanager.permission

/**
 * One permission this app requests and whether it is granted (table permissions, keyed by the
 * permission's name); sent in the permissions batch.
 */
data class PermissionEntity(val permissionName: String, val permissible: Boolean)
