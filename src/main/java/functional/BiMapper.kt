package functional

/**
 * Maps two values to a result, such as a sport and a team code to the team's flag drawable.
 */
fun interface BiMapper<A, B, R> {
    fun apply(first: A, second: B): R
}
