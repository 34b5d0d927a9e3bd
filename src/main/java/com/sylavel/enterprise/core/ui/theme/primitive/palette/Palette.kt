/*
 * Holds the theme's primitive colour palette: seventeen colour families, each a ColorRange11, plus
 * a map of custom tokens keyed by name. Construction takes any family that is not passed from
 * defaultPalette. The init block then validates the custom tokens against the namespaces collected
 * from this palette and throws if they are rejected. resolve looks a name up in the custom tokens
 * and falls back to a default the caller gives. The flat getters, such as red50, read straight
 * from the family properties. All properties are val, so changing a family or the custom map means
 * building a new instance, for example through copy.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens
import androidx.compose.runtime.Stable

/**
 * Only these constructor properties feed the data class's equals, hashCode, toString and copy;
 * namespace and the flat getters are left out of them. Because copy goes through the constructor,
 * copy(customTokens = m) re-runs the init check on m, and copy(red = r) re-checks the existing
 * customTokens as well. A default argument is read from defaultPalette only when that family is
 * omitted, so Palette() takes all seventeen families from it and has an empty custom map.
 */
public data class Palette(
    val blue: ColorRange11 = defaultPalette.blue,
    val green: ColorRange11 = defaultPalette.green,
    val red: ColorRange11 = defaultPalette.red,
    val purple: ColorRange11 = defaultPalette.purple,
    val grey: ColorRange11 = defaultPalette.grey,
    val yellow: ColorRange11 = defaultPalette.yellow,
    val amber: ColorRange11 = defaultPalette.amber,
    val cyan: ColorRange11 = defaultPalette.cyan,
    val pink: ColorRange11 = defaultPalette.pink,
    val mauve: ColorRange11 = defaultPalette.mauve,
    val indigo: ColorRange11 = defaultPalette.indigo,
    val teal: ColorRange11 = defaultPalette.teal,
    val lightPurple: ColorRange11 = defaultPalette.lightPurple,
    val lightBlue: ColorRange11 = defaultPalette.lightBlue,
    val lightGreen: ColorRange11 = defaultPalette.lightGreen,
    val blackTint: ColorRange11 = defaultPalette.blackTint,
    val whiteTint: ColorRange11 = defaultPalette.whiteTint,
    val customTokens: Map<String, PaletteToken> = emptyMap()
) : TokenStorage<PaletteToken>, Namespace {
    /**
     * Kotlin runs property initializers and init blocks from top to bottom, so namespace already
     * holds "palette" when init builds its error message and when this palette is passed to
     * collectNamespaces. Moving init above this line would let that code read namespace before it
     * is assigned.
     */
    override val namespace = "palette"

    /**
     * Runs on every construction, copy included, so a Palette whose custom tokens fail validation
     * is never returned; the caller gets the exception instead.
     */
    init {
        // require throws IllegalArgumentException when the check returns false. Even an empty
        // customTokens map still goes through validateTokens, so that call's result decides
        // whether the default Palette() can be built at all.
        require(areCustomTokensValid(customTokens)) {
            // The message lambda is evaluated only on failure, so createConflictErrorMessage is
            // not called for a palette that passes, and it is always given "palette" as the
            // namespace.
            createConflictErrorMessage(namespace)
        }
    }

    // A custom token registered under the name overrides the given default.
    override fun resolve(
        tokenName: String,
        default: PaletteToken
    ): PaletteToken = customTokens[tokenName] ?: default

    /**
     * Takes the map as a parameter instead of reading the property, so it can check any candidate
     * map; called from init, it receives the constructor argument. collectNamespaces is handed
     * this palette while it is still being built. The constructor properties and namespace are
     * already set at that point, and the flat getters work because they read only those
     * properties.
     */
    override fun areCustomTokensValid(
        customTokens: Map<String, PaletteToken>
    ): Boolean = validateTokens(collectNamespaces(this), customTokens)

    @Stable
    val amber0: PaletteToken
        get() = amber.color0

    @Stable
    val amber10: PaletteToken
        get() = amber.color10

    @Stable
    val amber100: PaletteToken
        get() = amber.color100

    @Stable
    val amber20: PaletteToken
        get() = amber.color20

    @Stable
    val amber30: PaletteToken
        get() = amber.color30

    @Stable
    val amber40: PaletteToken
        get() = amber.color40

    @Stable
    val amber50: PaletteToken
        get() = amber.color50

    @Stable
    val amber60: PaletteToken
        get() = amber.color60

    @Stable
    val amber70: PaletteToken
        get() = amber.color70

    @Stable
    val amber80: PaletteToken
        get() = amber.color80

    @Stable
    val amber90: PaletteToken
        get() = amber.color90

    /**
     * copy(blackTint = r) moves all eleven blackTint getters to r's tokens at once and leaves
     * every other family's getters as they were.
     */
    @Stable
    val blackTint0: PaletteToken
        get() = blackTint.color0

    @Stable
    val blackTint10: PaletteToken
        get() = blackTint.color10

    /**
     * 100 sits between 10 and 20 because the getters within a family are listed in string order of
     * their names. Each family has eleven getters, color0 through color100 in steps of ten.
     */
    @Stable
    val blackTint100: PaletteToken
        get() = blackTint.color100

    @Stable
    val blackTint20: PaletteToken
        get() = blackTint.color20

    @Stable
    val blackTint30: PaletteToken
        get() = blackTint.color30

    @Stable
    val blackTint40: PaletteToken
        get() = blackTint.color40

    @Stable
    val blackTint50: PaletteToken
        get() = blackTint.color50

    @Stable
    val blackTint60: PaletteToken
        get() = blackTint.color60

    @Stable
    val blackTint70: PaletteToken
        get() = blackTint.color70

    @Stable
    val blackTint80: PaletteToken
        get() = blackTint.color80

    @Stable
    val blackTint90: PaletteToken
        get() = blackTint.color90

    /**
     * These getters never read customTokens. A custom entry with a name like blue0 is returned
     * only by resolve, never by the blue0 property.
     */
    @Stable
    val blue0: PaletteToken
        get() = blue.color0

    @Stable
    val blue10: PaletteToken
        get() = blue.color10

    @Stable
    val blue100: PaletteToken
        get() = blue.color100

    @Stable
    val blue20: PaletteToken
        get() = blue.color20

    @Stable
    val blue30: PaletteToken
        get() = blue.color30

    @Stable
    val blue40: PaletteToken
        get() = blue.color40

    @Stable
    val blue50: PaletteToken
        get() = blue.color50

    @Stable
    val blue60: PaletteToken
        get() = blue.color60

    @Stable
    val blue70: PaletteToken
        get() = blue.color70

    @Stable
    val blue80: PaletteToken
        get() = blue.color80

    @Stable
    val blue90: PaletteToken
        get() = blue.color90

    @Stable
    val cyan0: PaletteToken
        get() = cyan.color0

    @Stable
    val cyan10: PaletteToken
        get() = cyan.color10

    @Stable
    val cyan100: PaletteToken
        get() = cyan.color100

    @Stable
    val cyan20: PaletteToken
        get() = cyan.color20

    @Stable
    val cyan30: PaletteToken
        get() = cyan.color30

    @Stable
    val cyan40: PaletteToken
        get() = cyan.color40

    @Stable
    val cyan50: PaletteToken
        get() = cyan.color50

    @Stable
    val cyan60: PaletteToken
        get() = cyan.color60

    @Stable
    val cyan70: PaletteToken
        get() = cyan.color70

    @Stable
    val cyan80: PaletteToken
        get() = cyan.color80

    @Stable
    val cyan90: PaletteToken
        get() = cyan.color90

    /**
     * Two palettes that are equal under the data class equals return equal tokens here, because
     * equality covers the green property these getters read.
     */
    @Stable
    val green0: PaletteToken
        get() = green.color0

    @Stable
    val green10: PaletteToken
        get() = green.color10

    @Stable
    val green100: PaletteToken
        get() = green.color100

    @Stable
    val green20: PaletteToken
        get() = green.color20

    @Stable
    val green30: PaletteToken
        get() = green.color30

    @Stable
    val green40: PaletteToken
        get() = green.color40

    @Stable
    val green50: PaletteToken
        get() = green.color50

    @Stable
    val green60: PaletteToken
        get() = green.color60

    @Stable
    val green70: PaletteToken
        get() = green.color70

    @Stable
    val green80: PaletteToken
        get() = green.color80

    @Stable
    val green90: PaletteToken
        get() = green.color90

    /**
     * With Palette() the grey getters return defaultPalette.grey's tokens. A single step such as
     * grey40 changes only by passing a whole ColorRange11 whose color40 differs.
     */
    @Stable
    val grey0: PaletteToken
        get() = grey.color0

    @Stable
    val grey10: PaletteToken
        get() = grey.color10

    @Stable
    val grey100: PaletteToken
        get() = grey.color100

    @Stable
    val grey20: PaletteToken
        get() = grey.color20

    @Stable
    val grey30: PaletteToken
        get() = grey.color30

    @Stable
    val grey40: PaletteToken
        get() = grey.color40

    @Stable
    val grey50: PaletteToken
        get() = grey.color50

    @Stable
    val grey60: PaletteToken
        get() = grey.color60

    @Stable
    val grey70: PaletteToken
        get() = grey.color70

    @Stable
    val grey80: PaletteToken
        get() = grey.color80

    @Stable
    val grey90: PaletteToken
        get() = grey.color90

    @Stable
    val indigo0: PaletteToken
        get() = indigo.color0

    @Stable
    val indigo10: PaletteToken
        get() = indigo.color10

    @Stable
    val indigo100: PaletteToken
        get() = indigo.color100

    @Stable
    val indigo20: PaletteToken
        get() = indigo.color20

    @Stable
    val indigo30: PaletteToken
        get() = indigo.color30

    @Stable
    val indigo40: PaletteToken
        get() = indigo.color40

    @Stable
    val indigo50: PaletteToken
        get() = indigo.color50

    @Stable
    val indigo60: PaletteToken
        get() = indigo.color60

    @Stable
    val indigo70: PaletteToken
        get() = indigo.color70

    @Stable
    val indigo80: PaletteToken
        get() = indigo.color80

    @Stable
    val indigo90: PaletteToken
        get() = indigo.color90

    /**
     * lightBlue is its own constructor property, separate from blue: copy(blue = r) leaves these
     * getters unchanged.
     */
    @Stable
    val lightBlue0: PaletteToken
        get() = lightBlue.color0

    @Stable
    val lightBlue10: PaletteToken
        get() = lightBlue.color10

    @Stable
    val lightBlue100: PaletteToken
        get() = lightBlue.color100

    @Stable
    val lightBlue20: PaletteToken
        get() = lightBlue.color20

    @Stable
    val lightBlue30: PaletteToken
        get() = lightBlue.color30

    @Stable
    val lightBlue40: PaletteToken
        get() = lightBlue.color40

    @Stable
    val lightBlue50: PaletteToken
        get() = lightBlue.color50

    @Stable
    val lightBlue60: PaletteToken
        get() = lightBlue.color60

    @Stable
    val lightBlue70: PaletteToken
        get() = lightBlue.color70

    @Stable
    val lightBlue80: PaletteToken
        get() = lightBlue.color80

    @Stable
    val lightBlue90: PaletteToken
        get() = lightBlue.color90

    @Stable
    val lightGreen0: PaletteToken
        get() = lightGreen.color0

    @Stable
    val lightGreen10: PaletteToken
        get() = lightGreen.color10

    @Stable
    val lightGreen100: PaletteToken
        get() = lightGreen.color100

    @Stable
    val lightGreen20: PaletteToken
        get() = lightGreen.color20

    @Stable
    val lightGreen30: PaletteToken
        get() = lightGreen.color30

    @Stable
    val lightGreen40: PaletteToken
        get() = lightGreen.color40

    @Stable
    val lightGreen50: PaletteToken
        get() = lightGreen.color50

    @Stable
    val lightGreen60: PaletteToken
        get() = lightGreen.color60

    @Stable
    val lightGreen70: PaletteToken
        get() = lightGreen.color70

    @Stable
    val lightGreen80: PaletteToken
        get() = lightGreen.color80

    @Stable
    val lightGreen90: PaletteToken
        get() = lightGreen.color90

    /**
     * The same holds for lightPurple and purple. Each of the seventeen families is read only by
     * its own eleven getters.
     */
    @Stable
    val lightPurple0: PaletteToken
        get() = lightPurple.color0

    @Stable
    val lightPurple10: PaletteToken
        get() = lightPurple.color10

    @Stable
    val lightPurple100: PaletteToken
        get() = lightPurple.color100

    @Stable
    val lightPurple20: PaletteToken
        get() = lightPurple.color20

    @Stable
    val lightPurple30: PaletteToken
        get() = lightPurple.color30

    @Stable
    val lightPurple40: PaletteToken
        get() = lightPurple.color40

    @Stable
    val lightPurple50: PaletteToken
        get() = lightPurple.color50

    @Stable
    val lightPurple60: PaletteToken
        get() = lightPurple.color60

    @Stable
    val lightPurple70: PaletteToken
        get() = lightPurple.color70

    @Stable
    val lightPurple80: PaletteToken
        get() = lightPurple.color80

    @Stable
    val lightPurple90: PaletteToken
        get() = lightPurple.color90

    @Stable
    val mauve0: PaletteToken
        get() = mauve.color0

    @Stable
    val mauve10: PaletteToken
        get() = mauve.color10

    @Stable
    val mauve100: PaletteToken
        get() = mauve.color100

    @Stable
    val mauve20: PaletteToken
        get() = mauve.color20

    @Stable
    val mauve30: PaletteToken
        get() = mauve.color30

    @Stable
    val mauve40: PaletteToken
        get() = mauve.color40

    @Stable
    val mauve50: PaletteToken
        get() = mauve.color50

    @Stable
    val mauve60: PaletteToken
        get() = mauve.color60

    @Stable
    val mauve70: PaletteToken
        get() = mauve.color70

    @Stable
    val mauve80: PaletteToken
        get() = mauve.color80

    @Stable
    val mauve90: PaletteToken
        get() = mauve.color90

    @Stable
    val pink0: PaletteToken
        get() = pink.color0

    @Stable
    val pink10: PaletteToken
        get() = pink.color10

    @Stable
    val pink100: PaletteToken
        get() = pink.color100

    @Stable
    val pink20: PaletteToken
        get() = pink.color20

    @Stable
    val pink30: PaletteToken
        get() = pink.color30

    @Stable
    val pink40: PaletteToken
        get() = pink.color40

    @Stable
    val pink50: PaletteToken
        get() = pink.color50

    @Stable
    val pink60: PaletteToken
        get() = pink.color60

    @Stable
    val pink70: PaletteToken
        get() = pink.color70

    @Stable
    val pink80: PaletteToken
        get() = pink.color80

    @Stable
    val pink90: PaletteToken
        get() = pink.color90

    @Stable
    val purple0: PaletteToken
        get() = purple.color0

    @Stable
    val purple10: PaletteToken
        get() = purple.color10

    @Stable
    val purple100: PaletteToken
        get() = purple.color100

    @Stable
    val purple20: PaletteToken
        get() = purple.color20

    @Stable
    val purple30: PaletteToken
        get() = purple.color30

    @Stable
    val purple40: PaletteToken
        get() = purple.color40

    @Stable
    val purple50: PaletteToken
        get() = purple.color50

    @Stable
    val purple60: PaletteToken
        get() = purple.color60

    @Stable
    val purple70: PaletteToken
        get() = purple.color70

    @Stable
    val purple80: PaletteToken
        get() = purple.color80

    @Stable
    val purple90: PaletteToken
        get() = purple.color90

    /**
     * For a name missing from customTokens, resolve returns the default argument. For example,
     * resolve("error", red50) yields red.color50 unless customTokens has an "error" entry, in
     * which case that entry wins.
     */
    @Stable
    val red0: PaletteToken
        get() = red.color0

    @Stable
    val red10: PaletteToken
        get() = red.color10

    @Stable
    val red100: PaletteToken
        get() = red.color100

    @Stable
    val red20: PaletteToken
        get() = red.color20

    @Stable
    val red30: PaletteToken
        get() = red.color30

    @Stable
    val red40: PaletteToken
        get() = red.color40

    @Stable
    val red50: PaletteToken
        get() = red.color50

    @Stable
    val red60: PaletteToken
        get() = red.color60

    @Stable
    val red70: PaletteToken
        get() = red.color70

    @Stable
    val red80: PaletteToken
        get() = red.color80

    @Stable
    val red90: PaletteToken
        get() = red.color90

    @Stable
    val teal0: PaletteToken
        get() = teal.color0

    @Stable
    val teal10: PaletteToken
        get() = teal.color10

    @Stable
    val teal100: PaletteToken
        get() = teal.color100

    @Stable
    val teal20: PaletteToken
        get() = teal.color20

    @Stable
    val teal30: PaletteToken
        get() = teal.color30

    @Stable
    val teal40: PaletteToken
        get() = teal.color40

    @Stable
    val teal50: PaletteToken
        get() = teal.color50

    @Stable
    val teal60: PaletteToken
        get() = teal.color60

    @Stable
    val teal70: PaletteToken
        get() = teal.color70

    @Stable
    val teal80: PaletteToken
        get() = teal.color80

    @Stable
    val teal90: PaletteToken
        get() = teal.color90

    /**
     * blackTint and whiteTint follow the same 0 to 100 step naming as the other families and come
     * from defaultPalette when omitted.
     */
    @Stable
    val whiteTint0: PaletteToken
        get() = whiteTint.color0

    @Stable
    val whiteTint10: PaletteToken
        get() = whiteTint.color10

    @Stable
    val whiteTint100: PaletteToken
        get() = whiteTint.color100

    @Stable
    val whiteTint20: PaletteToken
        get() = whiteTint.color20

    @Stable
    val whiteTint30: PaletteToken
        get() = whiteTint.color30

    @Stable
    val whiteTint40: PaletteToken
        get() = whiteTint.color40

    @Stable
    val whiteTint50: PaletteToken
        get() = whiteTint.color50

    @Stable
    val whiteTint60: PaletteToken
        get() = whiteTint.color60

    @Stable
    val whiteTint70: PaletteToken
        get() = whiteTint.color70

    @Stable
    val whiteTint80: PaletteToken
        get() = whiteTint.color80

    @Stable
    val whiteTint90: PaletteToken
        get() = whiteTint.color90

    /**
     * The last family in the listing. Getters for a new family go in name order among these, with
     * each family's 100 getter placed after its 10 getter.
     */
    @Stable
    val yellow0: PaletteToken
        get() = yellow.color0

    @Stable
    val yellow10: PaletteToken
        get() = yellow.color10

    @Stable
    val yellow100: PaletteToken
        get() = yellow.color100

    @Stable
    val yellow20: PaletteToken
        get() = yellow.color20

    @Stable
    val yellow30: PaletteToken
        get() = yellow.color30

    @Stable
    val yellow40: PaletteToken
        get() = yellow.color40

    @Stable
    val yellow50: PaletteToken
        get() = yellow.color50

    @Stable
    val yellow60: PaletteToken
        get() = yellow.color60

    @Stable
    val yellow70: PaletteToken
        get() = yellow.color70

    @Stable
    val yellow80: PaletteToken
        get() = yellow.color80

    @Stable
    val yellow90: PaletteToken
        get() = yellow.color90
}
