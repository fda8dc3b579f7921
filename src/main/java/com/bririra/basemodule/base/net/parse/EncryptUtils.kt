/*
 * Builds OkHttp request bodies that wrap a parameter map and the current user token in a PostBean,
 * which Gson serializes into one "jsonData" field. getFormRequestBody makes a URL-encoded form.
 * getMultiRequestBody adds file parts after that field and types each part with getMediaType.
 */
package com.bririra.basemodule.base.net.parse

import com.blankj.utilcode.util.GsonUtils
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.modle.PostBean
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rxhttp.wrapper.entity.UpFile
import java.net.URLConnection

object EncryptUtils {

    fun getFormRequestBody(map: Map<String, Any>): RequestBody {
        val builder: FormBody.Builder = FormBody.Builder()
        val postBean = PostBean()
        postBean.data = map as Map<String, String>?
        postBean.token = UserUtils.getToken()
        val jsonData = GsonUtils.toJson(postBean)
        builder.add("jsonData", jsonData)
        return builder.build()
    }

    fun getMultiRequestBody(
        map: Map<String?, Any?>,
        fileList: List<UpFile>
    ): RequestBody {
        val builder: MultipartBody.Builder =
            MultipartBody.Builder()
        val postBean = PostBean()
        postBean.data = map as Map<String, String>?
        postBean.token = UserUtils.getToken()
        val jsonData = GsonUtils.toJson(postBean)
        builder.addFormDataPart("jsonData", jsonData)
        for (file in fileList) {
            // Missing paths and directories are skipped without notice, so the request can carry
            // fewer files than fileList.
            if (!file.file.exists() || !file.file.isFile) {
                continue
            }
            val name = file.file.name
            val body: RequestBody =
                RequestBody.create(getMediaType(name), file.file)
            // The part name comes from file.key and the sent filename from file.filename, while
            // the media type is guessed from the file's real name on disk.
            builder.addFormDataPart(file.key, file.filename, body)
        }
        return builder.build()
    }


    fun getMediaType(fName: String): MediaType? {
        // The guess is based on the extension. For example, "photo.png" gives image/png, and a
        // name with no known extension falls back to application/octet-stream.
        var contentType: String? = URLConnection.guessContentTypeFromName(fName)
        if (contentType.isNullOrEmpty()) contentType = "application/octet-stream"
        return contentType.toMediaTypeOrNull()
    }

}
