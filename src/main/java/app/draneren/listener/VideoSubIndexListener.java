/*
 * Callback that receives the video sub-index activity on selection.
 */
package app.draneren.listener;

import com.sylavel.handset.draneren.ui.activity.VideoSubIndexActivity;

public interface VideoSubIndexListener {
    void onSubIndexSelected(VideoSubIndexActivity activity);
}
