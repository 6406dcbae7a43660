package unnamed

import androidx.lifecycle.ViewModel
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The view models' base: runs server calls on its own main-thread scope (cancelled when the view
 * model is cleared) and hands their Result to the caller on the main thread.
 */
open class BaseViewModel<S> : ViewModel() {
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Runs block; onResult (when given) gets what it gives, onError (when given) what it throws.
     * A server call's block gives a Result, so without onError what it throws reaches onResult as
     * Result.Error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launch(
        block: suspend () -> T,
        onResult: (T) -> Unit = {},
        onError: ((Throwable) -> Unit)? = null
    ) {
        scope.launch {
            val result = try {
                block()
            } catch (e: Throwable) {
                if (onError != null) {
                    onError(e)
                    return@launch
                }
                Result.Error(e) as T
            }
            onResult(result)
        }
    }

    fun <T> launchRequest(block: suspend () -> Result<T>, onResult: (Result<T>) -> Unit) =
        launch(block, onResult)

    /** As launch, and a Result.Error also goes to onError. */
    fun <T> launchRequestWithError(
        block: suspend () -> Result<T>,
        onResult: (Result<T>) -> Unit,
        onError: (Throwable) -> Unit
    ) = launch(block, { if (it is Result.Error) onError(it.t) else onResult(it) }, onError)

    fun <T> request(block: suspend () -> Result<T>, onResult: (Result<T>) -> Unit) = launch(block, onResult)

    override fun onCleared() {
        scope.cancel()
    }
}
