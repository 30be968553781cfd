/*
 * Wraps Parcelable lookups on Intent and Bundle so callers get a typed result on any API level.
 * Newer releases use the overloads that take a Class; older ones use the deprecated untyped
 * getters, whose result is cast to T.
 */
package com.welrilor.android.compat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    return when {
        // The check is strictly greater than TIRAMISU, so API 33 itself takes the deprecated
        // branch.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key)
    }
}

inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? {
    return when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
    }
}

inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
    }
}

inline fun <reified T: Parcelable> Bundle.parcelableArray(key: String): Array<T>? {
    return when {
        // The old getter returns an Array<Parcelable>; copyOf builds a new array whose runtime
        // type is Array<T>, which reified T makes possible, because casting the original array to
        // Array<T> would fail.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelableArray(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArray(key)?.let { java.util.Arrays.copyOf(it, it.size, Array<T>::class.java) }
    }
}

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key)
    }
}
