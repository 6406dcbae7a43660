package com.jallenia.base.data.bean

/** The red-envelope ladder's progress from point/barrierProgress: steps claimed today. */
data class StormBean(var continuityNumber: Int = 0)
