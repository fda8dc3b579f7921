package com.bririra.network

import backend.Backend
import com.bririra.basemodule.base.net.parse.DecoderFunction
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.Utils.DataSecurityUtils
import com.bririra.network.exception.ApiException
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import io.reactivex.Observable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.param.RxHttp

/** Requests go through the app's RxHttp set-up and ResponseParser to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        SPStaticUtils.setDefaultSPUtils(SPUtils.getInstance("zzdc_user_spfile"))
        backend = Backend.start(0)
        System.setProperty(RxHttpManager.BASE_URL_PROPERTY, backend.baseUrl())
        RxHttpManager.init()
        backend.route("echo") { it.form }
    }

    @After
    fun tearDown() = backend.stop()

    private fun <T> Observable<T>.result(): T = blockingFirst()

    @Test
    fun formCarriesTimestampAndTokenAndComesBackAsBean() {
        val user = backend.state.signIn("13800000001")
        UserUtils.login(user.token)
        val sent = RxHttp.postForm("/echo").add("a", 1).asResponse(Map::class.java).result()
        assertEquals(user.token, sent["token"])
        assertTrue((sent["timestamp"] as String).toLong() > 0)

        val info = RxHttp.postForm("user/userInfo").asResponse(UserInfoResultBean::class.java).result()
        assertEquals("13800000001", info.phone)
        assertEquals(user.uuid(), info.uuid)
    }

    @Test
    fun failureEnvelopeBecomesApiExceptionWithServerCodeAndText() {
        UserUtils.loginOut()
        val error = runCatching {
            RxHttp.postForm("user/userInfo").asResponse(UserInfoResultBean::class.java).result()
        }.exceptionOrNull()!!
        val api = ApiException.handleException(error)
        assertEquals(-1, api.code)
        assertEquals("登录已失效，请重新登录", api.message)
    }

    @Test
    fun successWithoutDataGivesAnEmptyBeanOrList() {
        backend.route("empty") { null }
        assertNull(RxHttp.postForm("empty").asResponse(UserInfoResultBean::class.java).result().phone)
        assertTrue(RxHttp.postForm("empty").asResponseList(UserInfoResultBean::class.java).result().isEmpty())
    }

    @Test
    fun assemblyTurnedOffSendsNoCommonFields() {
        UserUtils.login(backend.state.signIn("13800000002").token)
        val sent = RxHttp.postForm("echo").setAssemblyEnabled(false).add("a", 1)
            .asResponse(Map::class.java).result()
        assertFalse(sent.containsKey("token"))
        assertFalse(sent.containsKey("timestamp"))
    }

    @Test
    fun encryptedReplyIsDecryptedAndPlainReplyPassesThrough() {
        val pair = DataSecurityUtils.dataEncrypt("""{"name":"x"}""")
        val reply = JSONObject().put("code", 100).put("key", pair["key"]).put("data", pair["data"]).toString()
        assertEquals("x", JSONObject(DecoderFunction().apply(reply)).getJSONObject("data").getString("name"))
        val plain = """{"code":100,"data":{"a":1}}"""
        assertEquals(plain, DecoderFunction().apply(plain))
        assertNull(DataSecurityUtils.dataDecrypt(pair["data"]!!, DataSecurityUtils.dataEncrypt("y")["key"]!!))
    }
}
