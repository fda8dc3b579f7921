/*
 * Route paths for order pages under the "/order/" root. For example, LegworkActivity resolves to
 * "/order/LegworkActivity".
 */
package com.bririra.commondata.arouter.routerpath

object Order {
    //路径（唯一）

    //二级路径
    private const val root = "/order/"

    /*************************接口功能模块 开始*************************/
    const val TATActivity = root + "TATActivity"//TAT订单
    const val LegworkActivity = root + "LegworkActivity"//跑腿订单
    const val StoreChatActivity = root + "StoreChatActivity"
    /*************************接口功能模块 结束*************************/
}
