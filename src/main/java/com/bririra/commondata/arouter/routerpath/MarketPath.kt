/*
 * Route path constants for market activities and fragments. Each constant is the "/market/" root
 * followed by the target name; for example, SearchShopFragment is "/market/SearchShopFragment".
 */
package com.bririra.commondata.arouter.routerpath

/**
 * Fragments and activities share one root, so a path string alone does not show which kind of
 * target it names.
 */
object MarketPath {
    //路径（唯一）

    //二级路径
    private const val root = "/market/"

    /*************************接口功能模块 开始*************************/
    //逛逛
    const val MarketActivity = "${root}MarketActivity"

    //搜索
    const val SearchActivity = "${root}SearchActivity"

    //选择地址
    const val SearchFragment = "${root}SearchFragment"

    //搜索商店
    const val SearchShopFragment = "${root}SearchShopFragment"
    //选择提交
    const val ConfirmActivity = "${root}ConfirmActivity"

    //订单详情
    const val OrderDetailsActivity = "${root}OrderDetailsActivity"

    //店铺详情
    const val StoreFragment = "${root}StoreFragment"

    //店铺详情
    const val StoreDetailsFragment = "${root}StoreDetailsFragment"

    //店铺评论
    const val StoreCommentFragment = "${root}StoreCommentFragment"

    //店铺商品
    const val StoreGoodsFragment = "${root}StoreGoodsFragment"
    /*************************接口功能模块 结束*************************/
}
