package com.bririra.network.Utils

import android.util.Base64
import java.security.SecureRandom
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The request/reply crypto: AES with a fresh key per message. "data" holds the cipher text and
 * "key" the key, both Base64.
 */
object DataSecurityUtils {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    @JvmStatic
    fun dataEncrypt(json: String): TreeMap<String, String> {
        val key = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        val result = TreeMap<String, String>()
        result["data"] = Base64.encodeToString(cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
        result["key"] = Base64.encodeToString(key, Base64.NO_WRAP)
        return result
    }

    /** Null when the text or the key is not a valid pair. */
    @JvmStatic
    fun dataDecrypt(data: String, key: String): String? = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"))
        String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)))
    } catch (e: Exception) {
        null
    }
}
