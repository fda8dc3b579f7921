package uyl.cn.kyduser.bean

/**
 * The messages of one time group of a category list.
 */
data class MessageCategoryListBean(val list: List<MessageCategoryBean>)
