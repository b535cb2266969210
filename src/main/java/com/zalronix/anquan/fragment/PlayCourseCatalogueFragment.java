/*
 * Shows the lessons of a video course in a RecyclerView, built from the list passed to newInstance
 * and kept in the fragment arguments. Selecting a row posts a VideoEvent on the default EventBus.
 * This fragment is itself a subscriber, so any VideoEvent, its own included, makes it redraw the
 * list. It registers in initView and unregisters in onDestroy, and its PlayLuBoView callbacks do
 * nothing.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PlayListAdapter;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.event.VideoEvent;
import com.zalronix.anquan.view.PlayLuBoView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频课程目录
 */

public class PlayCourseCatalogueFragment extends BaseLoadingFragment implements PlayLuBoView.PlayLuBoListener {

    @BindView(R.id.rvView)
    RecyclerView rvView;

    private PlayListAdapter adapter;

    /**
     * The list is stored as a Serializable, so the caller must pass a List implementation that is
     * Serializable, such as ArrayList, or the cast throws ClassCastException.
     */
    public static PlayCourseCatalogueFragment newInstance(List<ZYPlayLuBoBean.DataBean> list) {
        Bundle args = new Bundle();
        PlayCourseCatalogueFragment fragment = new PlayCourseCatalogueFragment();
        args.putSerializable("bean", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    private List<ZYPlayLuBoBean.DataBean> getBeans() {
        assert getArguments() != null;
        // Unchecked cast back to the type stored by newInstance; getSerializable gives null when
        // the Bundle has no "bean" entry.
        return (List<ZYPlayLuBoBean.DataBean>) getArguments().getSerializable("bean");
    }

    @Override
    public void initView() {
        // The guard is needed because EventBus throws if the same subscriber registers twice,
        // which would happen if initView ran again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new PlayListAdapter(activity, getBeans());
        rvView.setLayoutManager(new LinearLayoutManager(activity));
        rvView.setAdapter(adapter);
        adapter.setListener(new PlayListAdapter.OnLessonSelectListener() {
            @Override
            public void onSelected(int position) {
                // Every subscriber, including itemClick below, receives the selected row index in
                // this event.
                EventBus.getDefault().post(new VideoEvent(1, position));
            }
        });
    }

    /**
     * Any VideoEvent redraws the whole list and its payload is ignored. It is delivered on the
     * main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemClick(VideoEvent videoEvent2) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void showPlayList(ZYPlayLuBoBean playLuBoBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the bus would keep this fragment
        // reachable and keep calling itemClick on its adapter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onObjectResult(Object result) {

    }

    @Override
    public void onTwoArgResult(Object data1, Object data2) {

    }
}
