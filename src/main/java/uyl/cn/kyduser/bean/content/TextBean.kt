/*
 * Holds a single text string, which TalkTextBean carries as its P payload.
 */
package uyl.cn.kyduser.bean.content

data class TextBean(var TEXT: String)
