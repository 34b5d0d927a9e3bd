package analytics.events

import analytics.payload.AepDataWrapper

/**
 * An analytics payload in the container it is sent in: primary, secondary or tertiary.
 */
sealed class AnalyticsPayloads(val wrapper: AepDataWrapper) {
    class Primary(wrapper: AepDataWrapper) : AnalyticsPayloads(wrapper)

    class Secondary(wrapper: AepDataWrapper) : AnalyticsPayloads(wrapper)

    class Tertiary(wrapper: AepDataWrapper) : AnalyticsPayloads(wrapper)
}
