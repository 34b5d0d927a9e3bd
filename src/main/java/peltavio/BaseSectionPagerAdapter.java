/*
 * Supplies a ViewPager2 with one page per section in a shared list and leaves fragment creation to
 * subclasses. A null list gives no pages.
 */
package peltavio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sylavel.api.config.model.Section;

import java.util.List;

public abstract class BaseSectionPagerAdapter extends FragmentStateAdapter {
    protected List<Section> sections;

    public BaseSectionPagerAdapter(FragmentManager fm, Lifecycle p, List<Section> sections) {
        super(fm, p);
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    public Section getSection(int position) {
        // Returns null only when the list is null; an out-of-range position throws from List.get.
        return sections == null ? null : sections.get(position);
    }

    /**
     * Hook that lets subclasses wrap or configure a page fragment; by default it returns the
     * fragment unchanged.
     */
    protected Fragment decorateFragment(Fragment fragment) {
        return fragment;
    }

}
