/*
 * A javax.inject qualifier annotation, kept in bytecode but not visible to reflection at runtime.
 */
package org.dalnovan.meditationmusic.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DalnoVanSharePreferences
