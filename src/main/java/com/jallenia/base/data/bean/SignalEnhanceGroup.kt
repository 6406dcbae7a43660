package com.jallenia.base.data.bean

import android.content.pm.ApplicationInfo

/** One group of the signal optimisation list: its title and icon, and either item names or apps. */
data class SignalEnhanceGroup(
    var title: String = "",
    var icon: Int = 0,
    var items: List<String>? = null,
    var apps: List<ApplicationInfo>? = null
)
