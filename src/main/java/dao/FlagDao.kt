/*
 * Room contract for cached countries, read and written per category id.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.CountryEntity

@Dao
interface FlagDao {
    @Query("SELECT * FROM countries WHERE categoryId = ?")
    suspend fun getCountriesForCategory(categoryId: Long): List<CountryEntity>

    @Insert
    suspend fun insertCountries(countries: List<CountryEntity>)
}
