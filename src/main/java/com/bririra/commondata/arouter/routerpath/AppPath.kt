/*
 * Holds the main page route, "/APP/MainActivity". Its uppercase root differs from App's "/app/".
 */
package com.bririra.commondata.arouter.routerpath

object AppPath {

    private const val APP = "/APP/"

    /*************************app模块 开始*************************/
    //主页
    const val MainActivity = "${APP}MainActivity"



    /*************************APP模块 结束************************/
}
