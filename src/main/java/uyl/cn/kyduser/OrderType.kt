package uyl.cn.kyduser

import java.io.Serializable

class OrderType :Serializable{
    companion object{
        /**
         * Sub-type constants further down reuse these numbers, so a bare value is ambiguous
         * without its field.
         */
        const val CZC=1//出租车
        const val DaiJia=2// 代驾
        const val SFC=3// 顺风车
        const val PaoTui=4// 跑腿
        const val Shangchao=5// 商超
        const val QUJIANG=6// 取件
        const val DAIMAI=7// 代买


        const val PT_DaiMai=1// 跑腿  代买

        const val PaoTui_Shopping = 2         //购物
        const val PaoTui_QuSongJian = 3       //取送件


        const val PT_QuSong=2// 跑腿  取送
    }
}
