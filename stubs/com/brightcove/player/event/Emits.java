// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.Emits (not served by any registry).
package com.brightcove.player.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Emits {
    String[] events();
}
