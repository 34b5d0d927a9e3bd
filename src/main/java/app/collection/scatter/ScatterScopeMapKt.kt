/*
 * Stores scopes for each key, where a key's value is either one scope or a MutableScatterSet of
 * scopes. addScope turns a single value into a set when a second distinct scope arrives. The
 * remove functions delete a key once it has no scopes left, so no key is left holding an empty
 * set.
 */
package app.collection.scatter

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf

fun MutableScatterMap<Any, Any?>.addScope(key: Any, scope: Any){
    // For example, adding A and then B to key k leaves {A, B}, while adding A twice leaves just A;
    // a null current means the key has no scopes yet.
    compute(key) { _, current ->
        if (current == null) {
            scope
        } else if (current is MutableScatterSet<*>){
            val set = current as MutableScatterSet<Any?>
            set.add(scope)
            set
        } else if (current !== scope){
            val set = MutableScatterSet<Any?>()
            set.add(current)
            set.add(scope)
            set
        } else {
            current
        }
    }
}

fun MutableScatterMap<Any, Any?>.clear(){
    clear()
}

fun MutableScatterMap<Any, Any?>.asMutable() = this

fun mutableScopeMap(data: MutableScatterMap<Any, Any?> = mutableScatterMapOf()) = data.asMutable()

fun MutableScatterMap<Any, Any?>.containsKey(key: Any): Boolean = containsKey(key)

fun MutableScatterMap<Any, Any?>.size(): Int = size

fun MutableScatterMap<Any, Any?>.removeScope(key: Any, scope: Any): Boolean {
    val current = get(key)
    if (current == null) return false
    return if (current is MutableScatterSet<*>){
        val map = current as MutableScatterSet<Any>
        val removed = map.remove(scope)
        // The key is dropped once its set empties, which keeps a present key meaning at least one
        // scope.
        if (removed && map.isEmpty()){
            remove(key)
        }
        removed
    } else {
        if (current == scope){
            remove(key)
            true
        } else
            false
    }
}

fun MutableScatterMap<Any, Any?>.removeScopeFromAll(scope: Any) {
    val toRemove: MutableList<Any> = mutableListOf<Any>()
    // Matching keys are gathered in a list and removed only after forEach ends, so the map is not
    // changed while it is being iterated.
    forEach { key: Any, current: Any? ->
        val res: Boolean
        if (current is MutableScatterSet<*>){
            val map = current as MutableScatterSet<Any>
            map.remove(scope)
            res = map.isEmpty()
        } else {
            res = current === scope
        }
        if (res){
            toRemove.add(key)
        }
    }

    for (key in toRemove){
        remove(key)
    }
}

fun MutableScatterMap<Any, Any?>.set(key: Any, value: Any){
    set(key, value)
}
