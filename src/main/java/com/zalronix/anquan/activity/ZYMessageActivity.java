/*
 * Shows two lists, notices and messages, each a RecyclerView with its own RowAdapter over a list
 * field. load fills them from three requests. MessageListPresenter answers showNewMessageList for
 * notices and showData(Object) for messages, and NotifyListPresenter also answers
 * showData(Object), so both add to the messages list. Tapping a row either opens the news detail
 * or shows a dialog and marks the item read, and each read confirmation calls load again.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MessageDialog;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.presenter.MessageListPresenter;
import com.zalronix.anquan.presenter.NotifyListPresenter;
import com.zalronix.anquan.presenter.TranslatePresenter;
import com.zalronix.anquan.view.MessageListContract;
import com.zalronix.anquan.view.NotifyListContract;
import com.zalronix.anquan.view.TranslateContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：the app notices, and the messages (the news of place 10 and the user's inbox). Opening a
 * notice or an inbox message shows it and marks it read, then both lists reload; a news item opens
 * its detail.
 */
public class ZYMessageActivity extends BaseActivity implements MessageListContract.View, NotifyListContract.View, TranslateContract.View {

    /**
     * Each list is the one its RowAdapter holds, so it is changed in place and the adapter is then
     * notified.
     */
    private final List<ZYMessageList.DataBean> notices = new ArrayList<>();
    private final List<ZYMessageList.DataBean> messages = new ArrayList<>();
    private RowAdapter noticeAdapter;
    private RowAdapter messageAdapter;
    private MessageListPresenter presenter;
    private NotifyListPresenter inboxPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        findViewById(R.id.top_title_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noticeAdapter = list(R.id.message_notice_rv, notices);
        messageAdapter = list(R.id.message_list_rv, messages);
        presenter = new MessageListPresenter(this, (MultipleStatusView) findViewById(R.id.message_status_view));
        inboxPresenter = new NotifyListPresenter(this);
        load();
    }

    /**
     * Both lists share this setup; the click listener casts back to RowAdapter to get the tapped
     * row.
     */
    private RowAdapter list(int id, List<ZYMessageList.DataBean> rows) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RowAdapter adapter = new RowAdapter(rows);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                open(((RowAdapter) adapter).getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void load() {
        // Only messages is cleared here because two answers append to it, while notices is
        // replaced whole in showNewMessageList. Without this clear, each reload would repeat the
        // rows.
        messages.clear();
        // type 0: notices of every type, first page of 20
        presenter.loadNewMessages(0, 1, 20);
        presenter.loadMessageList();
        inboxPresenter.loadNotifyList();
    }

    private void open(ZYMessageList.DataBean item) {
        // A non-null RelationId marks a news item, which opens ZYConsultationDetailsActivity and
        // is not marked read.
        if (item.getRelationId() != null) {
            Intent intent = new Intent(this, ZYConsultationDetailsActivity.class);
            intent.putExtra("Url", item.getXiangQingLianJie());
            intent.putExtra("RelationId", item.getRelationId());
            intent.putExtra("Title", "资讯详情");
            startActivity(intent);
            return;
        }
        final MessageDialog dialog = new MessageDialog(this).setTitle(item.getBiaoTi()).setMessage(item.getNeiRong());
        dialog.setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // A TableId marks a notice, which is marked read through the presenter; otherwise XiaoXiId
        // goes to TranslatePresenter. Either answer leads to load.
        if (item.getTableId() != null) {
            presenter.markRead(item.getTableId());
        } else {
            new TranslatePresenter(this, item.getXiaoXiId()).checkTranslate();
        }
    }

    @Override
    public void showNewMessageList(MessageNewListBean bean) {
        // The list is cleared before the null check, so an answer without data empties the
        // notices.
        notices.clear();
        if (bean.getData() != null) {
            notices.addAll(bean.getData());
        }
        noticeAdapter.notifyDataSetChanged();
    }

    /**
     * Both the news of place 10 and the inbox land here, each adding its rows.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showData(Object data) {
        if (data != null) {
            // The cast expects both presenters to deliver a List of ZYMessageList.DataBean, and
            // rows are appended in whatever order the answers arrive.
            messages.addAll((List<ZYMessageList.DataBean>) data);
        }
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * A notice was marked read.
     */
    @Override
    public void onMessageUpdated(int count) {
        // count is not used; the full reload refreshes read states in both lists.
        load();
    }

    /**
     * An inbox message was marked read.
     */
    @Override
    public void showData(ZYIsTranslate bean) {
        load();
    }

    static class RowAdapter extends BaseQuickAdapter<ZYMessageList.DataBean, BaseViewHolder> {

        RowAdapter(List<ZYMessageList.DataBean> rows) {
            super(R.layout.item_message, rows);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ZYMessageList.DataBean item) {
            // In the state cell, a null IsChaKan shows nothing, "1" shows read and any other value
            // shows unread.
            holder.setText(R.id.item_message_title, item.getBiaoTi());
            holder.setText(R.id.item_message_time, item.getCreateTime());
            // news items have no read state
            holder.setText(R.id.item_message_state, item.getIsChaKan() == null ? "" : "1".equals(item.getIsChaKan()) ? "已读" : "未读");
        }
    }
}
