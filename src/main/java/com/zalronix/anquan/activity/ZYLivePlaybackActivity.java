/*
 * Shows recorded courses grouped by subject in an expandable list and opens ZYPlayBackActivity for
 * a tapped course. initViews registers the activity with ZYApplicationLike, asks
 * RecordingPresenter for recordings and binds a PlaybackAdapter to the recordings list.
 * onRecordingLoaded appends the results and refreshes the list, or shows the empty panel. The
 * child-click handler reads the subject and class type from that same list and passes them on
 * together with directoryId.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PlaybackAdapter;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.presenter.RecordingPresenter;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.RecordingContract;

import java.util.ArrayList;
import java.util.List;

public class ZYLivePlaybackActivity extends BaseActivity implements RecordingContract.PlaybackListener {
    @BindView(R.id.live_image)
    ImageView liveImage;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.live_exListview)
    ExpandableListView liveExListview;
    @BindView(R.id.no_class_linear)
    LinearLayout noClassLinear;
    private List<ZYRecordingBean.DataBean> recordings;
    private PlaybackAdapter adapter;
    private RecordingPresenter presenter;
    /**
     * The "1" default is replaced in initViews by the "key_directory_id" extra, which is null if
     * the extra is absent.
     */
    private String directoryId = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_playback;
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        presenter = new RecordingPresenter(this);
        Intent intent = getIntent();
        directoryId = intent.getStringExtra("key_directory_id");
        // The request uses the literal "201"; directoryId is only forwarded to the playback
        // screen.
        presenter.loadRecordings("201");
        recordings = new ArrayList<>();
        // The adapter holds this same list instance, so appending to it and calling
        // notifyDataSetChanged updates the display.
        adapter = new PlaybackAdapter(recordings, this);
        liveExListview.setAdapter(adapter);
        liveExListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position selects a subject entry, and the child position selects a
                // class type from its getMyKeChengList1 list.
                String strName = recordings.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeName();
                String strId = Integer.toString(recordings.get(groupPosition).getSubjectID());
                String cId = Integer.toString(recordings.get(groupPosition).getMyKeChengList1().get(childPosition).getClassTypeId());
                Intent intent = new Intent(ZYLivePlaybackActivity.this, ZYPlayBackActivity.class);
                intent.putExtra("subjectID", strId);
                intent.putExtra("classTypeId", cId);
                intent.putExtra("subj", strName);
                intent.putExtra("key_directory_id", directoryId);
                startActivity(intent);
                // Returning false reports the click as not handled.
                return false;
            }
        });
    }

    @OnClick(R.id.live_image)
    public void onClick() {
        finish();
    }

    @Override
    public void onRecordingLoaded(ZYRecordingBean bean) {
        // Success is the string "true". Data is appended rather than replaced, so a second load
        // adds its entries after the first.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                liveExListview.setVelocityScale(0);
                noClassLinear.setVisibility(View.GONE);
                recordings.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                noClassLinear.setVisibility(View.VISIBLE);
                liveExListview.setVelocityScale(8);
            }
        } else {
            // On failure, the empty panel is shown along with the server's error message.
            noClassLinear.setVisibility(View.VISIBLE);
            liveExListview.setVelocityScale(8);
            ToastUtils.showToast(bean.getErrMsg());
        }
    }
}
