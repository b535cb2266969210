/*
 * Shows the finished downloads of one subject as a tabbed pager, with one page for each entry that
 * DownloadDao.listDistinctSubjects returns for the subject id. newInstance stores the subject id
 * and name as arguments. onCreateView binds the views and then calls setupTabs, which runs the
 * query on the io scheduler and builds the pages on the main thread. Each page gets a Bundle
 * holding the subject, its class type and an isExpire flag from isClassIdAllowed. Any scroll of
 * the pager makes the host leave edit mode, so the host must be a ZYDownLoadManagerActivity or the
 * cast throws.
 */
package com.zalronix.anquan.fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.down.ZYDownLoadManagerActivity;
import com.zalronix.anquan.adapter.CourseFragmentAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.base.NestedVisibilityFragment;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZYDownloadDoneFragment2 extends NestedVisibilityFragment {
    @BindView(R.id.download_viewpager_tab)
    SlidingTabLayout tabLayout1;
    @BindView(R.id.course_down_details_tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.course_down_details_manager_multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Set from getActivity in onCreateView and then read on the io thread by the query in
     * setupTabs.
     */
    private Context context;
    private List<Fragment> pageFragments = new ArrayList<>();
    private Unbinder unbinder;
    private CourseFragmentAdapter pageAdapter;

    /**
     * 获取下载完成的Fragment
     *
     * @param subjectId   科目ID
     * @param subjectName 科目名称
     * @return 返回Fragment
     */
    public static ZYDownloadDoneFragment2 newInstance(int subjectId, String subjectName) {
        ZYDownloadDoneFragment2 myCoursesFragment = new ZYDownloadDoneFragment2();
        Bundle bundle = new Bundle();
        // The key casing here ("SubjectId", "subjectName") must match what setupTabs reads back.
        // The page bundles use "SubjectName" instead.
        bundle.putInt("SubjectId", subjectId);
        bundle.putString("subjectName", subjectName);
        myCoursesFragment.setArguments(bundle);
        return myCoursesFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_down_done_frag_layout2, container, false);
        context = getActivity();
        // The returned Unbinder is kept so onDestroyView can null the bound views. The null check
        // on multipleStatusView in the result callback depends on that.
        unbinder = ButterKnife.bind(this, view);
        // setupTabs must run after binding because it attaches a listener to viewPager straight
        // away.
        setupTabs();
        return view;
    }

    private void setupTabs() {
        assert getArguments() != null;
        // A missing argument reads as subject id 0, and that value is passed unchanged to the
        // query and to every page.
        final int subjectId = getArguments().getInt("SubjectId", 0);
        final String subjectName = getArguments().getString("subjectName");
        // onPageScrolled fires for every frame of a swipe, even one that settles back on the same
        // page, so edit mode ends as soon as the user drags.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ((ZYDownLoadManagerActivity) ZYDownloadDoneFragment2.this.getActivity()).exitEditMode();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The database read runs on Schedulers.io(), and the list is delivered to the Consumer on
        // the Android main thread so the views can be touched there.
        Observable.create(new ObservableOnSubscribe<List<DownloadItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadItem>> e) throws Exception {
                List<DownloadItem> list = DownloadDao.listDistinctSubjects(context, subjectId);
                e.onNext(list);
            }

        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DownloadItem>>() {
            @Override
            public void accept(List<DownloadItem> downloadInfos) throws Exception {
                // The query can finish after the activity has gone away, so the result is dropped
                // in that case.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // After onDestroyView the unbind sets this field to null, so a late result that
                // arrives while the activity is still alive is ignored here.
                if (multipleStatusView != null) {
                    // titles and pageFragments are filled at the same index, so tab i is labelled
                    // with the classTypeName of page i.
                    String[] titles = new String[downloadInfos.size()];
                    pageFragments.clear();

                    for (int i = 0; i < downloadInfos.size(); i++) {
                        DownloadItem downloadInfo = downloadInfos.get(i);
                        titles[i] = downloadInfo.classTypeName;
                        Bundle bundle = new Bundle();
                        // The flag is true only when this entry's classId appears in the
                        // configured id list. It is passed to the page as "isExpire".
                        boolean inClassIds = isClassIdAllowed(downloadInfo.classId);
                        bundle.putInt("SubjectId", subjectId);
                        bundle.putInt("ClassType", downloadInfo.classType);
                        bundle.putString("SubjectName", subjectName);
                        bundle.putString("ClassTypeName", downloadInfo.classTypeName);
                        bundle.putBoolean("isExpire", inClassIds);
                        ZYDownDetailFragment zyDownDetailFragment = ZYDownDetailFragment.newInstance(bundle);
                        // pageFragments is a field and is cleared before this loop, so every run
                        // of setupTabs on this instance rebuilds it.
                        pageFragments.add(zyDownDetailFragment);
                    }
                    // An empty query result builds no pages and shows the empty state, and no
                    // adapter is set on the pager.
                    if (pageFragments.size() > 0) {
                        //有内容
                        multipleStatusView.showContent();
                        pageAdapter = new CourseFragmentAdapter(getChildFragmentManager(), pageFragments, titles);
                        viewPager.setAdapter(pageAdapter);
                        // The offscreen limit equals the page count, so every page stays alive
                        // once it is created. With 4 class types, all 4 detail fragments are kept.
                        viewPager.setOffscreenPageLimit(pageFragments.size());
                        // The tab strip is linked to the pager with the same titles and starts on
                        // the first tab.
                        tabLayout1.setViewPager(viewPager, titles, 0);
                    } else {
                        //无内容
                        multipleStatusView.showEmpty();
                    }
                }
            }
        });
    }

    //判断classId是否在配置的classId列表中
    private boolean isClassIdAllowed(int classIdLimit) {
        // The setting is read on every call, so a change to it applies to the next page bundle
        // that is built.
        String classIds = AppSettings.getExpireCourseClassId();
        List<String> strings = StringUtils.split(classIds, ",");
        // When the split yields no entries, no class id can match.
        if (strings.size() <= 0) return false;
        for (int i = 0; i < strings.size(); i++) {
            String classIdLimit1 = strings.get(i);
            // The match is on text, not numbers. For classId 34 the value compared is "34", so an
            // entry "34" matches but "034" does not.
            if (TextUtils.equals(classIdLimit1, String.valueOf(classIdLimit))) {
                return true;
            }

        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views. This is what the null check in the result callback relies
        // on.
        unbinder.unbind();
    }
}
