package com.sylavel.selritia.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.OnboardingActivity
import com.sylavel.handset.utils.AppUtils
import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J16 from its screen: the live blog page (here of an archived blog, which polls for nothing and
// blinks no live badge), injected through the Handset's fragment and view-model components, loads
// the blog from the live blog service at the address its setting gives (a server on this machine)
// and shows its headline, the post's headline and the post's first paragraphs (the rest stay behind
// read more).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SelriTiaFragmentTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/selritia/blog-7") { exchange ->
            exchange.responseHeaders.add("Latest-Post-Hash", "h1")
            val body = BLOG.toByteArray()
            exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
            if (exchange.requestMethod != "HEAD") exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        AppUtils.LOCAL_SERVER_PORT = ""
    }

    @Test
    fun liveBlogPageShowsThePostFromTheService() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val info = SelriTiaBasicInfo(articleId = "blog-7", headline = "Live: budget night", liveCoverageStatus = "archived")
        val fragment = SelriTiaFragment.newInstance(Uri.encode(Gson().toJson(info)))
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val page = fragment.requireView()

        waitFor { "one" in texts(page) }
        assertEquals(listOf("Live: budget night", "one", "two", "three"), texts(page))
        assertNotNull("the post's headline", node(page, "Treasurer speaks"))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun node(page: View, text: String): SemanticsNode? =
        composeRoot(page)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    // The blog's headline and the post paragraphs, drawn by text views inside the composed list.
    private fun texts(page: View): List<String> {
        val root = composeRoot(page)?.also { it.measureAndLayoutForTest() } as? View ?: return emptyList()
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString().trim())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(root).filter { it.isNotEmpty() }
    }

    private companion object {
        const val BLOG = """{"meta":{"lastUpdated":1700000000},"configuration":{"theme":"default"},
            "entries":[{"id":21,"timestamp":1700000100,"headline":"Treasurer speaks",
              "itemizedContent":[{"type":"html","html":"<p>one</p>"},{"type":"html","html":"<p>two</p>"},
                {"type":"html","html":"<p>three</p>"},{"type":"html","html":"<p>four</p>"},{"type":"html","html":"<p>five</p>"}]}]}"""
    }
}
