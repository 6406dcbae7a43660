package unnamed

/** LuckyActivity's view model: the wheel fragment it holds makes the calls. */
class LuckyViewModel : BaseViewModel<UiState<*>>()
