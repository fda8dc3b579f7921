package com.bririra.commondata.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.bririra.commondata.bean.UserInfoResultBean
import com.google.gson.Gson

/**
 * The signed-in user: token, user info and the last location, kept in the app's default
 * preferences file (BaseApplication sets it to "zzdc_user_spfile").
 */
object UserUtils {
    private const val KEY_TOKEN = "token"
    private const val KEY_USER_INFO = "user_info"
    private const val KEY_LAT = "lat"
    private const val KEY_LNG = "lng"
    private const val KEY_AD_CODE = "location_ad_code"
    private const val KEY_LOCATION_TITLE = "location_title"
    private const val KEY_LOCATION_ADDRESS = "location_address"
    private const val KEY_INDIVIDUATION = "individuation"
    private const val KEY_MAP_APPROVAL = "map_content_approval_number"

    /** What this app sends as the "user" field of the circle requests: a passenger. */
    private const val USER_TYPE = 1

    @JvmStatic
    fun login(token: String) {
        SPStaticUtils.put(KEY_TOKEN, token)
    }

    @JvmStatic
    fun loginOut() {
        SPStaticUtils.remove(KEY_TOKEN)
        SPStaticUtils.remove(KEY_USER_INFO)
    }

    @JvmStatic
    fun isLogin(): Boolean = !getToken().isNullOrEmpty()

    @JvmStatic
    fun getToken(): String? = SPStaticUtils.getString(KEY_TOKEN, null)

    @JvmStatic
    fun setUserInfo(userInfo: UserInfoResultBean) {
        SPStaticUtils.put(KEY_USER_INFO, Gson().toJson(userInfo))
    }

    /** The saved user info, or null when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getUserInfo(clazz: Class<T>): T {
        val json = SPStaticUtils.getString(KEY_USER_INFO, null) ?: return null as T
        return Gson().fromJson(json, clazz)
    }

    @JvmStatic
    fun getUserData(): UserInfoResultBean = getUserInfo(UserInfoResultBean::class.java)

    @JvmStatic
    fun getUserType(): Int = USER_TYPE

    @JvmStatic
    fun getIndividuation(): Boolean = SPStaticUtils.getBoolean(KEY_INDIVIDUATION, true)

    @JvmStatic
    fun setIndividuation(individuation: Boolean) {
        SPStaticUtils.put(KEY_INDIVIDUATION, individuation)
    }

    @JvmStatic
    fun saveLng(lat: Double, lng: Double) {
        SPStaticUtils.put(KEY_LAT, lat.toString())
        SPStaticUtils.put(KEY_LNG, lng.toString())
    }

    @JvmStatic
    val lat: Double
        get() = SPStaticUtils.getString(KEY_LAT, "0").toDouble()

    @JvmStatic
    val lng: Double
        get() = SPStaticUtils.getString(KEY_LNG, "0").toDouble()

    @JvmStatic
    fun saveLocationAdCode(adCode: String) {
        SPStaticUtils.put(KEY_AD_CODE, adCode)
    }

    @JvmStatic
    fun getLocationAdCode(): String = SPStaticUtils.getString(KEY_AD_CODE, "")

    @JvmStatic
    var locationTitle: String
        get() = SPStaticUtils.getString(KEY_LOCATION_TITLE, "")
        set(value) = SPStaticUtils.put(KEY_LOCATION_TITLE, value)

    @JvmStatic
    var locationAddress: String
        get() = SPStaticUtils.getString(KEY_LOCATION_ADDRESS, "")
        set(value) = SPStaticUtils.put(KEY_LOCATION_ADDRESS, value)

    @JvmStatic
    var mapContentApprovalNumber: String
        get() = SPStaticUtils.getString(KEY_MAP_APPROVAL, "")
        set(value) = SPStaticUtils.put(KEY_MAP_APPROVAL, value)
}
