/*
 * Audio payload holding a recording URL and its length, both as strings.
 */
package uyl.cn.kyduser.bean.content

data class AudioBean(
        var URL: String,
        var LONG: String
)
