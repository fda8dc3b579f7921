/*
 * Shows an order-confirmation screen. After routing fills storeId, order_id and storeType,
 * initView asks ConfirmViewmodel for the order details, and setData renders the address, fees,
 * prices, store and goods list. changeTopLayout switches between the send layouts and the user
 * layouts. In send mode, hasAd decides whether the manual-address prompt replaces the address row;
 * it is set from the loaded address list or from an address picked in AddressListActivity. The pay
 * button opens PayDialog, whose callback starts Alipay or WeChat payment in the viewmodel.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.ralrarel.base.YLAcitvity
import com.ralrarel.map.DialogUtils
import com.lxj.xpopup.XPopup
import com.bririra.commondata.bean.AddressListResultBean
import com.bririra.market.R
import com.bririra.market.adapter.ConfirmGoodsAdapter
import com.bririra.market.bean.ConfirmBean
import com.bririra.market.dialog.PayDialog
import com.bririra.market.dialog.TimeSelectDialog
import com.bririra.market.viewmodel.ConfirmViewmodel
import com.bririra.network.livedata.StateObserve
import kotlinx.android.synthetic.main.m_activity_confirm.*

@Route(path = "/market/ConfirmActivity")
class ConfirmActivity : YLAcitvity<ConfirmViewmodel>() {

    // Filled by the generated Autowired injector from the "storeId" extra; stays "0" when no
    // extras arrive.
    @JvmField
    var storeId: String = "0"

    @JvmField
    var order_id: String = "0"

    var adapter: ConfirmGoodsAdapter = ConfirmGoodsAdapter()

    @JvmField
    var storeType: Int = 1

    // Id of the current address as text, taken from the first loaded address or from one picked in
    // the address list.
    var adressId: String = "0";
    // True once any address is known; changeTopLayout(false) reads it to choose between the
    // address row and the add-address prompt.
    var hasAd = false
    // Index reported by TimeSelectDialog, handed back to it as the preselected position on the
    // next open.
    var timePos = 0//配送时间

    override fun getLayoutId(): Int {
        return R.layout.m_activity_confirm
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleWithBack("确认订单")

        // One debounced listener serves all six views; the branch below picks the action by
        // comparing the clicked view's identity.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                btSend,
                btUser,
                tvChooseTime,
                tvAdress,
                btPay,
                layoutAdress
            )
        ) {
            if (it == btSend) {
                changeTopLayout(false)
            } else if (it == btUser) {
                changeTopLayout(true)
            } else if (it == tvChooseTime) {
                //选择配送时间
                showChooseSelectTime()
            } else if (it == tvAdress) {
                //选取地址
                ARouter.getInstance().build("/app/AddressListActivity")
                    .withInt("tag", 2)
                    .navigation(this, REQUEST_CHOOSE_ADDRESS_PICKUP)
            } else if (it == layoutAdress) {
                //选取地址
                ARouter.getInstance().build("/app/AddressListActivity")
                    .withInt("tag", 2)
                    .navigation(this, REQUEST_CHOOSE_ADDRESS_PICKUP)
            } else if (it == btPay) {
                //支付
                showPayDialog()
            }
        }

        // Quantity edits change the bean in place; a decrement to zero or below removes the row
        // instead of showing it.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivSub) {
                (adapter.getItem(position) as ConfirmBean.GoodsListBean).number--
                if ((adapter.getItem(position) as ConfirmBean.GoodsListBean).number <= 0) {
                    adapter.remove(position)
                } else {
                    adapter.notifyItemChanged(position)
                }
            } else if (view.id == R.id.ivAdd) {
                (adapter.getItem(position) as ConfirmBean.GoodsListBean).number++
                adapter.notifyItemChanged(position)
            }
        }

        // Starts in send mode with hasAd still false, so the add-address prompt shows until data
        // arrives.
        changeTopLayout(false)
        adapter.bindToRecyclerView(recyclerView)
        // The request is fired before the observer is registered; LiveData delivers its latest
        // value to a newly active observer, so an early result still reaches onSuccess.
        viewModel.getConfimdDetails(storeId, order_id)


        viewModel.liveData.observe(this, object : StateObserve<ConfirmBean>() {
            override fun onSuccess(data: ConfirmBean) {
                data?.apply {

                    setData(this)
                }
            }
        })
    }

    fun setData(data: ConfirmBean) {
        data?.apply {
            // For example, an empty or null address_list gives false, and one address gives true.
            hasAd = !(address_list == null || address_list.isEmpty())

            // Rerun so visibility follows the new hasAd; this also returns the screen to send mode
            // if the user layouts were showing.
            changeTopLayout(false)

            if (address_list != null && !address_list.isEmpty()) {
                // Only the first address in the list is shown and used.
                val bean = address_list.get(0)
                adressId = "${bean.id}"
                tvAdress.text = "${bean.address}${bean.address_detail}"
                // A sex value of 1 shows 先生; any other value shows 女士.
                tvUser.text = "${bean?.name} ${if (bean?.sex == 1) "先生" else "女士"} ${bean.phone}"
            }

            tvReceiveTime.text = "大约${data.delivery_time}送达"
            tvPeisongfei.text = "¥${data.delivery_price}"
            goodsPrice.text = "¥${data.pay_price}"
            tvGoodsPrice2.text = "¥${data.pay_price}"
            //门店
            tvStoreAd.text = data.store_details.location

            // The listener is registered again on each setData call, so it always navigates with
            // the latest store_details.
            ClickUtils.applyGlobalDebouncing(layoutNavi) {
                DialogUtils.showBottomDialog(
                    this@ConfirmActivity,
                    data.store_details.location_lat.toDouble(),
                    data.store_details.location_lng,
                    "", data.store_details.location
                )
            }


            Glide.with(this@ConfirmActivity)
                .load(data.store_details.shop_logo)
                .placeholder(R.mipmap.default_img_shop)
                .centerCrop()
                .error(R.mipmap.default_img_shop)
                .into(ivStore)
            tvStore.text = data.store_details.name

            // Replaces the whole list, so quantity edits made before a reload are discarded.
            adapter.setNewData(goods_list)
        }
    }

    fun showPayDialog() {
        // The callback gets the chosen method code; 2 starts Alipay and any other value starts
        // WeChat.
        val dialog = PayDialog(
            this
        ) {
            //支付: 1 WeChat, 2 Alipay
            if (it == 2) viewModel.payAli(order_id, storeId)
            else viewModel.payWechat("${order_id}", "${storeId}", "${order_id}")
        }
        XPopup.Builder(this)
            .asCustom(dialog).show()
    }


    //选择配送时间
    fun showChooseSelectTime() {
        // timePos preselects the last chosen slot, and chooseMethod stores the new one.
        val dialog = TimeSelectDialog(this, timePos)
        dialog.chooseMethod = {
            chooseTime(it)
        }
        XPopup.Builder(this)
            .asCustom(dialog).show()
    }

    fun chooseTime(pos: Int) {
        timePos = pos
        ToastUtils.showShort("选中${timePos}")
    }


    // layoutAdress and layoutXieyi are reset first so each call starts from the same base. For
    // example, with isUser false and hasAd false, the send layouts and layoutPeisong show,
    // layoutSend2 hides, layoutAdress shows and layoutXieyi hides.
    fun changeTopLayout(isUser: Boolean) {
        layoutAdress.visibility = View.GONE
        layoutXieyi.visibility = View.VISIBLE
        if (isUser) {
            layoutUser.visibility = View.VISIBLE
            layoutUser2.visibility = View.VISIBLE

            layoutSend.visibility = View.GONE
            layoutSend2.visibility = View.GONE
            layoutPeisong.visibility = View.GONE
        } else {
            layoutUser.visibility = View.GONE
            layoutUser2.visibility = View.GONE
            layoutSend.visibility = View.VISIBLE
            layoutSend2.visibility = View.VISIBLE
            //无地址要手动添加地址
            layoutPeisong.visibility = View.VISIBLE
            if (!hasAd) {
                layoutSend2.visibility = View.GONE
                layoutAdress.visibility = View.VISIBLE
                layoutXieyi.visibility = View.GONE
            }
        }
    }


    fun culAllOrginPrice() {

    }


    // Request code for the address picker; onActivityResult matches on it.
    val REQUEST_CHOOSE_ADDRESS_PICKUP = 300


    // Marks an address as known and reruns send mode so the address row replaces the add-address
    // prompt.
    fun changeAd(data: AddressListResultBean) {
        tvAdress.text = "${data.address}${data.address_detail}"
        tvUser.text =
            "${data.name} ${if (data.sex == 1) "先生" else "女士"} ${data.phone}"
        adressId = "${data.id}"
        hasAd = true
        changeTopLayout(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 选择从地址簿进行选择
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_ADDRESS_PICKUP) {
            // Expects the picker to return an AddressListResultBean serialized under "address".
            var address = data?.getSerializableExtra("address") as AddressListResultBean
            changeAd(address)
        }
    }
}
