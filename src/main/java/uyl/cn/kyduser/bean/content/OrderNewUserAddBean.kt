/*
 * Group event payload holding a head image URL, which may be null.
 */
package uyl.cn.kyduser.bean.content

data class OrderNewUserAddBean(
        var HEADURL: String?
)
