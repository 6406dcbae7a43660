package com.jallenia.base.data.bean

/** The answer of its server call; its fields come with the screen that reads them. */
class PointInfoBean
