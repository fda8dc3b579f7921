package com.bririra.find.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bririra.find.R
import com.bririra.find.adapter.ImageVideoAdapter
import com.bririra.find.bean.XianquanRefrshEvent
import com.bririra.find.databinding.FActivityXianquanPublishBinding
import com.bririra.find.dialog.FindAddTipDialog
import com.bririra.find.viewmodel.FindDetails2Viewmodel
import com.bririra.network.observer.BaseObserver
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import com.ralrarel.base.YLActivity
import com.ralrarel.utils.GlideEngine
import com.ralrarel.utils.ToastUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import java.io.File

/**
 * 发布线圈: text and up to 9 pictures or videos (the "" cell adds more, the corner icon removes
 * one). The files go up through user/uploadFiles, then the post with their urls; the lists reload.
 * A post with neither text nor media is refused with the tip dialog.
 */
@Route(path = "/find/XianQuanPublishActivity")
class XianQuanPublishActivity : YLActivity<FindDetails2Viewmodel, FActivityXianquanPublishBinding>() {
    private val paths = mutableListOf("")
    private lateinit var adapter: ImageVideoAdapter

    override fun initView() {
        binding.navigationBar.centerText.text = "发布线圈"
        binding.navigationBar.leftImg.visibility = View.VISIBLE
        binding.navigationBar.leftBar.setOnClickListener { finish() }
        adapter = ImageVideoAdapter(this, R.layout.f_item_select_image, paths, true)
        binding.lRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.lRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (paths[position].isEmpty()) {
                PictureSelector.create(this).openGallery(SelectMimeType.ofAll())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(MAX + 1 - paths.size)
                    .forResult(PICK)
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            paths.removeAt(position)
            if ("" !in paths) paths.add("")
            adapter.notifyDataSetChanged()
        }
        binding.butPublish.setOnClickListener { publish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK || resultCode != RESULT_OK) return
        paths.remove("")
        PictureSelector.obtainSelectorList(data).forEach { paths.add(it.realPath) }
        if (paths.size < MAX) paths.add("")
        adapter.notifyDataSetChanged()
    }

    private fun publish() {
        val content = binding.etPublish.text.toString().trim()
        val files = paths.filter { it.isNotEmpty() }.map { File(it) }
        if (content.isEmpty() && files.isEmpty()) {
            XPopup.Builder(this).asCustom(FindAddTipDialog(this)).show()
            return
        }
        val urls: Observable<List<String>> = if (files.isEmpty()) Observable.just(emptyList())
        else RxHttp.postForm("user/uploadFiles").addFile("file[]", files).asResponseList(String::class.java)
        urls.flatMap {
            RxHttp.postForm("county_circle/circleAdd").add("name", content).add("images", it.joinToString(","))
                .asResponse(String::class.java)
        }.`as`(viewModel.tipDialog<String>())
            .subscribe(object : BaseObserver<String>() {
                override fun onNext(t: String) {
                    ToastUtils.showToast("发布成功")
                    EventBus.getDefault().post(XianquanRefrshEvent())
                    finish()
                }
            })
    }

    companion object {
        private const val PICK = 188
        private const val MAX = 9
    }
}
