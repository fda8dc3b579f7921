/*
 * Store chat list adapter. convert binds nothing, so rows show the layout as inflated.
 */
package uyl.cn.kyduser.adapter

import com.ralrarel.adapter.BaseAdapter
import com.ralrarel.adapter.IViewHolder
import uyl.cn.kyduser.R

class StroeChatAdapter:
    BaseAdapter<String>(R.layout.item_chat_store_list){
    override fun convert(helper: IViewHolder, item: String) {
    }
}
