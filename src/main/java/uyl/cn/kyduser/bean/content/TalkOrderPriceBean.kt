package uyl.cn.kyduser.bean.content

// 聊天报价模板
data class TalkOrderPriceBean(// 订单价格实体类
    var P: OrderPriceBean
) : TalkBaseRecordBean()
