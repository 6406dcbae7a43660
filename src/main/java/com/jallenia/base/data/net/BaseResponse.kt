package com.jallenia.base.data.net

/**
 * 基础数据类
 */
data class BaseResponse<out T>(val code: Int, var msg: String, val data: T)
