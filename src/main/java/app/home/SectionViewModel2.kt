/*
 * Keeps a Section in the SavedStateHandle under "section", so it survives process recreation;
 * getSection returns null until it is set.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sylavel.api.config.model.Section

class SectionViewModel2(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    fun getSection(): Section? = savedStateHandle.get<Section>("section")

    fun setSection(section: Section) = savedStateHandle.set("section", section)
}
