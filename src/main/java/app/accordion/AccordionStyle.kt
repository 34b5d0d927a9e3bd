package app.accordion

/**
 * Style of an accordion list row; rows have one look for now.
 */
class AccordionStyle private constructor() {
    companion object {
        val Default = AccordionStyle()
    }
}
