/*
 * Lists shop search results: initView builds six SearchMultiBean entries and hands them to a
 * SearchResultAdapter set on the layout's recyclerView. shop_type and aid start at 1 and the
 * current user's aid, and the argument injector may overwrite both from the "shop_type" and "aid"
 * arguments.
 */
package com.bririra.market.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrarel.base.BaseViewModel
import com.ralrarel.base.LazyFragment
import com.bririra.commondata.utils.UserUtils
import com.bririra.market.R
import com.bririra.market.adapter.SearchResultAdapter
import com.bririra.market.bean.SearchMultiBean
import kotlinx.android.synthetic.main.m_fragment_search_result.*

/**
 *
 * 店铺
 *
 */
@Route(path = "/market/SearchShopFragment")
class SearchShopFragment : LazyFragment<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.m_fragment_search_result
    }

    @JvmField
    var shop_type = 1

    // Read from UserUtils when the fragment is constructed.
    @JvmField
    var aid = UserUtils.getUserData().aid.toString()

    override fun initData() {

    }

    // Null until initView runs.
    var adapter :SearchResultAdapter ?=null
    override fun initView() {
        val list:MutableList<SearchMultiBean> = mutableListOf()
        // Entries in order: type 1/status 1, type 0/status 1, type 1/status 0, then the same three
        // again.
        SearchMultiBean().apply {
            type =1
            status =1
            list.add(this)
        }

        SearchMultiBean().apply {
            type =0
            status =1
            list.add(this)
        }

        SearchMultiBean().apply {
            type =1
            status =0
            list.add(this)
        }

        SearchMultiBean().apply {
            type =1
            status =1
            list.add(this)
        }

        SearchMultiBean().apply {
            type =0
            status =1
            list.add(this)
        }

        SearchMultiBean().apply {
            type =1
            status =0
            list.add(this)
        }


        adapter = SearchResultAdapter(list)
        recyclerView.adapter = adapter
    }

    fun postData(keys: String) {

    }
}
