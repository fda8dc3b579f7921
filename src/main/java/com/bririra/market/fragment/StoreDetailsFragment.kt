/*
 * Loads a store's details by storeId and fills the page when detailsLive reports success.
 * setDetailsData writes the location and introduction text, shows two licence images and makes the
 * location row open a map bottom dialog. Each image is loaded through Glide with a shop
 * placeholder and opens a full-screen viewer when tapped.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.ralrarel.base.LazyFragment
import com.ralrarel.map.DialogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.bririra.market.R
import com.bririra.market.bean.ShopDetailsBean
import com.bririra.market.view.main.ScrollableViewProvider
import com.bririra.market.viewmodel.MarketViewmodle
import com.bririra.network.livedata.StateObserve
import kotlinx.android.synthetic.main.m_fragment_store_details.*

@Route(path = "/market/StoreDetailsFragment")
class StoreDetailsFragment : LazyFragment<MarketViewmodle>(),ScrollableViewProvider {
    @JvmField
    var storeId = "0"
    override fun getLayoutId() = R.layout.m_fragment_store_details

    override fun initData() {
      viewModel.getDetails(storeId)
    }

    override fun initView() {
        viewModel.detailsLive.observe(this, object : StateObserve<ShopDetailsBean>() {
            override fun onSuccess(data: ShopDetailsBean) {
                setDetailsData(data)
            }
        })
    }

    fun setDetailsData(data: ShopDetailsBean) {
        tvStoreName.text = data.info.location
        tvInroface.text = data.info.introduction
        loadUrl(ivZizhi1,data.info.food_safety)
        loadUrl(ivZizhi2,data.info.business_license)
        // The debounced listener captures this data and is bound again on each success, so the
        // dialog always uses the latest coordinates.
        ClickUtils.applyGlobalDebouncing(layoutLocation) {
            DialogUtils.showBottomDialog(
                context,
                data.info.location_lat.toDouble(),
                data.info.location_lng,
                "",
                data.info.location
            )
        }
    }

    // The same placeholder is shown while the image loads and when the load fails; the viewer
    // reuses the url.
    fun loadUrl(imageView: ImageView,url: String){
        Glide.with(this)
            .asDrawable()
            .placeholder(R.mipmap.default_img_shop)
            .error(R.mipmap.default_img_shop)
            .load(url)
            .into(imageView)
        imageView.setOnClickListener {
            XPopup.Builder(context)
                .asImageViewer(imageView, url, SmartGlideImageLoader())
                .show()}
    }

    // The nested scroll view is what ScrollableViewProvider exposes for this page.
    override fun getScrollableView(): View  = nestedScroll


}
