package video.errors

import com.brightcove.player.edge.CatalogError

/**
 * A video the Brightcove catalog could not give; carries the catalog's errors.
 */
class VideoErrorException(val errors: List<CatalogError>) :
    Exception(errors.joinToString("; ") { it.message })
