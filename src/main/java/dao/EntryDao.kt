/*
 * Room contract for reading and adding directory categories.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.NameEntity

@Dao
interface EntryDao {
    @Query("SELECT * FROM categories")
    suspend fun getCategoryList(): List<NameEntity>

    @Insert
    suspend fun insertCategory(category: NameEntity): Long
}
