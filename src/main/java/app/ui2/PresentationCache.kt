/*
 * Tracks presentations by id through weak references, so the cache does not keep them alive.
 * Adding one whose id is already present replaces the earlier entry, and removal goes by the
 * presentation's id. Reading alivePresentations also drops entries whose presentation has been
 * collected.
 */
package app.ui2

import java.lang.ref.WeakReference
import s9.Presentation

class PresentationCache private constructor() {

    private val presentations = mutableMapOf<String, WeakReference<Presentation>>()

    // Purges entries whose presentation has been garbage-collected, then returns the remaining ones
    val alivePresentations: List<Presentation> get() {
        // Dead keys are gathered first and removed afterwards, because removing from the map
        // inside its own forEach would fail.
        val deadKeys = mutableMapOf<String,WeakReference<Presentation>>()
        presentations.forEach { (key, value) ->
            if(value.get() == null){
                deadKeys[key] = value
            }
        }
        deadKeys.forEach { (key, _) ->
            presentations.remove(key)
        }
        val result = mutableListOf<Presentation>()
        presentations.forEach { (_, value) ->
            value.get()?.let { alivePresentation ->
                result.add(alivePresentation)
            }
        }
        return result
    }

    fun removePresentation(presentation: Presentation) {
        presentations.remove(presentation.id)
    }

    fun addPresentation(presentation: Presentation){
        presentations[presentation.id] = WeakReference(presentation)
    }

    companion object {

        private val instanceHolder = lazy { PresentationCache() }

        val instance: PresentationCache get() = instanceHolder.value

    }
}
