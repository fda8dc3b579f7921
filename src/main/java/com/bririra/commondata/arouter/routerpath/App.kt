/*
 * Holds route path constants for pages in the app module. Each constant joins the "/app/" root
 * with the page name. The notes next to the constants give each page's purpose.
 */
package com.bririra.commondata.arouter.routerpath

/**
 * All nineteen constants share the one private root, so changing root moves every path at once.
 */
object App {

    //路径（唯一）

    //二级路径
    private const val root = "/app/"

    /*************************接口功能模块 开始*************************/
    const val ChangeCityActivity = root + "ChangeCityActivity"//切换城市
    const val AddressListActivity = root + "AddressListActivity"//收货地址列表
    const val AddressSelectionActivity = root + "AddressSelectionActivity"//地址选择
    const val DriverSmoothMoveActivity = root + "DriverSmoothMoveActivity"//骑手平滑移动地图
    const val LogOffActivity = root + "LogOffActivity"//注销页
    const val ChangeDeliveryAddressActivity = root + "ChangeDeliveryAddressActivity"//修改配送地址
    const val ConfirmQuSongActivity = root + "ConfirmQuSongActivity"//确认取送物页面
    const val ConfirmDaiMaiActivity = root + "ConfirmDaiMaiActivity"//确认提交取送物地址
    const val LegworkInfoActivity = root + "LegworkInfoActivity"//跑腿信息
    const val SecurityCenterActivity = root + "SecurityCenterActivity"//安全中心
    /**
     * ChatActivity2 and PosActivity carry no note. They follow the same rule, giving for example
     * "/app/ChatActivity2".
     */
    const val ChatActivity2 = root + "ChatActivity2"
    const val PosActivity = root + "PosActivity"
    const val DriverInfoActivity = root + "DriverInfoActivity"//骑手信息
    const val ChooseRegionActivity = root + "ChooseRegionActivity"//选择省市区
    const val SendPostionMapViewActivity = root + "SendPostionMapViewActivity"//选择送货地址
    /**
     * ShowCarPostionActivity and VideoActivity also carry no note. Their values are the root plus
     * the name exactly as written.
     */
    const val ShowCarPostionActivity = root + "ShowCarPostionActivity"
    const val VideoActivity = root + "VideoActivity"
    const val RedPacketSendActivity = root + "RedPacketSendActivity"//选优红包
    const val RedPacketDetialActivity = root + "RedPacketDetialActivity"//红包详情
    /*************************接口功能模块 结束*************************/
}
