/*
 * Implements the category DAO. Rows are mapped field by field, and each inserted category returns
 * its new row id.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import entity.NameEntity

/** What Room would generate for EntryDao. */
class EntryDao_Impl(private val db: RoomDatabase) : EntryDao {
    private val insertAdapter = object : EntityInsertionAdapter<NameEntity>(db) {
        // OR ABORT makes an insert with an id that already exists fail and throw, instead of
        // overwriting.
        override fun createQuery() = "INSERT OR ABORT INTO `categories` (`id`,`name`,`nameAr`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NameEntity) {
            entity.id.let { if (it == null) statement.bindNull(1) else statement.bindLong(1, it) }
            entity.name.let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
            entity.nameAr.let { if (it == null) statement.bindNull(3) else statement.bindString(3, it) }
        }
    }

    override suspend fun getCategoryList(): List<NameEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = androidx.room.util.query(db, query, false, null)
            try {
                val id = cursor.getColumnIndexOrThrow("id")
                val name = cursor.getColumnIndexOrThrow("name")
                val nameAr = cursor.getColumnIndexOrThrow("nameAr")
                // Each column is checked with isNull, so NULLs come back as Kotlin nulls rather
                // than 0 or empty strings.
                val list = ArrayList<NameEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        NameEntity(
                            if (cursor.isNull(id)) null else cursor.getLong(id),
                            if (cursor.isNull(name)) null else cursor.getString(name),
                            if (cursor.isNull(nameAr)) null else cursor.getString(nameAr)
                        )
                    )
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    override suspend fun insertCategory(category: NameEntity): Long =
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                // insertAndReturnId gives the new row id; for example, a category with a null id
                // in an empty table gets 1. The transaction is marked successful only after that
                // id is obtained.
                insertAdapter.insertAndReturnId(category).also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
            }
        }
}
