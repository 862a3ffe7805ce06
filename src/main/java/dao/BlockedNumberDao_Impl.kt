/*
 * Implements the block-list DAO over the RoomDatabase. Reads borrow a pooled RoomSQLiteQuery and
 * return it after the cursor is closed. Writes run inside an explicit transaction.
 */
package dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import entity.BlockedNumberEntity

/** What Room would generate for BlockedNumberDao: every value is bound as a parameter. */
class BlockedNumberDao_Impl(private val db: RoomDatabase) : BlockedNumberDao {
    /**
     * INSERT OR REPLACE overwrites the row with the same primary-key number.
     */
    private val insertAdapter = object : EntityInsertionAdapter<BlockedNumberEntity>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `blocked_numbers` (`number`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BlockedNumberEntity) {
            statement.bindString(1, entity.number)
        }
    }

    override suspend fun getAll(): List<BlockedNumberEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM blocked_numbers ORDER BY number", 0)
        // The cursor and the pooled query are released in finally, even when reading a column
        // throws.
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = androidx.room.util.query(db, query, false, null)
            try {
                val number = cursor.getColumnIndexOrThrow("number")
                // The list is presized to the row count and filled in ORDER BY number order.
                val list = ArrayList<BlockedNumberEntity>(cursor.count)
                while (cursor.moveToNext()) list.add(BlockedNumberEntity(cursor.getString(number)))
                list
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun count(number: String): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM blocked_numbers WHERE number = ?", 1)
        query.bindString(1, number)
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = androidx.room.util.query(db, query, false, null)
            try {
                // COUNT(*) always yields one row; the 0 covers a cursor with none. Because number
                // is the primary key, the result is 0 or 1.
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun insert(blockedNumber: BlockedNumberEntity) {
        CoroutinesRoom.execute(db, true) {
            // setTransactionSuccessful runs only if the insert did not throw. Otherwise
            // endTransaction rolls the write back.
            db.beginTransaction()
            try {
                insertAdapter.insert(blockedNumber)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override suspend fun delete(number: String) {
        CoroutinesRoom.execute(db, true) {
            // The statement is compiled before the transaction begins and closed after it ends, in
            // finally. Deleting a number that is absent changes no rows and is not an error.
            val statement = db.compileStatement("DELETE FROM blocked_numbers WHERE number = ?")
            statement.bindString(1, number)
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                statement.close()
            }
        }
    }
}
