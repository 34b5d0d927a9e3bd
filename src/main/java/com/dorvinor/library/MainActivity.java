/*
 * Hosts the tabbed main screen. onCreate starts NewsMagService, connects a locked view pager to a
 * TabPagerAdapter and a TabController, and opens page 1. The controller reports tab actions back
 * through onTabAction, which either closes the activity or switches pages. The edit button toggles
 * the static editMode flag and changes the editing flag of each goodToRead feed in the service's
 * list, calling notifyChanged so the views observing those feeds can redraw.
 */
package com.dorvinor.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.lanrinex.makunatlib.BaseActivity;
import com.lanrinex.makunatlib.util.LockedViewPager;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.dorvinor.library.adapter.TabPagerAdapter;
import com.dorvinor.library.core.ServiceHolder;
import com.dorvinor.library.model.NewsMag;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.tab.TabController;

public class MainActivity extends BaseActivity implements View.OnClickListener, TabController.OnTabActionListener {
    /**
     * Static, so it keeps its value across activity instances in the same process; onCreate reads
     * it to choose the button label, Done or Edit.
     */
    public static boolean editMode = false;
    private FragmentManager fragmentManager;
    private TabPagerAdapter pagerAdapter;
    private TabController pageController;
    private LockedViewPager viewPager;
    private RobotoTextView editButton;

    @Override
    public void onTabAction(int action) {
        // Action 0 closes the screen, 1 and 2 select the pager page with the same index, and any
        // other value is ignored.
        switch (action) {
            case 0:
                finish();
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            for (NewsMag feed : ServiceHolder.getService().loadFeeds()) {
                if (feed.getStatus() == NewsMag.Status.goodToRead) {
                    // While editMode is on, every readable feed is switched off; otherwise each
                    // feed flips, so a feed already editing turns off and the rest turn on.
                    if (feed.isEditing() || editMode) {
                        feed.setEditing(false);
                        feed.notifyChanged();
                    } else {
                        feed.setEditing(true);
                        feed.notifyChanged();
                    }
                }
            }

            // The label, not editMode, decides the next mode, so the texts set here, in onCreate
            // and in onDestroy must match exactly "Edit" and "Done".
            if (editButton.getText().toString().equals("Edit")) {
                editButton.setText("Done");
                editMode = true;
            } else {
                editButton.setText("Edit");
                editMode = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_tabapp);
        startService(new Intent(this, NewsMagService.class));

        viewPager = (LockedViewPager) findViewById(R.id.viewpager);
        // The pager is locked; in this class pages change only through setCurrentItem.
        viewPager.setLocked(true);

        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);

        pageController = new TabController(this);
        pageController.setViewPager(viewPager);
        pageController.setOnTabActionListener(this);

        editButton = (RobotoTextView) findViewById(R.id.edit);
        editButton.setText(editMode ? "Done" : "Edit");
        editButton.setOnClickListener(this);

        Log.d("Start", "Here");
        // Page 1 is the page shown first, the same page that tab action 1 selects.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        // Only the label is reset here; the static editMode keeps its value for the next onCreate.
        editButton.setText("Edit");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
