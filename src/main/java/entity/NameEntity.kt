package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cached directory category. */
@Entity(tableName = "categories")
data class NameEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val name: String?,
    val nameAr: String?
)
