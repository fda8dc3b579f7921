/*
 * Holds one video URL; it may be null, and TalkVideoBean carries it.
 */
package uyl.cn.kyduser.bean.content

data class VideoBean(var URL: String?)
