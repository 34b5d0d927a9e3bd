package naming

/**
 * One entry of the DTTV hub list (section title, mosaic row or carousel), told apart by its uuid.
 */
interface NamedItemModel {
    val uuid: String
}
