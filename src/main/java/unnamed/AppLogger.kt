package unnamed

/** The application's own log lines. */
object AppLogger {
    fun log(msg: String) = LogUtils.i(msg)
}
