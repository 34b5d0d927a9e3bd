package com.news.screens.models.base

import android.view.View
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.ui.BaseContainerView
import java.io.Serializable

open class Action : Serializable, Verifiable {
    constructor() {}

    lateinit var identifier: String


    /**
     * Actions are equal when their identifiers match, whatever subclass or extra state they carry,
     * such as a ChangeBackgroundAction's background.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Action) return false
        return if (identifier != o.identifier) false else true
    }

    override fun hashCode(): Int {
        // Derived only from identifier, which keeps it consistent with equals. It throws if
        // identifier is unset.
        return identifier.hashCode() * 31
    }

    /**
     * Executes the modification the action defines to the given holder. Optional.
     * @param frameViewHolder to which the action will be executed.
     */
    open fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {}

    /**
     * The nearest [BaseContainerView] above the given view, or null when it is not inside one.
     */
    protected fun findContainerView(view: View): BaseContainerView<*>? {
        var parent = view.parent
        while (parent != null && parent !is BaseContainerView<*>) parent = parent.parent
        return parent
    }

    constructor(other: Action) {
        this.identifier = other.identifier
    }
}
