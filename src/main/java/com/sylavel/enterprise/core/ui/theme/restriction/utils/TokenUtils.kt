package com.sylavel.enterprise.core.ui.theme.restriction.utils

import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

/**
 * The names of the tokens that [storage] holds, directly or in its token groups.
 */
fun collectNamespaces(storage: Any): Set<String> {
    val names = mutableSetOf<String>()
    collectInto(storage, names, mutableSetOf())
    return names
}

private fun collectInto(target: Any, names: MutableSet<String>, seen: MutableSet<Any>) {
    if (!seen.add(target)) return
    var type: Class<*>? = target.javaClass
    while (type != null && type != Any::class.java) {
        for (field in type.declaredFields) {
            if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            when (val member = field.get(target)) {
                is Token<*> -> names.add(member.namespace)
                is Namespace -> collectInto(member, names, seen)
            }
        }
        type = type.superclass
    }
}

/**
 * Custom tokens are valid when none of them takes the name of a built-in token.
 */
fun <T> validateTokens(namespaces: Set<String>, customTokens: Map<String, T>): Boolean =
    customTokens.keys.none { it in namespaces }

fun createConflictErrorMessage(namespace: String): String =
    "Custom tokens of \"$namespace\" must not use the name of a built-in $namespace token"
