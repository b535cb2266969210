/*
 * Shows the signed-in user's recorded courses as an expandable list of groups with child class
 * types, and opens the player screen when a child row is tapped. initView builds the adapter over
 * recordingList, wires the child click, the close button and pull-to-refresh, and creates the
 * presenter. loadData asks the presenter for the list only when the user is logged in. The
 * presenter answers through showRecordings, which either shows the empty panel or refills
 * recordingList in place and redraws the adapter.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYPlayActivity;
import com.zalronix.anquan.adapter.RecordingAdapter;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.presenter.AlreadyBugPresenter;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.CourseBuyContract;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ZYRecordingFragment extends BaseLoadingFragment implements CourseBuyContract.CourseBuyView {


    @BindView(R.id.recording_expand)
    ExpandableListView recordingExpand;
    @BindView(R.id.recording_pullfresh)
    PtrClassicFrameLayout recordingPullfresh;
    @BindView(R.id.login_text)
    TextView login_text;
    @BindView(R.id.my_recording_xuanke)
    LinearLayout myRecordingXuanke;

    /**
     * Fixed value sent unchanged with every play request as "key_directory_id".
     */
    private String directoryId = "1";
    private RecordingAdapter adapter;
    /**
     * Created once in initView and refilled in place afterwards, so the reference handed to the
     * adapter never changes.
     */
    private List<ZYRecordingBean.DataBean> recordingList;
    private AlreadyBugPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    public void initView() {
        recordingList = new ArrayList<>();
        adapter = new RecordingAdapter(recordingList, getContext());
        recordingExpand.setAdapter(adapter);
        //点击子条目
        recordingExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    // i is the group position and i1 the child position inside that group's
                    // getMyKeChengList1 list. The subject id comes from the group, while the class
                    // type id and name come from the child, and both ids travel as strings.
                    String subjectID = Integer.toString(recordingList.get(i).getSubjectID());
                    String classTypeId = Integer.toString(recordingList.get(i).getMyKeChengList1().get(i1).getClassTypeId());
                    Intent intent = new Intent(getContext(), ZYPlayActivity.class);
                    intent.putExtra("subjectID", subjectID);
                    intent.putExtra("classTypeId", classTypeId);
                    intent.putExtra("subj", recordingList.get(i).getMyKeChengList1().get(i1).getClassTypeName());
                    intent.putExtra("key_directory_id", directoryId);
                    startActivity(intent);
                // Returning false leaves the click unconsumed, so the list view still applies its
                // default child-click handling.
                return false;
            }
        });
        presenter = new AlreadyBugPresenter(this);

        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the login text closes the hosting activity rather than opening another
                // screen.
                activity.finish();
            }
        });

        final PtrClassicListHeader ptrClassicDefaultHeader = new PtrClassicListHeader(activity);
        ptrClassicDefaultHeader.setLastUpdateTimeRelateObject(this);
        recordingPullfresh.setHeaderView(ptrClassicDefaultHeader);
        recordingPullfresh.addPtrUIHandler(ptrClassicDefaultHeader);
        recordingPullfresh.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header is closed before the reload starts, so the pull indicator never waits
                // for the server; new data arrives later through showRecordings.
                recordingPullfresh.refreshComplete();
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public void showRecordings(ZYRecordingBean bean) {
        // The result flag is compared as the string "true"; any other value shows the server's
        // error message and leaves the current list and panels as they were.
        if (bean.getResult().equals("true")) {
            // An empty data list swaps the list area for the myRecordingXuanke panel and a
            // non-empty one does the reverse, so exactly one of the two is visible after a
            // successful reply.
            if (bean.getData().size() == 0) {
                myRecordingXuanke.setVisibility(View.VISIBLE);
                recordingPullfresh.setVisibility(View.GONE);
            } else {
                myRecordingXuanke.setVisibility(View.GONE);
                recordingPullfresh.setVisibility(View.VISIBLE);
                // Clearing before addAll replaces the old rows instead of appending duplicates on
                // each refresh.
                recordingList.clear();
                recordingList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }

    /**
     * These callbacks do nothing on this screen, so only showRecordings changes what is shown.
     */
    @Override
    public void showCourses(ZYFreeClassBean bean) {

    }

    @Override
    public void onSuccess2(Object bean) {
    }

    @Override
    public void onSuccessWithTag(Object bean, Object bean2) {
    }

    @Override
    public void loadData() {
        // When logged out nothing is requested and the list keeps whatever it showed before; "201"
        // goes to the presenter unchanged.
        if (UserPrefs.isLoggedIn()) {
            presenter.loadCourseList("201");
        }
    }

}
