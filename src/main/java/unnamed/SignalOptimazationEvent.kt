package unnamed

/** Posted on EventBus when one item of the signal optimisation list is finished. */
data class SignalOptimazationEvent(val name: String)
