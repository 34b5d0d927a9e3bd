// Stand-in for the Brightcove SSAI plugin's TimelineFactory (imported as timeline.TimelineFactory; the plugin is
// not served by any registry).
package timeline;

import source.AdSource;

public final class TimelineFactory {
    private TimelineFactory() {
    }

    public static Timeline create(AdSource adSource) throws Exception {
        if (adSource.getSourceUrl() == null) {
            throw new Exception("The video has no stream to follow");
        }
        return new Timeline();
    }
}
