/*
 * Position payload holding a point string and readable address text.
 */
package uyl.cn.kyduser.bean.content

data class PostionBean(
        var POINT: String,
        var ADDRESS: String
)
