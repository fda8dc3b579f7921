/*
 * Shows a positioned popup for one store taken from a nearby-list bean. On creation it loads the
 * bean's head image into the picture view with a fallback drawable and shows the bean's name. A
 * debounced button press routes to the market screen, passing the store id and store type.
 */
package uyl.cn.kyduser.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.PositionPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import uyl.cn.kyduser.R
import uyl.cn.kyduser.bean.AroundCarListResultBean

@SuppressLint("ViewConstructor")
class MeetDialog(context: Context, var bean: AroundCarListResultBean) :
        PositionPopupView(context) {

    /**
     * The popup base class inflates this layout, and onCreate then looks up views inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_meet
    }

    override fun onCreate() {
        super.onCreate()
        // One drawable serves as both the loading placeholder and the error image, so a failed
        // load still leaves a picture in place.
        val options = RequestOptions().placeholder(R.mipmap.default_img_shop).error(R.mipmap.default_img_shop)
        Glide.with(context).load(bean.headimg).apply(options).into(findViewById<ImageView>(R.id.ivPick))

        findViewById<TextView>(R.id.tvName).text = bean.name

        // The debounce is global, so rapid repeated taps fire the navigation only once within the
        // debounce window.
        ClickUtils.applyGlobalDebouncing(findViewById<QMUIRoundButton>(R.id.btGoShop)) {
            //商家id传入进入
            ARouter.getInstance().build("/market/MarketActivity").withString("storeId", bean.id.toString())
                    .withInt("storeType", bean.storeType)
                    .navigation()
        }
    }

}
