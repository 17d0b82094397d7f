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

    @Query("SELECT * FROM category")
    fun getItems(): LiveData<List<CategoryEntity>>

    /**
     * The colour of the category with this display name; emits null when there is none.
     */
    @Query("select color from category where display_name = :id")
    fun getItemName(id: String): LiveData<String?>
}
