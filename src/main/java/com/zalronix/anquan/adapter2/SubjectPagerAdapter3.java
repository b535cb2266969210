/*
 * A pager with one tab per subject. Each page is a new instance of the given Fragment class, made
 * by reflection, whose arguments carry the directory id, paper type, subject id and exam mode.
 * Fragments are cached by subject id, so getItem returns the same instance for a subject.
 * getItemPosition returns POSITION_NONE, so a data change makes the pager rebuild every page, and
 * those pages come from the cache when the subject ids match.
 */
package com.zalronix.anquan.adapter2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;

import java.util.List;

public class SubjectPagerAdapter3<T extends Fragment> extends androidx.fragment.app.FragmentStatePagerAdapter {

    private Class<T> fragmentClass;
    private List<ZYSubjectLanMuBean.DataBean> subjects;
    private int directoryId;
    private int paperType;
    // 考试模式
    private int kaoshiMode;

    private SparseArray<T> fragmentCache = new SparseArray<>();

    public SubjectPagerAdapter3(FragmentManager fm, int directoryId, int paperType, int kaoshiMode,
                                List<ZYSubjectLanMuBean.DataBean> subjects, Class<T> clazz) {
        super(fm);
        this.directoryId = directoryId;
        this.paperType = paperType;
        this.fragmentClass = clazz;
        this.kaoshiMode = kaoshiMode;
        // A null list leaves the field null, and getCount then reports 0 pages.
        if (subjects != null) {
            this.subjects = subjects;
        }

    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end, or an empty name, gives the title "未知".
        if (subjects.size() > position) {
            String name = subjects.get(position).getName();
            return TextUtils.isEmpty(name) ? "未知" : name;
        }
        return "未知";
    }

    @Override
    public T getItem(int position) {
        int subjectID = subjects.get(position).getSubjectID();

        // The key is the subject id, not the position, so reordering subjects still finds each
        // subject's own fragment.
        Fragment fragment = fragmentCache.get(subjectID);
        if (fragment == null) {
            fragment = createFragment(fragmentClass);
            Bundle bundle = new Bundle();
            bundle.putInt("key_directory_id", directoryId);
            bundle.putInt("key_paper_type", paperType);
            bundle.putInt("key_subject_id", subjectID);
            bundle.putInt("key_kaoshi_moshi", kaoshiMode);
            fragment.setArguments(bundle);
            fragmentCache.put(subjectID, (T) fragment);
        }
        return (T) fragment;
    }

    public T createFragment(Class<T> clazz) {
        Fragment fragment = null;
        try {
            // newInstance needs a public no-argument constructor; any exception leaves the result
            // null.
            fragment = clazz.newInstance();
        } catch (Exception e) {
            // 创建失败时返回null
        }
        return (T) fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged, which forces a full rebuild.
        return POSITION_NONE;
    }
}
