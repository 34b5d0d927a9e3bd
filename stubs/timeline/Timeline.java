// Stand-in for the Brightcove SSAI plugin's Timeline (imported as timeline.Timeline; the plugin is not served by
// any registry): the live window of a stream and the tags met in it, each at the position it was met.
package timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Timeline {
    /** A tag of the stream (an ID3 text frame) at a position of the timeline. */
    public static final class Tag {
        public final long position;
        public final String key;
        public final String value;

        public Tag(long position, String key, String value) {
            this.position = position;
            this.key = key;
            this.value = value;
        }
    }

    private final List<Tag> tags = new ArrayList<>();
    private long minPosition;
    private long maxPosition;

    public synchronized void setWindow(long minPosition, long maxPosition) {
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
        // Tags that fell out of the live window are dropped.
        tags.removeIf(tag -> tag.position < minPosition);
    }

    public synchronized void reset() {
        tags.clear();
        minPosition = 0;
        maxPosition = 0;
    }

    public synchronized long getMinPosition() {
        return minPosition;
    }

    public synchronized long getMaxPosition() {
        return maxPosition;
    }

    public synchronized Tag addTag(String key, String value) {
        Tag tag = new Tag(maxPosition, key, value);
        tags.add(tag);
        return tag;
    }

    public synchronized List<Tag> getTags() {
        return Collections.unmodifiableList(new ArrayList<>(tags));
    }
}
