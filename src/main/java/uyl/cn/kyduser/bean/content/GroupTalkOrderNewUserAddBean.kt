/*
 * Group event content: the base record fields, such as m, plus a head-image payload.
 */
package uyl.cn.kyduser.bean.content

data class GroupTalkOrderNewUserAddBean(
        var P: OrderNewUserAddBean
) : TalkBaseRecordBean()
