package uyl.cn.kyduser.bean

import com.ralrarel.bean.SimpleResponse

/**
 * Generated equals covers only data; the List type exposes no mutating methods.
 */
data class ComentTagResultBean(
    val data: List<ComentTagBean>
) : SimpleResponse()
