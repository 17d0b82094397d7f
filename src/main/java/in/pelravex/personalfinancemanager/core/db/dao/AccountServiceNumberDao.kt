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
    suspend fun insertAll(abcnEntityList: List<AbcnEntity>)

    /**
     * The stored sender_address is the LIKE pattern, and the argument is matched against it. Any %
     * or _ in stored values acts as a wildcard, and the match ignores ASCII case. The highest id
     * wins when several rows match.
     */
    @Query("SELECT company FROM abcn WHERE :senderAddress LIKE (sender_address) ORDER BY id DESC LIMIT 1")
    suspend fun findAccountNumber(senderAddress: String): String?


    /**
     * The bank's service number for an account: name is matched against the company and company
     * against the account type (the callers hand them on in that order).
     */
    @Query("SELECT service_number FROM abcn WHERE (:name LIKE (company) || '%') and (:company LIKE (type) || '%') limit 1")
    suspend fun findAccountNumberByName(name: String?, company: String?): String?
}
