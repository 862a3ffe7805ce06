package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cached country of the category [categoryId]. */
@Entity(tableName = "countries")
data class CountryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val isoCode: String,
    val nameEn: String?,
    val nameAr: String?,
    val dialingCode: String?,
    val categoryId: Long
)
