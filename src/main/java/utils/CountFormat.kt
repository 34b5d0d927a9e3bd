package utils

import java.text.NumberFormat

/** A count as shown beside the recipe search results: grouped in the device locale, e.g. 1234 gives "1,234". */
fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)
