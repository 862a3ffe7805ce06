/*
 * Room contract for the block list. The number column is the primary key, so each number appears
 * at most once.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.BlockedNumberEntity

@Dao
interface BlockedNumberDao {
    @Query("SELECT * FROM blocked_numbers ORDER BY number")
    suspend fun getAll(): List<BlockedNumberEntity>

    @Query("SELECT COUNT(*) FROM blocked_numbers WHERE number = ?")
    suspend fun count(number: String): Int

    /**
     * An existing number is replaced rather than rejected, so blocking a number twice is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(blockedNumber: BlockedNumberEntity)

    @Query("DELETE FROM blocked_numbers WHERE number = ?")
    suspend fun delete(number: String)
}
