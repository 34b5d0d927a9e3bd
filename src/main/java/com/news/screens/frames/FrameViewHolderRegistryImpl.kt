/*
 * Gives each view type id from the registered view holder factories a sequential integer view
 * type, and builds view holders by that integer.
 */
package com.news.screens.frames

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Three maps stay in step. Id to integer and integer to id are inverses, and the integer also
 * finds the owning factory.
 */
open class FrameViewHolderRegistryImpl(frameRegistry: FrameRegistry): FrameViewHolderRegistry {

    // *** Private Properties *** //

    private val viewHolderMap: SparseArray<FrameViewHolderFactory<*>> = SparseArray()
    private val idToViewTypeMap: MutableMap<String, Int> = mutableMapOf()
    private val viewTypeToIdMap: SparseArray<String> = SparseArray()

    init {
        // Factories are registered in the registry map's iteration order, which decides the
        // integers they get.
        frameRegistry.factories.forEach { register(it.value.second) }
    }

    // *** Public Methods *** //

    override fun getViewType(viewTypeId: String): Int = idToViewTypeMap[viewTypeId] ?: 0

    override fun getViewTypeId(viewType: Int): String? = viewTypeToIdMap.get(viewType)

    override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): FrameViewHolderRegistry.FrameViewHolder<*> {
        val holderFactory = viewHolderMap.get(viewType)

        return holderFactory.makeViewHolder(inflater, parent, getViewTypeId(viewType))
    }

    /**
     * One factory may own several ids. Registering ["a","b"] and then ["c"] gives types 0, 1 and
     * 2.
     */
    override fun register(factory: FrameViewHolderFactory<*>) {
        factory.viewTypes.forEach { viewTypeId ->
            if (idToViewTypeMap.containsKey(viewTypeId)) {
                // Ids handled before the duplicate in this loop stay registered when this throws.
                throw RuntimeException("Key with value '$viewTypeId' is already registered")
            }

            // The next integer is the current count, so types stay dense from 0 upward.
            val viewType = idToViewTypeMap.size
            idToViewTypeMap[viewTypeId] = viewType
            viewTypeToIdMap.put(viewType, viewTypeId)
            viewHolderMap.put(viewType, factory)
        }
    }
}
