/*
 * Lists the user's consultation history records, with pull-to-refresh and an edit mode for
 * selecting and deleting several at once. Records arrive in onHistoryLoaded, which rebuilds the
 * adapter and resets the selection; every reload goes through loader.loadData. In edit mode, item
 * taps and the select-all button toggle each record's select flag. selectedCount, allSelected and
 * the bottom bar labels are kept in step with those flags. Delete joins the selected record ids,
 * hands them to RecordDeleteTask and leaves edit mode, and the task's callbacks reload the list.
 */
package com.zalronix.anquan.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.ConsultationAdapter2;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.presenter.ConsultationHistoryLoader;
import com.zalronix.anquan.presenter.RecordDeleteTask;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.RequestListeners;
import com.zalronix.anquan.view.SelectionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYHistoricalNewsActivity extends BaseActivity implements ConsultationAdapter2.OnItemClickListener, SelectionBar.SelectionListener {

    @BindView(R.id.delete)
    TextView mBtnDelete;
    @BindView(R.id.acticity_historical_rv)
    RecyclerView activityConsultationRv;
    @BindView(R.id.activity_historical_ptr)
    PtrClassicFrameLayout activityHistoricalPtr;
    @BindView(R.id.top_title_right_delete)
    TextView top_title_right_delete;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    RelativeLayout btn_delete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.select_all)
    TextView mSelectAll;

    private ConsultationAdapter2 adapter;
    /**
     * The same list the adapter shows. Select flags set here are what the adapter redraws and what
     * deleteSelected reads.
     */
    private List<ZYConsultationHistroy.DataBean> records;
    private ConsultationHistoryLoader loader;
    private EmptyStateHelper placeholder;

    /**
     * These values are passed to adapter.setSelectMode, and editState flips between them in
     * toggleEditMode.
     */
    private static final int MODE_VIEW = 0;
    private static final int MODE_DELETE = 1;
    private int editState = MODE_VIEW;
    private boolean allSelected = false;
    /**
     * Mirrors editState == MODE_DELETE. onItemClick ignores taps unless this is true.
     */
    private boolean editing = false;
    /**
     * Counts the records whose select flag is true. onItemClick and toggleSelectAll keep it in
     * step instead of recounting.
     */
    private int selectedCount = 0;

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        // Wraps the list so that an empty result can show placeholder text in its place.
        placeholder = new EmptyStateHelper(activityConsultationRv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityConsultationRv.setLayoutManager(layoutManager);
        activityConsultationRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        loader = new ConsultationHistoryLoader(this, placeholder);
        // Starts the first load at once. The refresh handler and the delete callbacks call
        // loadData again.
        loader.loadData();

        PtrClassicListHeader header = new PtrClassicListHeader(activity);
        header.setLastUpdateTimeRelateObject(this);
        activityHistoricalPtr.setHeaderView(header);
        activityHistoricalPtr.addPtrUIHandler(header);
        activityHistoricalPtr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // When the list is found, a refresh is allowed if its first visible child touches
                // the top or if the default check says it cannot scroll further up. If the list is
                // not found, the default check runs on the whole content.
                if (content.findViewById(R.id.acticity_historical_rv) instanceof RecyclerView) {
                    RecyclerView recyclerView = content.findViewById(R.id.acticity_historical_rv);
                    return (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) ||
                            PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.acticity_historical_rv), header);
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // refreshComplete runs right after the load starts, so the header closes without
                // waiting for data.
                loader.loadData();
                activityHistoricalPtr.refreshComplete();
            }
        });
    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_delete, R.id.btn_delete, R.id.select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_delete:
                // Edit mode can only be entered when there are records to select.
                if (records != null && records.size() > 0) {
                    toggleEditMode();
                }
                break;
            case R.id.btn_delete:
                deleteSelected();
                break;
            case R.id.select_all:
                toggleSelectAll();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_historical_news;
    }

    @Override
    public void onHistoryLoaded(List<ZYConsultationHistroy.DataBean> data) {
        // A new list drops any earlier selection, so the counter and labels go back to zero.
        records = data;
        selectedCount = 0;
        resetSelection();
        // A new adapter is built only for a non-empty list. An empty list shows the placeholder
        // text instead.
        if (records.size() > 0) {
            adapter = new ConsultationAdapter2(this, data);
            if (adapter != null && activityConsultationRv != null) {
                activityConsultationRv.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
            }
        } else {
            placeholder.showEmpty("暂无数据");
        }
    }

    private void toggleEditMode() {
        // Flips between the two modes. Entering delete mode shows the bottom bar; leaving it hides
        // the bar and clears every record's select flag.
        editState = editState == MODE_VIEW ? MODE_DELETE : MODE_VIEW;
        if (editState == MODE_DELETE) {
            top_title_right_delete.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editing = true;
        } else {
            top_title_right_delete.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editing = false;
            for (ZYConsultationHistroy.DataBean record : records) {
                record.setSelect(false);
            }
            selectedCount = 0;
            resetSelection();
        }
        if (adapter != null) {
            adapter.setSelectMode(editState);
        }
    }

    private void resetSelection() {
        // Sets the counter label to (0), returns the select-all label to its default and disables
        // the delete button.
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        allSelected = false;
        mSelectAll.setText("全选");
        updateDeleteButton(0);
    }

    /**
     * Any non-zero count enables the delete button in black. Zero disables it and greys it with
     * colorPrimaryDark_readed.
     */
    private void updateDeleteButton(int count) {
        if (count != 0) {
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.BLACK);
        } else {
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_readed));
        }
    }

    @Override
    public void onItemClick(int position, List<ZYConsultationHistroy.DataBean> dataBeans) {
        // Example: with 3 records and 2 already selected, tapping the unselected third raises
        // selectedCount to 3. That equals the list size, so allSelected becomes true and the label
        // switches. Tapping a selected record lowers the count and clears allSelected.
        if (editing) {
            if (!dataBeans.get(position).isSelect()) {
                selectedCount++;
                dataBeans.get(position).setSelect(true);
                if (selectedCount == dataBeans.size()) {
                    allSelected = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                dataBeans.get(position).setSelect(false);
                selectedCount--;
                allSelected = false;
                mSelectAll.setText("全选");
            }
            updateDeleteButton(selectedCount);
            mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleSelectAll() {
        // A null adapter means no non-empty list has been shown, so there is nothing to select.
        if (adapter == null) return;

        // Selects or clears every record in one pass. selectedCount is set to the list size or to
        // zero instead of being counted.
        if (!allSelected) {
            for (int i = 0, size = records.size(); i < size; i++) {
                records.get(i).setSelect(true);
            }
            selectedCount = records.size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            allSelected = true;
        } else {
            for (int i = 0, size = records.size(); i < size; i++) {
                records.get(i).setSelect(false);
            }
            selectedCount = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            allSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateDeleteButton(selectedCount);
        mTvSelectNum.setText("(" + String.valueOf(selectedCount) + ")");
    }

    private void deleteSelected() {
        if (selectedCount == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        // Appends getRecordTableId of each selected record, followed by a comma.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isSelect()) {
                ids.append(records.get(i).getRecordTableId() + ",");
            }
        }
        // Drops the trailing comma: ids 5 and 9 build "5,9," and become "5,9".
        String selectedIds = ids.substring(0, ids.length() - 1);
        // The edit UI is reset right away; the list is reloaded when the delete callback reports
        // success or an error.
        deleteRecords(selectedIds);

        selectedCount = 0;
        mTvSelectNum.setText("(" + String.valueOf(0) + ")");
        updateDeleteButton(selectedCount);
        top_title_right_delete.setText("编辑");
        mLlMycollectionBottomDialog.setVisibility(View.GONE);
        editing = false;
        editState = MODE_VIEW;
        // The adapter leaves select mode and redraws before the delete result arrives.
        adapter.setSelectMode(editState);
        resetSelection();
        adapter.notifyDataSetChanged();
    }

    private void deleteRecords(String ids) {
        // A successful delete reloads the list and shows the returned message; an error shows
        // the error and reloads the list; loading callbacks do nothing.
        new RecordDeleteTask(new RequestListeners.CollectionCallback() {
            @Override
            public void showMessage(String msg) {
                ToastUtils.showToast(msg);
                loader.loadData();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onItemDeleted(ZYAddressDelete deleteRecords) {
                loader.loadData();
                ToastUtils.showToast(deleteRecords.getErrMsg());

            }

            @Override
            public void onDurationError(String error) {
                ToastUtils.showToast(error);
                loader.loadData();
            }
        }, ids, "ZiXunRecords").execute();
    }
}
