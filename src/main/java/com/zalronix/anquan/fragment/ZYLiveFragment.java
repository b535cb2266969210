/*
 * Lists the signed-in user's live courses in a pull-to-refresh RecyclerView, or shows a no-course
 * layout when there are none. initView builds the list, the adapter that reads it and the
 * presenter, and starts in the empty state. loadData asks the presenter for classes only when
 * logged in, and the LiveView callback showLives then switches the two layouts and refills the
 * shared list in place. A pull on the list also calls loadData. Tapping Course finishes the host
 * activity, and tapping the top image opens live playback with directoryId.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYLivePlaybackActivity;
import com.zalronix.anquan.adapter.LiveCourseAdapter2;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.presenter.MyLiveClassPresenter;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.MyLiveClassContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课程
 * */

public class ZYLiveFragment extends BaseLoadingFragment implements MyLiveClassContract.LiveView {


    /**
     *
     * 图片
     * */
    @BindView(R.id.live_tioimage)
    ImageView liveTioimage;

    /***
     *
     * 列表
     * */
    @BindView(R.id.live_listview)
    RecyclerView liveListview;
    /**
     *
     * 选择课程
     * */
    @BindView(R.id.Course)
    TextView Course;
    /**
     * Reads liveList by reference, so showLives changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private LiveCourseAdapter2 adapter;

    private MyLiveClassPresenter presenter;

    private List<APIKeChengAllListBean> liveList;
    /**
     * Sent as the "key_directory_id" extra to the playback screen; nothing in this class changes
     * it from "1".
     */
    private String   directoryId="1";

    /**
     * 当前没有课程
     * */
    @BindView(R.id.live_Course)
    LinearLayout liveCourse;
    /**
     * 课程刷新
     * */
    @BindView(R.id.live_pullfresh)
    PtrClassicFrameLayout livePullfresh;

    @Override
    public void initView() {
        // The list must exist before the adapter is built, since the adapter is handed this same
        // instance.
        liveList=new ArrayList<>();
        adapter = new LiveCourseAdapter2(getContext(), liveList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        liveListview.setLayoutManager(manager);
        liveListview.setAdapter(adapter);
     presenter = new MyLiveClassPresenter(this);
        // Empty state until showLives receives at least one course; the refresh container stays
        // hidden meanwhile.
        liveCourse.setVisibility(View.VISIBLE);
        livePullfresh.setVisibility(View.GONE);
        //刷新添加头布局
        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        livePullfresh.setHeaderView(header);
        // The header is registered as a UI handler so it follows the pull and refresh states.
        livePullfresh.addPtrUIHandler(header);
        livePullfresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content cannot scroll further up, so a pull in
                // mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is closed at once, before loadData, so it never waits for the
                // response.
                livePullfresh.refreshComplete();
                loadData();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void showLives(ZYMyLiveClassBean zyMyLiveClassBean) {
        if (zyMyLiveClassBean.getResult().equals("true")){
            //没有数据时显示无课程
                if (zyMyLiveClassBean.getData().size()==0){
                    liveCourse.setVisibility(View.VISIBLE);
                    livePullfresh.setVisibility(View.GONE);

                }else {
                    liveCourse.setVisibility(View.GONE);
                    livePullfresh.setVisibility(View.VISIBLE);

                    // Uses clear and addAll rather than a new list, because the adapter holds this
                    // reference.
                    liveList.clear();
                    liveList.addAll(zyMyLiveClassBean.getData());
                    adapter.notifyDataSetChanged();
                }
        }else {
            // A result other than "true" only shows the server message; the layouts and list stay
            // as they were.
            ToastUtils.show(zyMyLiveClassBean.getErrMsg());
        }
    }

    @OnClick({R.id.Course, R.id.live_tioimage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Course:
                activity.finish();
                break;
            //直播回看
            case R.id.live_tioimage:
                Intent intent = new Intent(getContext(), ZYLivePlaybackActivity.class);
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // When logged out, nothing is requested and the current layouts stay.
        if (UserPrefs.isLoggedIn()){
            //我的直播课程
            presenter.loadMyLiveClasses("201");
        }
    }
}
