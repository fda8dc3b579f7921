package com.bririra.commondata.arouter.routerpath

/**
 * Paths must be unique. Each value is "/activity/" plus the name.
 */
object Act {
    //路径（唯一）

    //二级路径
    private const val root = "/activity/"

    /*************************接口功能模块 开始*************************/
    const val ChangeActivity = root + "ChangeActivity"//跳转页
    /*************************接口功能模块 结束*************************/
}
