package state

/** Whether a paged list is idle or fetching its next page. */
enum class LoadState {
    IDLE,
    PAGINATING
}
