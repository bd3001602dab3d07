package com.tellenix.engka;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tellenix.engka.Fragment.TabFragment1;
import com.tellenix.engka.Fragment.TabFragment2;

public class MockTestResultActivity extends ModelClass {

    // the mock test (sub chapter _id) whose answers the tabs show
    public int mParentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mParentId = getIntent().getIntExtra("parent_id", -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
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
        });
    }
}
