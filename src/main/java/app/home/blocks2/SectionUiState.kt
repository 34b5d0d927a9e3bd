/*
 * Holds string-keyed section content blocks in a concurrent map and a puzzles state that starts as
 * Loading.
 */
package app.home.blocks2

import com.sylavel.taldatia.common.viewmodel.UiIntentMarker
import java.util.UUID
import java.util.concurrent.ConcurrentMap

/**
 * refreshId is a new random UUID for each construction, but copy() keeps the old one unless it is
 * replaced.
 */
data class SectionUiState(
    val sectionUiBlocks: ConcurrentMap<String, SectionContentModel>,
    val refreshId: UUID = UUID.randomUUID(),
    val puzzlesState: PuzzlesResult = PuzzlesResult.Loading
) : UiIntentMarker
