package `in`.pelravex.mobileriskmanager.database.dao

import `in`.pelravex.mobileriskmanager.permission.PermissionEntity

/**
 * The permissions last sent, with their grant state; a saved permission replaces its stored state.
 */
interface PermissionDao {
    fun getPermissions(): List<PermissionEntity>

    fun insertPermissions(permissions: List<PermissionEntity>)
}
