package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A number on the user's block list: a call from it is refused. */
@Entity(tableName = "blocked_numbers")
data class BlockedNumberEntity(
    @PrimaryKey val number: String
)
