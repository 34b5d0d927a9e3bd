// Stand-in for Algolia InstantSearch 3.x core's com.algolia.instantsearch.core.connection.Connection,
// AbstractConnection and ConnectionHandler (3.x is not served by any registry).
package com.algolia.instantsearch.core.connection

interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

abstract class AbstractConnection : Connection {
    override var isConnected: Boolean = false
        protected set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}

/** Connects each connection it is given, and disconnects them all at once. */
class ConnectionHandler(vararg connections: Connection) {
    val connections: MutableList<Connection> = mutableListOf()

    init {
        connections.forEach { plusAssign(it) }
    }

    operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    fun disconnect() {
        connections.forEach { it.disconnect() }
        connections.clear()
    }
}
