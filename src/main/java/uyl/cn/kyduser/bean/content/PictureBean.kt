/*
 * Picture payload holding an image URL, which may be null.
 */
package uyl.cn.kyduser.bean.content

data class PictureBean(
        var URL: String?
)
