/*
 * Runs startup setup when the system creates this provider: onCreate stores the context in
 * appContext, then calls AppServices.initialize, which reads appContext, so that order must hold.
 * The provider serves no data.
 */
package `in`.pelravex.personalfinancemanager.core.init

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Early initialization via ContentProvider, so context is available
 * before Application.onCreate() and you can run your singletons.
 */
class AutoInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // With no context, returns false and skips all setup.
        val ctx: Context = context ?: return false
        // assign once
        appContext = ctx
        // initialize services
        AppServices.initialize()
        return true
    }

    /**
     * Query, getType and insert return null; delete and update report zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int = 0
}
