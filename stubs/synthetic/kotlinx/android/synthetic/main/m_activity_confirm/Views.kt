// Stand-in for Kotlin Android Extensions (kotlinx.android.synthetic; the plugin no longer exists for Kotlin 2):
// the views of layout m_activity_confirm the app reads, looked up by id on each read.
package kotlinx.android.synthetic.main.m_activity_confirm

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririra.market.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

val Activity.btSend: TextView get() = findViewById(R.id.btSend)
val Activity.btUser: TextView get() = findViewById(R.id.btUser)
val Activity.layoutSend: LinearLayout get() = findViewById(R.id.layoutSend)
val Activity.layoutSend2: LinearLayout get() = findViewById(R.id.layoutSend2)
val Activity.layoutAdress: LinearLayout get() = findViewById(R.id.layoutAdress)
val Activity.tvAdress: TextView get() = findViewById(R.id.tvAdress)
val Activity.tvUser: TextView get() = findViewById(R.id.tvUser)
val Activity.tvReceiveTime: TextView get() = findViewById(R.id.tvReceiveTime)
val Activity.tvChooseTime: TextView get() = findViewById(R.id.tvChooseTime)
val Activity.layoutUser: LinearLayout get() = findViewById(R.id.layoutUser)
val Activity.layoutUser2: LinearLayout get() = findViewById(R.id.layoutUser2)
val Activity.ivStore: ImageView get() = findViewById(R.id.ivStore)
val Activity.tvStore: TextView get() = findViewById(R.id.tvStore)
val Activity.tvStoreAd: TextView get() = findViewById(R.id.tvStoreAd)
val Activity.layoutNavi: LinearLayout get() = findViewById(R.id.layoutNavi)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.layoutPeisong: LinearLayout get() = findViewById(R.id.layoutPeisong)
val Activity.tvPeisongfei: TextView get() = findViewById(R.id.tvPeisongfei)
val Activity.goodsPrice: TextView get() = findViewById(R.id.goodsPrice)
val Activity.layoutXieyi: LinearLayout get() = findViewById(R.id.layoutXieyi)
val Activity.tvGoodsPrice2: TextView get() = findViewById(R.id.tvGoodsPrice2)
val Activity.btPay: QMUIRoundButton get() = findViewById(R.id.btPay)
