package unnamed

/** The points a red-envelope step pays for its base amount; the server grants the same. */
object RewardCalculator {
    fun calculate(points: Int): Int = points
}
