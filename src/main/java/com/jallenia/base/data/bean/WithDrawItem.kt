package com.jallenia.base.data.bean

/** One withdraw amount tile: the money it pays and the points it costs. */
data class WithDrawItem(var money: String = "", var point: Int = 0)
