/*
 * A runtime-retained qualifier marking the process-wide CoroutineScope that Modules provides.
 */
package org.dalnovan.meditationmusic.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessScope
