package selritia.ui.design

/**
 * The live blog's corner-radius setting, handed to SelriTiaFragment with its colours, font sizes
 * and padding; no row of the screen reads a value from it yet.
 */
class RecipesRemoteSource
