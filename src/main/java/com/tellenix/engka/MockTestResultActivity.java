package com.tellenix.engka;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.tellenix.engka.Fragment.TabFragment1;
import com.tellenix.engka.Fragment.TabFragment2;

public class MockTestResultActivity extends ModelClass {

    // the mock test (sub chapter _id) whose answers the tabs show
    public int mParentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is set before any tab fragments are restored. It is -1
        // when the extra is absent.
        mParentId = getIntent().getIntExtra("parent_id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * Two tabs: position 0 is the answers, position 1 the result.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a new fragment only when the FragmentManager does not
            // already hold one for that position.
            return position == 0 ? new TabFragment1() : new TabFragment2();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_answers : R.string.tab_result);
        }

        @Override
        public void finishUpdate(final ViewGroup container) {
            // r7's ViewPager measures a page that is added during layout, and the answers tab holds a pager
            // of its own on the same FragmentManager: commit the tabs after the layout pass, not inside it
            container.post(new Runnable() {
                @Override
                public void run() {
                    TabsPagerAdapter.super.finishUpdate(container);
                }
            });
        }
    }
}
