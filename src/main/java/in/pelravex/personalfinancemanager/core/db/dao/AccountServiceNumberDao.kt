package `in`.pelravex.personalfinancemanager.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.personalfinancemanager.core.data.accountservicenumber.AbcnEntity

@Dao
interface AccountServiceNumberDao {

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so a repeated primary key takes
     * the newest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(accountServiceNumbers: List<AbcnEntity>)

    /**
     * The stored sender_address is the LIKE pattern, and the argument is matched against it. Any %
     * or _ in stored values acts as a wildcard, and the match ignores ASCII case. The highest id
     * wins when several rows match.
     */
    @Query("SELECT account_number FROM table_abcn WHERE :senderAddress LIKE (sender_address) ORDER BY id DESC LIMIT 1")
    suspend fun findAccountNumber(senderAddress: String): String?


    @Query("SELECT account_number FROM table_abcn WHERE (:name LIKE (account_holder_name) || '%') and (:company LIKE (company_name) || '%') limit 1")
    suspend fun findAccountNumberByName(name: String, company: String): String
}
