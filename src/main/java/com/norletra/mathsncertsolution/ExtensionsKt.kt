/*
 * Small extension helpers for colour lookup, toast and snackbar display, a network check, and
 * saving integer lists to SharedPreferences. A list is stored as a Gson JSON string under a key,
 * and putIntList writes the string that getIntList reads back.
 */
@file:JvmName("ExtensionsKt")

package com.norletra.mathsncertsolution

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.util.ArrayList

public fun Context.getColorCompat(colorId: Int): Int =
    androidx.core.content.ContextCompat.getColor(this, colorId)

public fun SharedPreferences.getIntList(key: String): ArrayList<Int> {
    val gson = Gson()
    // A missing key yields a new empty list rather than null. The TypeToken keeps the Int element
    // type for Gson.
    val json = getString(key, null)
    val type = object : com.google.gson.reflect.TypeToken<ArrayList<Int>>() {}.type

    return if (json != null) {
        gson.fromJson<ArrayList<Int>>(json, type)!!
    } else {
        ArrayList<Int>()
    }
}

public fun Context.isOnline(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // Returns false when there is no active network.
    return activeNetwork?.isConnected == true
}

public fun SharedPreferences.Editor.putIntList(key: String, list: ArrayList<Int>): SharedPreferences.Editor {
    val json = Gson().toJson(list)
    return putString(key, json)
}

public fun Context.showSnackbar(coordinatorLayout: CoordinatorLayout, text: String) {
    Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_SHORT).show()
}

/**
 * For example, true.nullIfFalse(1) is 1 and false.nullIfFalse(1) is null.
 */
public fun <T> Boolean.nullIfFalse(value: T): T? =
    if (!this) null else value

public fun Context.showMessage(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
