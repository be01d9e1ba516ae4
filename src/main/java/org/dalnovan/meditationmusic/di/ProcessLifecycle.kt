/*
 * A runtime-retained javax.inject qualifier for telling apart bindings of one type.
 */
package org.dalnovan.meditationmusic.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessLifecycle
