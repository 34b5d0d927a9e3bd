/*
 * An ad defined only by its URL; the extra parameter is always null.
 */
package video.player.models

class UrlAd(adUrl: String) : Ad(adUrl, null)
