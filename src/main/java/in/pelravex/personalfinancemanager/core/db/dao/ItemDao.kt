package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.network.api.CategoryEntity

@Dao
interface ItemDao {

    /**
     * The default ABORT strategy throws on a duplicate primary key, and the whole list is rolled
     * back.
     */
    @Insert
    fun insertItems(items: List<CategoryEntity>)

    @Insert
    fun insertItem(item: CategoryEntity)

    @Query("SELECT * FROM table_items")
    fun getItems(): LiveData<List<CategoryEntity>>

    /**
     * Emits null when no item has this id.
     */
    @Query("select name from table_items where id = :id")
    fun getItemName(id: String): LiveData<String?>
}
