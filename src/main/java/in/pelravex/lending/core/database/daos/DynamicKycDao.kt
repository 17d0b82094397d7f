/*
 * Stores front and back media IDs and a document type for each dynamic KYC document ID in
 * dynamic_kyc_media. Each upsert method first looks up the row by documentID. If no row exists, it
 * inserts one holding only the given side. Otherwise it updates that side in place, so a front and
 * back saved in either order share one row.
 */
package `in`.pelravex.lending.core.database.daos

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.pelravex.lending.core.database.entities.DynamicKycMedia

@Keep
@Dao
interface DynamicKycDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDynamicKycMediaList(dynamicKycMedia: DynamicKycMedia)

    @Query("SELECT * FROM dynamic_kyc_media WHERE documentID=:type limit 1")
    suspend fun getDynamicKycMedia(type: String): DynamicKycMedia?

    @Query("SELECT * FROM dynamic_kyc_media")
    suspend fun getDynamicKycMediaList(): List<DynamicKycMedia>?

    @Query("UPDATE dynamic_kyc_media SET backMediaID = :mediaId, documentType = :mediaValue WHERE documentID = :type")
    suspend fun updateBackMediaId(mediaId: String, type: String, mediaValue: String)

    /**
     * Like the back update, this also overwrites documentType, so the value from whichever side
     * was saved last wins.
     */
    @Query("UPDATE dynamic_kyc_media SET frontMediaID = :mediaId, documentType = :mediaValue WHERE documentID = :type")
    suspend fun updateFrontMediaId(mediaId: String, type: String, mediaValue: String)

    @Query("DELETE FROM dynamic_kyc_media")
    suspend fun nukeDynamicKycTable()

    suspend fun upsertBackDynamicKycDocuments(
        backId: String,
        type: String,
        backValue: String
    ) {
        val dynamicKycMedia: DynamicKycMedia? = getDynamicKycMedia(type)
        if (dynamicKycMedia == null) {
            // The front ID goes in as null here. A later front upsert finds this row and fills it
            // in through the update path.
            insertDynamicKycMediaList(DynamicKycMedia(type, null, backId, backValue))
        } else {
            updateBackMediaId(
                backId, type, backValue
            )
        }
    }

    suspend fun upsertFrontDynamicKycDocuments(
        frontId: String,
        type: String,
        frontValue: String
    ) {
        val dynamicKycMedia: DynamicKycMedia? = getDynamicKycMedia(type)
        if (dynamicKycMedia == null) {
            insertDynamicKycMediaList(DynamicKycMedia(type, frontId, null, frontValue))
        } else {
            updateFrontMediaId(
                frontId, type, frontValue
            )
        }
    }
}
