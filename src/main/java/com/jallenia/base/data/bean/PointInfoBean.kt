package com.jallenia.base.data.bean

/** The user's balance from center/pointInfo: points and the money they are worth. */
data class PointInfoBean(var point: Int = 0, var money: String = "", var receivePoint: Int = 0)
