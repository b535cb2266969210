/*
 * Shows the user's invite code and invite count, lets them enter a friend's code, and lists invite
 * and award records. initViews wires the views and two adapters, then asks SignInvitePresenter for
 * the code, the invite list and the award list. Every answer returns through showResult, which
 * dispatches on the response type; a response whose result is not "true" only shows its error
 * message. Using a code clears the input and reloads the code and award list, and sharing builds
 * its text from the inviteCode stored by the latest code response.
 */
package com.zalronix.anquan.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareItem;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.utils.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友：我的邀请码、填写好友的邀请码、邀请明细和奖励明细
 */
public class MyInvite extends BaseActivity implements SignContract.SignView, View.OnClickListener {

    private TextView inviteCodeText;
    private TextView inviteNumText;
    private EditText friendCodeEdit;
    private View useCodeLayout;

    private SignInvitePresenter presenter;
    /**
     * The same list object is given to inviteAdapter in initViews and is refilled in place by
     * show, so the adapter only needs a notify.
     */
    private List<ZYSignDetail.ResultDataBean> invites = new ArrayList<>();
    private List<ZYSignDetail.ResultDataBean> awards = new ArrayList<>();
    private SignDetailAdapter inviteAdapter;
    private SignDetailAdapter awardAdapter;
    /**
     * Holds the latest dialog so the share listener can dismiss it after sharing.
     */
    private ShareDialog shareDialog;
    /**
     * Set by each successful code response and formatted into the share text.
     */
    private String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initViews() {
        inviteCodeText = findViewById(R.id.invite_code);
        inviteNumText = findViewById(R.id.invite_num);
        friendCodeEdit = findViewById(R.id.invite_friend_code);
        useCodeLayout = findViewById(R.id.invite_use_layout);
        findViewById(R.id.invite_back).setOnClickListener(this);
        findViewById(R.id.invite_share).setOnClickListener(this);
        findViewById(R.id.invite_use).setOnClickListener(this);

        RecyclerView inviteList = findViewById(R.id.invite_detail_list);
        inviteList.setLayoutManager(new LinearLayoutManager(this));
        inviteAdapter = new SignDetailAdapter(this, invites);
        inviteList.setAdapter(inviteAdapter);
        RecyclerView awardList = findViewById(R.id.invite_award_list);
        awardList.setLayoutManager(new LinearLayoutManager(this));
        awardAdapter = new SignDetailAdapter(this, awards);
        awardList.setAdapter(awardAdapter);

        // Created after both adapters, because the results it delivers are drawn into them.
        presenter = new SignInvitePresenter(this);
        presenter.loadInviteCode();
        presenter.loadInviteDetail();
        presenter.loadAwardDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.invite_back) {
            finish();
        } else if (id == R.id.invite_use) {
            // Trimmed before the empty check, so input of only spaces is rejected with the
            // empty-code message.
            String code = friendCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showMessage(getString(R.string.invite_code_empty));
                return;
            }
            presenter.useInviteCode(code);
        } else if (id == R.id.invite_share) {
            // A new dialog is built on every click, replacing the one held in the field.
            shareDialog = new ShareDialog(this);
            shareDialog.setShareListener(shareListener);
            shareDialog.show();
        }
    }

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareItem shareItem) {
            // The share text is invite_share_text with the stored inviteCode filled in, sent with
            // the app name and ShareHelper.APP_URL.
            new ShareHelper(activity).share(shareItem.getPlatform(), getString(R.string.app_name),
                    getString(R.string.invite_share_text, inviteCode), ShareHelper.APP_URL);
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    @Override
    public void showResult(Object result) {
        // Applies to every ZYBaseHttpBean response: any result other than exactly "true" shows the
        // error message and leaves the views unchanged.
        if (result instanceof ZYBaseHttpBean && !"true".equals(((ZYBaseHttpBean) result).getResult())) {
            showMessage(((ZYBaseHttpBean) result).getErrMsg());
            return;
        }
        if (result instanceof ZYInviteCodeBean) {
            ZYInviteCodeBean.ResultDataBean data = ((ZYInviteCodeBean) result).getResultData();
            inviteCode = data.getInviteCode();
            inviteCodeText.setText(inviteCode);
            inviteNumText.setText(getString(R.string.invite_num, data.getInviteNum()));
            // 别人的邀请码只能用一次
            useCodeLayout.setVisibility(data.getIsUsedInvite() == 1 ? View.GONE : View.VISIBLE);
        } else if (result instanceof ZYInviteDetail) {
            show(invites, ((ZYInviteDetail) result).getResultData(), inviteAdapter);
        } else if (result instanceof ZYAwardDetail) {
            show(awards, ((ZYAwardDetail) result).getResultData(), awardAdapter);
        } else if (result instanceof ZYUseInviteCodeBean) {
            // After a code is accepted, the reloads refresh the invite info, including whether the
            // entry row stays visible, and the award list.
            showMessage(getString(R.string.invite_use_success, ((ZYUseInviteCodeBean) result).getResultData().getGold()));
            friendCodeEdit.setText("");
            presenter.loadInviteCode();
            presenter.loadAwardDetail();
        }
    }

    /**
     * Replaces the list contents and notifies the adapter; a null rows list leaves the list empty
     * rather than failing.
     */
    private void show(List<ZYSignDetail.ResultDataBean> list, List<ZYSignDetail.ResultDataBean> rows, SignDetailAdapter adapter) {
        list.clear();
        if (rows != null) {
            list.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }
}
