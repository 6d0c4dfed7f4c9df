/*
 * Turns a list of categories into pager pages, one NewsFragment each, titled by the category name.
 */
package com.selnotec.live.ui.news.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.ui.news.NewsFragment;

import java.util.List;

public class NewsMenuPagerAdapter extends FragmentPagerAdapter {

    private List<CategoryNode> categories;

    public NewsMenuPagerAdapter(FragmentManager fm, List<CategoryNode> items) {
        super(fm);
        categories = items;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only for positions with no fragment in the manager yet; each new fragment gets
        // its position and category.
        return NewsFragment.newInstance(position, categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getItemName();
    }
}
