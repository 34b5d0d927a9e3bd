/*
 * Declares a Dagger subcomponent built over NAAppModule whose abstract inject methods fill the
 * @Inject members of podcast article frames and view holders, category header and body frames, the
 * media download manager and the podcast collection activity. Callers obtain it through the nested
 * Builder and call the matching inject on each object before that object reads its injected
 * fields.
 */
package com.sylavel.newscomau.app.di.components;

import com.sylavel.newscomau.app.di.modules.NAAppModule;
import com.sylavel.newscomau.app.frames.NACategoryBodyFrame;
import com.sylavel.newscomau.app.frames.NACategoryHeaderFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleFrame;
import com.sylavel.newscomau.app.frames.PodcastArticleTrailFrame;
import com.sylavel.newscomau.app.ui.collection.SubCategoryCollectionActivityPodcast;
import com.sylavel.newscomau.app.utils.MEMediaDownloadManager;

import dagger.Subcomponent;

@Subcomponent(modules = NAAppModule.class)
public abstract class NAComponent {

    public abstract void inject(PodcastArticleFrame.BaseViewHolder pavh);

    public abstract void inject(PodcastArticleTrailFrame.BaseViewHolder pavh);
    public abstract void inject(NACategoryHeaderFrame.NACategoryHeaderFrameInjected pavh);
    public abstract void inject(NACategoryBodyFrame pavh);
    public abstract void inject(NAComponent component);

    public abstract void inject(MEMediaDownloadManager instance);
    public abstract void inject(SubCategoryCollectionActivityPodcast pavh);



    /**
     * build() takes no arguments, so NAAppModule is created through its no-argument constructor
     * and the Application it needs has to come from the parent graph.
     */
    @Subcomponent.Builder
    public interface Builder {
        NAComponent build();
    }
}
