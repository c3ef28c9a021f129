package com.telvator.bfglib.bfgnetworking

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.telvator.bfglib.bfgManager

/**
 * Sends the library's requests through one Volley queue, made for the base context when the
 * first request comes.
 */
class bfgVolley {
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(bfgManager.getBaseContext()) }

    fun <T> addToRequestQueue(request: Request<T>) {
        requestQueue.add(request)
    }
}
