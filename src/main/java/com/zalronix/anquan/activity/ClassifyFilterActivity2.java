/*
 * Shows a server-provided list of subjects that the user can reorder by dragging and tick on or
 * off, then saves the ticked ones in their on-screen order. initViews starts the request through
 * the presenter and wires the drag adapter into the RecyclerView. The presenter answers through
 * onDataLoaded on success or onMessage2 on failure. onDataLoaded pre-ticks the items whose subject
 * ID matches the list stored in AppSettings. The right-hand title button posts the chosen list on
 * EventBus and stores it back in AppSettings before closing the screen.
 */
package com.zalronix.anquan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ClassifyDragAdapter;
import com.zalronix.anquan.adapter.ItemDragCallback;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.AppSettings;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.httpbean.event.LanmuChangeEvent;
import com.zalronix.anquan.presenter.ClassifyFilterPresenter;
import com.zalronix.anquan.utils.CommonUtils;
import com.zalronix.anquan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ClassifyFilterActivity2 extends BaseActivity {

    @BindView(R.id.classify_recyclerview)
    RecyclerView mRecy;
    @BindView(R.id.top_title_content_tv_2)
    TextView titleTv;
    @BindView(R.id.classify_filter_multistatusView)
    MultipleStatusView statusView;
    @BindView(R.id.top_title_right_2)
    TextView rightText;
    /**
     * Drag adapter that holds both the current item order and the set of ticked items; both are
     * read when confirming.
     */
    private ClassifyDragAdapter adapter;
    /**
     * Subjects saved on an earlier confirm, reread from AppSettings on every load to decide which
     * server items start ticked.
     */
    private List<ClassifyFilterInfo> selectedList;
    private ClassifyFilterPresenter presenter;

    @Override
    public void initViews() {
        titleTv.setText(R.string.account_selection);
        presenter = new ClassifyFilterPresenter(this);
        // Starts the load; the retry button below repeats this same request with the same
        // argument.
        presenter.requestClassifyList(2);
        adapter = new ClassifyDragAdapter(this, null);
        ItemDragCallback itemDragCallback = new ItemDragCallback();
        // The adapter is the drag listener for the callback, and attaching the helper to the
        // RecyclerView below is what turns dragging on.
        itemDragCallback.setDragListener(adapter);
        ItemTouchHelper itemTouchHepler = new ItemTouchHelper(itemDragCallback);

        mRecy.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider));
        mRecy.addItemDecoration(divider);
        mRecy.setAdapter(adapter);
        itemTouchHepler.attachToRecyclerView(mRecy);
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.requestClassifyList(2);
                }
            }
        });
    }

    @OnClick({R.id.top_title_back_2, R.id.top_title_right_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back_2: //左上角的返回按钮
                finish();
                break;
            case R.id.top_title_right_2:
                //选择的数据
                Set<ClassifyFilterInfo> result = adapter.getSelectedItems();

                // At least one ticked item is required; with none, a toast is shown and the screen
                // stays open.
                if (result.size() < 1) {
                    ToastUtils.showToast(getString(R.string.at_lesase_select_one));
                    return;
                }
                // Rebuilds the choice in the adapter's current order, which reflects any drags,
                // instead of the set's order; e.g. items A, B, C dragged to C, A, B with A and C
                // ticked give [C, A].
                List<ClassifyFilterInfo> listItem = adapter.getItems();
                //拖动后
                ArrayList<ClassifyFilterInfo> data = new ArrayList<>();
                for (int i = 0; i < listItem.size(); i++) {
                    ClassifyFilterInfo info = listItem.get(i);
                    if (result.contains(info)) {
                        data.add(info);
                    }
                }
                // Other screens learn of the change through the event, and the same list is
                // persisted so the next visit pre-ticks it.
                EventBus.getDefault().post(new LanmuChangeEvent(data));
                AppSettings.setClassifyFilterInfoList(data);
                finish();
                break;
        }
    }

    @Override
    public void onDataLoaded(Object obj) {
        // Read on every load, including retries, so pre-ticking always uses the latest saved
        // choice.
        selectedList = AppSettings.getClassifyFilterInfoList();
        if (obj != null) {
            if (obj instanceof ClassifyFilterBean) {
                ClassifyFilterBean bean = (ClassifyFilterBean) obj;
                // Only a non-empty data list shows the content and the confirm button; a null
                // object, another type or an empty list all show the empty state and hide the
                // button so nothing can be confirmed.
                if (CommonUtils.isCollectionNotEmpty(bean.getData())) {
                    statusView.showContent();
                    rightText.setVisibility(View.VISIBLE);
                    List<ClassifyFilterInfo> list = bean.getData();

                    //选择了哪些科目
                    if (null != selectedList && selectedList.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            //服务器返回的数据
                            for (int j = 0; j < selectedList.size(); j++) {
                                // Loaded and saved items are matched by subject ID; each match is
                                // marked selected and added to the adapter's selection set. Saved
                                // subjects that the server no longer returns are simply not shown.
                                if (list.get(i).getSubjectID() == selectedList.get(j).getSubjectID()) {
                                    list.get(i).setSelect(true);
                                    adapter.addSelectedItem(list.get(i));
                                }
                            }
                        }
                    }

                    // The server's order is kept; the saved order does not reorder the list.
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                } else {
                    statusView.showEmpty();
                    rightText.setVisibility(View.INVISIBLE);
                }
            } else {
                statusView.showEmpty();
                rightText.setVisibility(View.INVISIBLE);
            }
        } else {
            statusView.showEmpty();
            rightText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMessage2(String msg) {
        // On failure the error view is shown, whose retry listener from initViews repeats the
        // request, and the confirm button is hidden.
        super.onMessage2(msg);
        statusView.showError();
        rightText.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_filter2;
    }
}
