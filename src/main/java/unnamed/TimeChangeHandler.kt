package unnamed

/** The clock events that TimeChangeBroadcastReceiver hands on: the minute tick and a new day. */
object TimeChangeHandler {
    fun onTimeTick() {
        LogUtils.d("time tick")
    }

    fun onDateChanged() {
        LogUtils.d("date changed")
    }
}
