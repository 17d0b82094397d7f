/*
 * Inserts one category entity through the shared DAO when run on an executor, and does nothing if
 * that DAO is null.
 */
package `in`.pelravex.personalfinancemanager.core.data.categories

import app.network.api.CategoryEntity
import `in`.pelravex.personalfinancemanager.core.init.AppServices

class CategoryInsertTask internal constructor(private val entity: CategoryEntity) : Runnable {

    override fun run() {
        AppServices.financeDao?.insertItem(entity)
    }
}
