/*
 * Schema version passed to MmDatabase, which every schema change must raise.
 */
@file:JvmName("MmDatabaseKt")

package download_manager.data

const val DB_VERSION = 7
