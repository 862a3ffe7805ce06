/*
 * Implements the country DAO. Countries are inserted in batches and read back per category, with
 * the nullable names and dialing code mapped explicitly.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import entity.CountryEntity

/** What Room would generate for FlagDao. */
class FlagDao_Impl(private val db: RoomDatabase) : FlagDao {
    private val insertAdapter = object : EntityInsertionAdapter<CountryEntity>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `countries` (`id`,`isoCode`,`nameEn`,`nameAr`,`dialingCode`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CountryEntity) {
            // id, isoCode and categoryId are non-null in the entity, so they are bound directly.
            // The other three columns may be NULL.
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.isoCode)
            entity.nameEn.let { if (it == null) statement.bindNull(3) else statement.bindString(3, it) }
            entity.nameAr.let { if (it == null) statement.bindNull(4) else statement.bindString(4, it) }
            entity.dialingCode.let { if (it == null) statement.bindNull(5) else statement.bindString(5, it) }
            statement.bindLong(6, entity.categoryId)
        }
    }

    override suspend fun getCountriesForCategory(categoryId: Long): List<CountryEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM countries WHERE categoryId = ?", 1)
        query.bindLong(1, categoryId)
        return CoroutinesRoom.execute(db, false, CancellationSignal()) {
            val cursor = androidx.room.util.query(db, query, false, null)
            try {
                // Column indexes are looked up once per query rather than once per row.
                val id = cursor.getColumnIndexOrThrow("id")
                val isoCode = cursor.getColumnIndexOrThrow("isoCode")
                val nameEn = cursor.getColumnIndexOrThrow("nameEn")
                val nameAr = cursor.getColumnIndexOrThrow("nameAr")
                val dialingCode = cursor.getColumnIndexOrThrow("dialingCode")
                val category = cursor.getColumnIndexOrThrow("categoryId")
                val list = ArrayList<CountryEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(
                        CountryEntity(
                            cursor.getLong(id),
                            cursor.getString(isoCode),
                            if (cursor.isNull(nameEn)) null else cursor.getString(nameEn),
                            if (cursor.isNull(nameAr)) null else cursor.getString(nameAr),
                            if (cursor.isNull(dialingCode)) null else cursor.getString(dialingCode),
                            cursor.getLong(category)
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

    override suspend fun insertCountries(countries: List<CountryEntity>) {
        CoroutinesRoom.execute(db, true) {
            // The whole list goes in under one transaction. If any row fails, for example on a
            // duplicate id, the exception skips setTransactionSuccessful and none of the batch is
            // kept.
            db.beginTransaction()
            try {
                insertAdapter.insert(countries)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
