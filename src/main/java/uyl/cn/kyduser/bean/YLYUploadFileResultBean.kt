/*
 * Wraps an upload reply as an integer code, a nested file message and a time string.
 */
package uyl.cn.kyduser.bean

import java.io.Serializable

data class YLYUploadFileResultBean(
    val code: Int,
    val msg: YLYUploadFileResultBeanMsg,
    val time: String
) : Serializable
