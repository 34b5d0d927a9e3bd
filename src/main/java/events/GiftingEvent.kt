/*
 * An event that carries an optional gift event string.
 */
package events

data class GiftingEvent(val giftEvent: String?)
