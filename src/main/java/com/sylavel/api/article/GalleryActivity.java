/*
 * Shows a swipeable full-screen gallery of non-GIF images, with a page indicator and a close
 * button. createIntent filters the caller's list into a static list that the pager adapter reads.
 * Only the adjusted start index travels in the Intent. The static list is shared by every instance
 * and is cleared when the last finishing instance is destroyed.
 */
package com.sylavel.api.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavel.api.article.fragment.GalleryFragment;
import com.sylavel.api.content.model.Image;

import app.designsystem.theme.InsetsPaddingKt;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class GalleryActivity extends AppCompatActivity {

    /**
     * Holds the filtered images set by createIntent and read by PagesAdapter. It lives outside the
     * Intent, so it must be set before the activity starts.
     */
    private static List images;

    /**
     * Number of GIFs before the selected image in the last createIntent call, reset to 0 on every
     * call.
     */
    private static int gifCount;
    private static int activeInstances;

    private ViewPager pager;
    private PagesAdapter pagesAdapter;
    private int selectedIndex;

    static List getImages() {
        return images;
    }

    /**
     * Returns null when the selected image is a GIF. Otherwise it keeps every non-GIF image and
     * shifts the index by the GIFs before it. For example, with [gif, jpg, gif, png] and index 3,
     * gifCount becomes 2 and the extra is 1, which is png in [jpg, png].
     */
    public static Intent createIntent(Context context, List images, int selectedImageIndex) {
        Intent intent = new Intent(context, GalleryActivity.class);

       // calcul of selectedImage index according to gifcount
        GalleryActivity.images = new ArrayList();
        gifCount=0;

        // The format match is case-insensitive and by substring, so "GIF" and "image/gif" both
        // count.
        if (((Image) images.get(selectedImageIndex)).getFormat() != null
                && ((Image) images.get(selectedImageIndex)).getFormat().toLowerCase().contains("gif")){

            return null;

        }else {

            int position = 0;
            for (Image img : (List<Image>)images) {

                if (img.getFormat() != null
                        && img.getFormat().toLowerCase().contains("gif")) {

                    // only gifs before the selected image shift its index
                    if (position < selectedImageIndex) {
                        gifCount ++;
                    }

                } else {

                    GalleryActivity.images.add(img);
                }
                position++;
            }
        }
        intent.putExtra("extra_SELECTED", selectedImageIndex - gifCount);
        return intent;
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Counts live instances so onDestroy clears the shared list only when the last one finishes.
        activeInstances++;

        setContentView(R.layout.activity_gallery);


        InsetsPaddingKt.applySystemBarsPadding(findViewById(R.id.root_view));

        // Defaults to the first page when the extra is missing.
        selectedIndex = getIntent().getIntExtra("extra_SELECTED", 0);

        pager = (ViewPager) findViewById(R.id.galleryPager);
        pagesAdapter = new PagesAdapter(getSupportFragmentManager());

        ScrollingPagerIndicator pageIndicator = (ScrollingPagerIndicator) findViewById(R.id.pageIndicator);

        ImageView imageViewClose = (ImageView) findViewById(R.id.ImageButtonGalleryClose);
        imageViewClose.setColorFilter(getResources().getColor(android.R.color.white));

        pager.setAdapter(pagesAdapter);
        // The adapter is set first, so the requested page exists when the current item is chosen.
        pager.setCurrentItem(selectedIndex);
        pageIndicator.attachToPager(pager);

        imageViewClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activeInstances--;
        // Not clearing on a recreation where isFinishing is false keeps the list for the new
        // instance.
        if (activeInstances == 0 && isFinishing()
                && images != null) {
            images.clear();
            images = null;
        }
    }

    public class PagesAdapter extends FragmentStatePagerAdapter {

        public PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The list is null once the last instance finishes, so the count falls to 0.
            return getImages() == null ? 0 : getImages().size();
        }

        @Override
        public Fragment getItem(int position) {
            Image image = (Image) getImages().get(position);
            // An HTML caption is flattened to plain text. A missing caption is passed on as null.
            return GalleryFragment.newInstance(image.getLink(), image.getCaption() == null ? null : String.valueOf(Html.fromHtml(image.getCaption())));
        }
    }
}
