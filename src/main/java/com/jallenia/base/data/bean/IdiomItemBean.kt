package com.jallenia.base.data.bean

/** One cell of the idiom grid: its character (world), shown or not, and whether it is the player's pick. */
class IdiomItemBean {
    @JvmField var world: String? = null
    @JvmField var isShowWorld: Boolean = false
    @JvmField var isAnswer: Boolean = false
}
