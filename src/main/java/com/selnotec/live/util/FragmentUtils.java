/*
 * Wraps FragmentManager transactions that add, hide, show and swap fragments in a container,
 * including one that adds a whole tab list at once. Each method begins and commits its own
 * transaction, so changes apply after the call returns. Most methods return the fragment left
 * visible.
 */
package com.selnotec.live.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selnotec.live.model.Tab;

import java.util.List;

public final class FragmentUtils {

    public static Fragment replaceFragment(FragmentManager fragmentManager,
                                              @IdRes int containerId, Fragment hideFragment,
                                              Fragment replaceFragment, String title) {
        // hideFragment stays added but hidden, and replaceFragment is added with title as its tag;
        // nothing is removed, so both can later be toggled with swapFragment.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(hideFragment);
        fragmentTransaction.add(containerId, replaceFragment, title);
        fragmentTransaction.commit();
        return replaceFragment;
    }


    public static Fragment swapFragment(FragmentManager fragmentManager,
                                           Fragment hideFragment, Fragment showFragment) {
        // Both fragments must already be added; only visibility changes, so their views and state
        // survive.
        fragmentManager.beginTransaction().hide(hideFragment).show(showFragment).commit();
        return showFragment;
    }

    public static Fragment showFragmentAt(FragmentManager fragmentManager,
                                             List<Tab> listTab, @IdRes int containerId, int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every tab except position is added and hidden; no tab fragment may be added already, and
        // position must be a valid index.
        for (int i = 0; i < listTab.size(); i++) {
            if (i != position) {
                fragmentTransaction
                        .add(containerId, listTab.get(i).getFragment(), listTab.get(i).getTitle())
                        .hide(listTab.get(i).getFragment());
            }
        }
        // The selected tab is added last and left visible, with its title as tag.
        fragmentTransaction.add(containerId, listTab.get(position).getFragment(),
                listTab.get(position).getTitle());
        fragmentTransaction.commit();
        return listTab.get(position).getFragment();
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment,
                                    @IdRes int containerId, boolean addToBackStack, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This is a replace: any fragment already in the container is removed, and the unnamed
        // back-stack entry lets back restore it.
        fragmentTransaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    public static Fragment hideShowFragment(FragmentManager fragmentManager,
                                            Fragment hideFragment, Fragment showFragment) {
        // hideFragment is removed outright, unlike in swapFragment, so its state is discarded.
        fragmentManager.beginTransaction().hide(hideFragment).remove(hideFragment)
                .show(showFragment).commit();
        return showFragment;
    }
}
