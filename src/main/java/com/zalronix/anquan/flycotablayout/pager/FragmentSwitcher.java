/*
 * Shows one fragment at a time in a container by toggling visibility instead of replacing
 * fragments. The constructor adds every fragment hidden and then selects index 0. selectTab shows
 * the chosen fragment, hides the rest and records the index, which getCurrentFragment then uses to
 * return the fragment.
 */
package com.zalronix.anquan.flycotablayout.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
  * @Description: TabLayout，页面切换管理类（fragment的替换过程）
 */
public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<Fragment> fragments;
    /**
     * Holds the index last passed to selectTab. It is not range-checked, so getCurrentFragment
     * throws an IndexOutOfBoundsException when the index is outside the list.
     */
    private int currentIndex ;

    public FragmentSwitcher(FragmentManager fragmentManager ,int containerId,ArrayList<Fragment> fragments){
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        //初始化显示第一个Fragment
        initFragments();
    }

    /**
     * Each fragment is added in its own committed transaction. With an empty list, selectTab(0)
     * hides nothing and still records index 0, which getCurrentFragment cannot fetch.
     */
    private void initFragments() {

        //添加所有的fragment,并隐藏
        for(Fragment fragment : fragments){
            fragmentManager.beginTransaction().
                    add(containerId, fragment).hide(fragment).commit(); //隐藏所有界面
        }

        //初始化显示第一个Fragment
        selectTab(0);
    }

    public void selectTab(int i) {
        //显示指定的Fragment,所有Fragment区分开，显示指定position的Fragment，其他隐藏Fragment
        for(int j =0 ;j < fragments.size(); j++){

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(j) ;
            if(j == i){
                transaction.show(fragment);  //显示指定的Fragment
            }else{
                transaction.hide(fragment);   //隐藏Fragment
            }
            transaction.commit() ;
        }
        currentIndex = i ;  //记录当前的变量索引
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }
}
