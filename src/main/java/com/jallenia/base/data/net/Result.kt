package com.jallenia.base.data.net

/**
 * A generic class that holds either a value, a failure message or an error.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Failure carries a message, while Error carries a thrown exception. toString labels which
     * case it is.
     */
    data class Failure(val errorMsg: String) : Result<Nothing>()
    data class Error(val t: Throwable) : Result<Nothing>()
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data = $data]"
            is Failure -> "Failure[errorMsg = $errorMsg]"
            is Error -> "Error[throwable = $t]"
        }
    }
}
