package uyl.cn.kyduser.event

/**
 * Posted when the last home-screen guide tip closes.
 */
class TipsEvent
