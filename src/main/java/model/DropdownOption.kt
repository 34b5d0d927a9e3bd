package model

/**
 * One entry of a dropdown: the label it shows and the id (for example a sort key) it stands for.
 */
data class DropdownOption(val label: String?, val id: String?)
