/*
 * Fetches one standings document and shows it through a MedalTallyAdapter. loadFixtures runs the
 * request on OkHttp's thread, parses the body into FIFA.Response and passes it to handleResponse,
 * and every view change is posted with runOnUiThread.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.gson.JsonParseException
import com.google.gson.stream.JsonReader
import peltavio.MedalTallyAdapter
import java.io.IOException
import java.io.StringReader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class FIFAFragment : InternationalMultiGameFragment() {
    companion object {
        /**
         * Packs the slug, the URL and five layout ids into the arguments Bundle under fixed string
         * keys, so any reader has to use exactly these keys.
         */
        fun newInstance(slug: String, url: String, @LayoutRes tallyHeaderLayout: Int, @LayoutRes tallyBodyLayout: Int, @LayoutRes menuLayout: Int, @LayoutRes eventLayout: Int, @LayoutRes rowLayout: Int): InternationalMultiGameFragment = FIFAFragment().apply {
            arguments = Bundle().apply {
                putString("slug", slug)
                putString("url", url)
                putInt("tally_header_layout", tallyHeaderLayout)
                putInt("tally_body_layout", tallyBodyLayout)
                putInt("menu_layout", menuLayout)
                putInt("event_layout", eventLayout)
                putInt("row_layout", rowLayout)
            }
        }
    }

    override fun loadFixtures(url: String, client: OkHttpClient) {
        swipeRefresh.isRefreshing = true
        client
                .newCall(Request.Builder().url(url).build())
                .enqueue(object : Callback {
                    // A network failure only stops the spinner and hides the empty view, and the
                    // error view is left as it was.
                    override fun onFailure(call: Call, e: IOException) {
                        activity?.runOnUiThread {
                            swipeRefresh.isRefreshing = false
                            emptyView.visibility = View.GONE
                        }
                    }
                    override fun onResponse(call: Call, response: Response) {
                        var responseReceived = false
                        if (response.isSuccessful) {
                            try {
                                // string() reads and closes the body, and a null body becomes an
                                // empty string. An empty or malformed body leaves responseReceived
                                // false, either through handleResponse or through the catches
                                // below.
                                val reader = JsonReader(StringReader(response.body?.string() ?: ""))
                                data = gson.fromJson(reader, FIFA.Response::class.java)
                                responseReceived = handleResponse(data as? FIFA.Response)
                            } catch (e: JsonParseException) {
                            } catch (e: IOException) {
                            }
                        } else {
                            response.close()
                        }

                        activity?.runOnUiThread {
                            swipeRefresh.isRefreshing = false
                            // The empty and error views are shown together whenever no parsed
                            // response reached the adapter.
                            emptyView.visibility = if (responseReceived) View.GONE else View.VISIBLE
                            errorView.visibility = if (responseReceived) View.GONE else View.VISIBLE
                        }
                    }
                })
    }

    /**
     * This runs on the OkHttp thread, so the adapter swap is posted to the UI thread ahead of the
     * view updates that onResponse posts afterwards. A true result means only that the data had
     * the expected type.
     */
    override fun handleResponse(data: Any?): Boolean {
        if (data is FIFA.Response) {
            activity?.runOnUiThread {
                recyclerView.adapter = MedalTallyAdapter(data, headerLayoutId, rowLayoutId)
            }

            return true
        }
        return false
    }
}
