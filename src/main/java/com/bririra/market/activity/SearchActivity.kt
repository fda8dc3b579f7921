/*
 * Runs a search screen that stacks two fragments in one container. The keyword page sits at index
 * 0 and the shop results page at index 1. ARouter builds both with the same shop_type and aid.
 * Tapping search with non-blank text calls startSearch, which switches to index 1, stores the
 * keywords, hands them to the results fragment and writes them back into the input. Clearing the
 * input switches back to index 0. The two @JvmField fields can be overwritten from the launching
 * intent by SearchActivity$$ARouter$$Autowired.
 */
package com.bririra.market.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.ralrarel.base.BaseViewModel
import com.ralrarel.base.YLAcitvity
import com.bririra.commondata.utils.UserUtils
import com.bririra.market.R
import com.bririra.market.fragment.SearchShopFragment
import com.bririra.market.utils.SearchUtils
import kotlinx.android.synthetic.main.m_activity_search.*

@Route(path = "/market/SearchActivity")
class SearchActivity : YLAcitvity<BaseViewModel>() {
    @JvmField
    var shop_type = 1

    // The default comes from the stored user data and is replaced only when the intent's extras
    // carry "aid".
    @JvmField
    var aid = UserUtils.getUserData().aid.toString()

    // Order matters because startSearch casts fragments[1] to SearchShopFragment, so the results
    // route must be added second.
    var fragments = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.m_activity_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        fragments.add(ARouter.getInstance().build("/market/SearchFragment").withInt("shop_type", shop_type).withString("aid", aid).navigation() as Fragment);
        fragments.add(ARouter.getInstance().build("/market/SearchShopFragment").withInt("shop_type", shop_type).withString("aid", aid).navigation() as Fragment);
        // Adds both fragments and shows the one at index 0, so the results page starts hidden.
        FragmentUtils.add(supportFragmentManager, fragments, R.id.container, 0)
        // Debouncing both views together blocks rapid repeat taps. Blank or whitespace-only input
        // on tvSearch is ignored, so it never starts a search.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(tvSearch, left_bar)) {
            when (it) {
                tvSearch -> {
                    if (etSearch.text.toString().isNotBlank()) {
                        startSearch(etSearch.text.toString())
                    }
                }
                left_bar -> {
                    finish()
                }
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var str = etSearch.text.toString()
                // Only an emptied box restores the keyword page, so editing the text without
                // clearing it leaves the results page showing.
                if (str.isEmpty()) {
                    FragmentUtils.showHide(0, fragments)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        });
    }

    fun startSearch(keys: String) {
        FragmentUtils.showHide(1, fragments)
        SearchUtils.saveSearchKeys(keys)
        (fragments[1] as SearchShopFragment).postData(keys)
        // setText fires afterTextChanged again, but the text is non-empty at that point, so the
        // results page stays visible.
        etSearch.setText(keys)
    }
}
