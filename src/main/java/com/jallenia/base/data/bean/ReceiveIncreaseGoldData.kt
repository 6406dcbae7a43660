package com.jallenia.base.data.bean

/** The answer of point/receiveWifiLinkSpeedPoint: the grant, as the other point calls give it. */
data class ReceiveIncreaseGoldData(var receiveGoldData: ReceiveGoldData = ReceiveGoldData())
