/*
 * Adapter for a list of store tag strings whose rows are inflated but left unbound.
 */
package com.bririra.market.adapter

import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import com.bririra.market.R

class StoreTagAdapter: BaseAdapter<String>(R.layout.m_item_home_stroe_tag) {
    override fun convert(helper: IViewHolder, item: String) {
    }
}
