/*
 * Supplies the hero entry for the current date. invoke writes today's date key into dateFlow.
 * heroObservable switches to the locally stored hero for that key. A coroutine started at
 * construction watches remote results for the same key and loads a default hero when the remote
 * answer is empty.
 */
package org.dalnovan.meditationmusic.feature.hero.usecase

import com.mm.common.Loggable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.dalnovan.meditationmusic.core.hero.data.repository.HeroRepository
import org.dalnovan.meditationmusic.core.hero.domain.entity.HeroEntity

class HeroUseCaseImpl @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val heroRepository: HeroRepository
) : HeroUseCase, Loggable {

    /**
     * Date key shared by local and remote observation, so changing it restarts both.
     */
    private val dateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Formats today's date in the default locale with DATE_PATTERN; the month is two digits, while
     * the year and day are unpadded.
     */
    private fun getCurrentDateKey(): String =
        SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Calendar.getInstance().time).trim()

    @OptIn(ExperimentalCoroutinesApi::class)
    override val heroObservable: Flow<HeroEntity> = dateFlow.flatMapLatest {
        log("heroObservable: for $it")
        heroRepository.observeLocal(it).filterNotNull()
    }

    /**
     * Remote watching starts in the constructor on the assisted scope, so it lives exactly as long
     * as that scope.
     */
    init {
        observeRemote()
    }

    private fun observeRemote() {
        scope.launch(Dispatchers.IO) {
            dateFlow.collectLatest {
                log("dateFlow: collect => $it")

                heroRepository.observeRemote(it).collectLatest { remote ->
                    log("dateFlow: $remote")
                    // No remote hero for this date: load the default one
                    if (remote.isRight() && remote.getOrNull().isNullOrEmpty()) {
                        heroRepository.getDefault(getCurrentDateKey())
                        log("dateFlow: get default done.")
                    }
                }
            }
        }
    }

    override fun invoke() {
        // Setting the same key again emits nothing, because StateFlow skips equal values.
        dateFlow.value = getCurrentDateKey()
    }

    companion object {
        private const val DATE_PATTERN = "y-MM-d"
    }
}
