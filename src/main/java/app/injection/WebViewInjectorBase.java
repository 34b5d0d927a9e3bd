/*
 * Empty abstract class grouping the web view, player callback, download button and mini player
 * interfaces with two others.
 */
package app.injection;

import app.player.PlayerViewCallback;
import app.podcast.view.DownloadButtonInjector;
import app.podcast.view.MiniPlayerInjector;
import com.app.singlewebview.ui.WebViewInjector;

abstract public class WebViewInjectorBase implements WebViewInjector, PlayerViewCallback, DownloadButtonInjector,
        MiniPlayerInjector, i70.e_2, p70.a_2 {

}
