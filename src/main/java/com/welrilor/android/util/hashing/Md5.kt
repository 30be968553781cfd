package com.welrilor.android.util.hashing

import java.security.MessageDigest

object Md5 {

    /**
     * MD5 digest of [bytes] as 32 hex digits, upper case when [upperCase] is true.
     */
    fun md5(bytes: ByteArray, upperCase: Boolean): String {
        val format = if (upperCase) "%02X" else "%02x"
        return MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { format.format(it.toInt() and 0xff) }
    }
}
