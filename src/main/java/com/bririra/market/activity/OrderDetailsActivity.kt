/*
 * Shows an order-details screen with a goods list. initView calls the base setup first, sets the
 * title, binds DetailsGoodsAdapter to the RecyclerView and adds five default-constructed
 * GoodsListBean rows. order_id arrives from routing through the generated Autowired injector.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrarel.base.YLAcitvity
import com.bririra.market.R
import com.bririra.market.adapter.DetailsGoodsAdapter
import com.bririra.market.bean.ConfirmBean
import com.bririra.market.viewmodel.ConfirmViewmodel
import kotlinx.android.synthetic.main.m_activity_order_details.*

@Route(path = "/market/OrderDetailsActivity")
class OrderDetailsActivity :
    YLAcitvity<ConfirmViewmodel>() {


    @JvmField
    var order_id: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.m_activity_order_details
    }

    var adapter: DetailsGoodsAdapter = DetailsGoodsAdapter()

    override fun initView() {
        super.initView()
        setTitleWithBack("订单详情")

        adapter.bindToRecyclerView(recyclerView)

        // Each row is a fresh default bean, so five items show whatever the order_id.
        for (i in 0 until 5) {
            adapter.addData(ConfirmBean.GoodsListBean())
        }

    }

}
