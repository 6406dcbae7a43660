package unnamed

/**
 * The crowd shown on a draw's page, grown from its prize count over the day before the draw
 * (lotteryTime): 50 people per prize at the start, up to 1000 per prize at the draw.
 */
object ParticipantCalculator {
    private const val DAY = 24 * 60 * 60 * 1000L

    /** The number of participants. */
    fun calculateParticipants(winnerNumber: Int, lotteryTime: Long): Int {
        val passed = (System.currentTimeMillis() - (lotteryTime - DAY)).coerceIn(0, DAY)
        return winnerNumber * (50 + (950 * passed / DAY).toInt())
    }

    /** The number of tickets handed out: three per participant. */
    fun calculateTickets(winnerNumber: Int, lotteryTime: Long): Int = calculateParticipants(winnerNumber, lotteryTime) * 3
}
