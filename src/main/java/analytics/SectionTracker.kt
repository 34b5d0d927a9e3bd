package analytics

/**
 * Reports that the reader opened a section: its route and title.
 */
interface SectionTracker {
    fun trackSection(route: String, sectionTitle: String)
}
