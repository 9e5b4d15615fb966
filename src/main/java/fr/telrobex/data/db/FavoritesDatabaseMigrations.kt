package fr.telrobex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 1 to version 2
 * Add column idFactory in table favoriteVideo
 */
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable with no default, so rows saved under version 1 read back null
        // here.
        database.execSQL("ALTER TABLE favoriteVideo ADD COLUMN idFactory VARCHAR(20)")
    }
}
