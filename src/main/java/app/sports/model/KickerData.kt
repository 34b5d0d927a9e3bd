package app.sports.model

/** The kicker shown above a carousel news item's title; the item holds it as [CarousalNewsItemData.kickerData]. */
class KickerData
