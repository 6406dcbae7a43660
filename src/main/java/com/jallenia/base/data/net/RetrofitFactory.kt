/*
 * Holds a lazily built, shared ApiService and an execute helper. The helper turns a BaseResponse
 * into Success when the code is 200, into Failure with msg otherwise, or into Error if the call
 * throws.
 */
package com.jallenia.base.data.net

val api: ApiService by lazy {
    RetrofitFactory.instance.create(
        "https://wifi-api.example/",
        ApiService::class.java
    )
}

/** Kotlin callers reach the service as getApi(). */
@JvmName("apiService")
fun getApi(): ApiService = api

/**
 * 对外简洁调用
 */
suspend fun <T> execute(
    block: suspend () -> BaseResponse<T>

) = try {
    val base = block()
    if (base.code == 200)
       Result.Success(base.data)
    else Result.Failure(base.msg)
}catch (e: Throwable){
    Result.Error(e)
    }
