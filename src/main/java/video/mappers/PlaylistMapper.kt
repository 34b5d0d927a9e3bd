package video.mappers

/**
 * The playlist counterpart of VideoMapper, held by the video repository.
 */
class PlaylistMapper
