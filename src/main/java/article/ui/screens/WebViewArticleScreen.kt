/*
 * Shows a URL in a native web view with cookies for app display, entitlements and the given token,
 * and ties scroll direction to the top bar's visibility.
 */
package article.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.article.components.ScrollDirectionTouchListener
import app.webcontent.NAWebViewMetaData
import app.webview4.NativeWebViewContent

@Composable
fun WebViewArticleScreen(url: String,
                         rampartToken: String?,
                         isTopBarVisible: MutableState<Boolean>? = null) {
  // If rampartToken is null, the string template writes the text "null" as the cookie value.
  val webMetaData = NAWebViewMetaData(url = url,
                                      cookieValues = listOf("app_display=true",
                                                            "subscriber_token={%22entitlements%22:true}",
                                                            "rampart_token=$rampartToken"))

  // Vertical scrolling hides the top bar and horizontal scrolling shows it; with no state passed,
  // both callbacks do nothing.
  NativeWebViewContent(webViewMetaData = webMetaData,
                       listener = ScrollDirectionTouchListener(onVerticalScroll = {
                         isTopBarVisible?.value = false
                       }, onHorizontalScroll = { isTopBarVisible?.value = true }))
}
