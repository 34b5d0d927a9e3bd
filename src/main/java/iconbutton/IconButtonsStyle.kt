package iconbutton

import app.button.IconButtonStyle

/**
 * Style of the icon buttons inside an icon button group. A null [iconButtonStyle] leaves each
 * button with the icon button style of its scope; it is plain data, so a group style can be merged
 * outside composition.
 */
data class IconButtonsStyle(
    val iconButtonStyle: IconButtonStyle? = null,
)

/**
 * The icon buttons style a group has when none is given: every button keeps its own style.
 */
fun defaultIconButtonsStyle(): IconButtonsStyle = IconButtonsStyle()
