/*
 * Describes one file by id, filename, type, content and info, all kept as Strings.
 */
package uyl.cn.kyduser.bean

data class YLYUploadFileResultBeanMsg(
    val content: String,
    val filename: String,
    val id: String,
    val info: String,
    val type: String
)
