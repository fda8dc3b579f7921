package uyl.cn.kyduser.bean.content

import com.ralrarel.bean.SimpleResponse

// 记录集合
data class TalkHistoryResultBean(
    var data: ArrayList<TalkHistoryBean>
): SimpleResponse()
