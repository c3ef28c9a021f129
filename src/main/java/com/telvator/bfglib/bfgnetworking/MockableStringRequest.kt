package com.telvator.bfglib.bfgnetworking

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * A Volley StringRequest that is open, so that tests can replace it.
 */
open class MockableStringRequest(
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener?
) : StringRequest(method, url, listener, errorListener)
