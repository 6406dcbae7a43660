package com.jallenia.base.data.bean

/** One message of messages/getList: msgType 1 is a system message; createTime in epoch millis. */
data class MessageBean(var msgType: Int = 0, var content: String = "", var createTime: Long = 0)
