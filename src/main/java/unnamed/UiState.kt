package unnamed

/** A screen state a view model publishes: the data, or the error message. */
open class UiState<T>(val data: T? = null, val errorMsg: String? = null)

typealias BaseUiState<T> = UiState<T>
