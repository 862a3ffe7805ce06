/*
 * Room contract for cached search results. Each lookup is keyed by query, country code, action
 * type and whether the user has points.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ActionType
import app.entity.SearchLogEntity

@Dao
interface SearchResultDao {
    /**
     * LIMIT 1 returns at most one row; the result is null when none matches. The boolean is
     * compared as 1 or 0.
     */
    @Query("SELECT * FROM search_result WHERE searchQuery = ? AND countryCode = ? AND actionType = ? AND doesUserHasPoints=? LIMIT 1")
    suspend fun getSearchResult(searchQuery: String, countryCode: String, actionType: ActionType, doesUserHasPoints: Boolean): SearchLogEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchLog: SearchLogEntity)
}
