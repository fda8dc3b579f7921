package com.bririra.ylmm.push.bean

/**
 * The IM connection changed; message is the text the banner shows while disconnected.
 */
class HYConnectChangeEvent(val message: String)
