/*
 * Builds each page of a section pager, choosing between an index screen and a section screen by an
 * application-wide switch. In index mode, a local section without a suburb gets an empty
 * placeholder page. Every other section gets an index page, and its content request depends on
 * whether the section is local, an author page or a plain route.
 */
package peltavio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.fragment.IndexFragmentArgument;
import app.news.SectionContentRequest;

import com.sylavel.api.config.model.Section;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.fragment.EmptyMyLocalFragment;
import com.sylavel.handset.fragment.IndexFragment;
import com.sylavel.handset.fragment.SectionFragment;

import java.util.List;
import java.util.Objects;

public class SectionPagerAdapter extends BaseSectionPagerAdapter{
    public SectionPagerAdapter(FragmentManager fm, Lifecycle p, List<Section> sections) {
        super(fm, p, sections);
    }

    @Override
    public Fragment createFragment(int position) {
        if (BaseApplication.isIndexFragmentEnabled()) {
            // The suburb counts as missing when it is null or when it is the literal text "null".
            if (getSection(position).isMyLocalSection() && (getSection(position).getSuburb() == null||Objects.equals(getSection(position).getSuburb(), "null"))) {
                return new EmptyMyLocalFragment();
            }
            // Local is checked before author, so a section that is both gets the local request.
            IndexFragmentArgument argument = getSection(position).isMyLocalSection() ? new IndexFragmentArgument(new SectionContentRequest.LocalContent(getSection(position)))
                    : getSection(position).isAuthor() ? new IndexFragmentArgument(new SectionContentRequest.ContentByAuthorIdAndDomain(getSection(position)))
                    : new IndexFragmentArgument(new SectionContentRequest.ContentByRouteAndDomain(getSection(position)));
            return IndexFragment.Companion.newInstance(argument);

        } else {
            // Only this branch goes through decorateFragment.
            return decorateFragment(SectionFragment.newInstance(getSection(position)));
        }
    }
}
