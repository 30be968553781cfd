/*
 * Exception that carries a message, a cause, or both, and adds no behaviour.
 */
package com.welrilor.android.lib.mediacapture.exceptions

class SourceParcelFileDescriptorAccessException : Exception {
    constructor(message: String, ex: Exception?) : super(message,ex)
    constructor(message: String) : super(message)
    constructor(ex:Exception):super(ex)
}
