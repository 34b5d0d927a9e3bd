package app.date;

import androidx.annotation.Nullable;

import java.util.Date;

/* Type converters between Date and epoch millis.
 */
public final class DateConverter {

    // Convert Date to date in millis
    @Nullable
    public final Long toEpochMillis(@Nullable Date date) {
        // Null maps to null in both directions. Otherwise this is milliseconds since the Unix
        // epoch.
        return date != null ? date.getTime() : null;
    }

    // Convert date millis to Date
    @Nullable
    public final Date toDate(@Nullable Long value) {
        // The Long is unboxed here, and only after the null check.
        return value != null ? new Date(value) : null;
    }

}
