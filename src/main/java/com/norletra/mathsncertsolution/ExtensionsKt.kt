package com.norletra.mathsncertsolution

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.f_2
import java.util.ArrayList

public fun Context.getColorCompat(colorId: Int): Int =
    androidx.core.content.a_2.c(this, colorId)

/**
 * Reads a JSON array written by putIntList; a missing key gives a new empty list.
 */
public fun SharedPreferences.getIntList(key: String): ArrayList<Int> {
    val gson = f_2()
    val json = getString(key, null)
    val type = object : com.google.gson.reflect.a_2<ArrayList<Int>>() {}.d()

    return if (json != null) {
        // A stored JSON null parses to null and makes the !! throw.
        gson.i<ArrayList<Int>>(json, type)!!
    } else {
        ArrayList<Int>()
    }
}

public fun Context.isOnline(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // No active network, or one not connected, gives false.
    return activeNetwork?.isConnected == true
}

public fun SharedPreferences.Editor.putIntList(key: String, list: ArrayList<Int>): SharedPreferences.Editor {
    val json = f_2().r(list)
    return putString(key, json)
}

public fun Context.showSnackbar(coordinatorLayout: CoordinatorLayout, text: String) {
    Snackbar.h0(coordinatorLayout, text, Snackbar.LENGTH_SHORT).V()
}

/**
 * Gives value for true and null for false, so callers can supply the false case with ?:.
 */
public fun <T> Boolean.nullIfFalse(value: T): T? =
    if (!this) null else value
