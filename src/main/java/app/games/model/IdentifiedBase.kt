package app.games.model

import java.io.Serializable
import java.util.UUID

// Each instance gets a random identifier unless one is supplied.
sealed class IdentifiedBase(
    private val identifier: String = UUID.randomUUID().toString(),
) : Serializable
