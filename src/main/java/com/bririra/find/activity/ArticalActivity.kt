package com.bririra.find.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.bririra.find.adapter.CommontAdapter
import com.bririra.find.bean.CircleDetailsBean
import com.bririra.find.databinding.FActivityArticalBinding
import com.bririra.find.view.FindBottomShare
import com.bririra.find.viewmodel.FindDetails2Viewmodel
import com.bririra.network.livedata.StateObserve
import com.ralrarel.base.YLActivity
import com.ralrarel.utils.ShareUtils

/**
 * 头条 (category 2) or 景点 (3) article: title, time, views and the body in a web view, then the
 * comments; the bottom bar comments, shares and likes as on the post page.
 */
@Route(path = "/find/ArticalActivity")
class ArticalActivity : YLActivity<FindDetails2Viewmodel, FActivityArticalBinding>() {
    @Autowired
    @JvmField
    var id: String = "0"

    @Autowired
    @JvmField
    var category_id: String = "2"

    @Autowired
    @JvmField
    var likePosition: Int = -1

    override fun initView() {
        binding.navigationBar.centerText.text = if (category_id == "3") "景点" else "头条"
        binding.navigationBar.leftImg.visibility = View.VISIBLE
        binding.navigationBar.leftBar.setOnClickListener { finish() }
        val adapter = CommontAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBarLoading.progress = newProgress
                binding.progressBarLoading.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        viewModel.circleLive.observe(this, object : StateObserve<CircleDetailsBean>() {
            override fun onSuccess(data: CircleDetailsBean) {
                // likes and comments post the article again: the body is loaded once
                if (binding.tvTitle.text.isEmpty()) {
                    binding.webView.loadDataWithBaseURL(null, data.content ?: "", "text/html", "utf-8", null)
                }
                binding.tvTitle.text = data.name
                binding.tvTime.text = TimeUtils.millis2String(data.caretetime * 1000L, "yyyy-MM-dd HH:mm")
                binding.tvLookNum.text = "浏览 ${data.look_num}"
                binding.tvCommentNums.text = "共 " + data.comment_count + " 条评论"
                adapter.setNewData(data.comment_list)
                binding.findBootom.setData(data)
            }
        })
        binding.findBootom.setOnEventInterface(object : FindBottomShare.OnEventInterface {
            override fun onLike() {
                viewModel.circleLike(id, likePosition, category_id.toInt(), 0)
            }

            override fun onCommont(message: String) {
                viewModel.setComment(id, message, "0", "0", "0", "", 1)
            }

            override fun onShare(type: Int) {
                val d = viewModel.mDetails ?: return
                val listener = binding.findBootom.platformActionListener
                if (type == 1) ShareUtils.shareWechat(d.name, d.share_url?.tinyurl, "可蚁点，点亮生活！", d.cover_image?.url, listener)
                else ShareUtils.sharepyq(d.name, d.share_url?.tinyurl, "可蚁点，点亮生活！", d.cover_image?.url, listener)
            }
        })
        viewModel.getCircleDetails(id, category_id)
    }
}
