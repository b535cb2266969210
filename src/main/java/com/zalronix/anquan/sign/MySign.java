/*
 * Runs the sign-in page: signing in for today, a month calendar that pages back and forth, the
 * gold total and the gold record list. initViews sets up the lists and shownMonth, then asks
 * SignInvitePresenter for the gold total, the shown month's sign-in info and the records; all
 * answers return through showResult, dispatched by type. loadMonth sets the title and requests the
 * month from shownMonth. The month response rebuilds the grid with buildMonth, which classes each
 * day against the device clock and links runs of consecutive signed days. A successful sign-in
 * reloads all three.
 */
package com.zalronix.anquan.sign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.anquan.httpbean.signinvite.ZYSignDetail;
import com.zalronix.anquan.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的签到：今天签到、当月签到日历、金币明细和金币总数
 */
public class MySign extends BaseActivity implements SignContract.SignView, View.OnClickListener {

    private TextView goldSumText;
    private TextView continuousText;
    private TextView signButton;
    private TextView monthText;
    private RecyclerView calendarList;
    private RecyclerView detailList;

    private SignInvitePresenter presenter;
    private List<ZYSignDetail.ResultDataBean> details = new ArrayList<>();
    private SignDetailAdapter detailAdapter;
    /**
     * 日历显示的月份，日为1号
     */
    private Calendar shownMonth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sign;
    }

    @Override
    public void initViews() {
        goldSumText = findViewById(R.id.sign_gold_sum);
        continuousText = findViewById(R.id.sign_continuous);
        signButton = findViewById(R.id.sign_button);
        monthText = findViewById(R.id.sign_month_title);
        calendarList = findViewById(R.id.sign_calendar);
        detailList = findViewById(R.id.sign_detail_list);
        findViewById(R.id.sign_back).setOnClickListener(this);
        findViewById(R.id.sign_month_prev).setOnClickListener(this);
        findViewById(R.id.sign_month_next).setOnClickListener(this);
        signButton.setOnClickListener(this);

        // Seven columns, one per weekday, matching the Sunday-first blank cells that buildMonth
        // puts before day 1.
        calendarList.setLayoutManager(new GridLayoutManager(this, 7));
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new SignDetailAdapter(this, details);
        detailList.setAdapter(detailAdapter);

        shownMonth = Calendar.getInstance();
        // Only the year and month of shownMonth are read afterwards.
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        presenter = new SignInvitePresenter(this);
        presenter.loadGoldNum();
        loadMonth();
        presenter.loadSignDetail();
    }

    private void loadMonth() {
        int year = shownMonth.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month used by the title, the
        // request and buildMonth.
        int month = shownMonth.get(Calendar.MONTH) + 1;
        monthText.setText(getString(R.string.sign_month_title, year, month));
        presenter.loadSignInTimeList(year, month);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sign_back) {
            finish();
        } else if (id == R.id.sign_button) {
            presenter.signIn();
        } else if (id == R.id.sign_month_prev) {
            // Calendar.add carries across years: going back from January gives December of the
            // previous year.
            shownMonth.add(Calendar.MONTH, -1);
            loadMonth();
        } else if (id == R.id.sign_month_next) {
            shownMonth.add(Calendar.MONTH, 1);
            loadMonth();
        }
    }

    @Override
    public void showResult(Object result) {
        // Every ZYBaseHttpBean response whose result is not exactly "true" only shows its error
        // message.
        if (result instanceof ZYBaseHttpBean && !"true".equals(((ZYBaseHttpBean) result).getResult())) {
            showMessage(((ZYBaseHttpBean) result).getErrMsg());
            return;
        }
        if (result instanceof ZYGoldNumBean) {
            goldSumText.setText(String.valueOf(((ZYGoldNumBean) result).getResultData().getGoldSum()));
        } else if (result instanceof ZYSignMainInfo) {
            showMonth(((ZYSignMainInfo) result).getResultData());
        } else if (result instanceof ZYSignDetail) {
            // Cleared even when the new data is null, so a null list leaves the records empty.
            details.clear();
            if (((ZYSignDetail) result).getResultData() != null) {
                details.addAll(((ZYSignDetail) result).getResultData());
            }
            detailAdapter.notifyDataSetChanged();
        } else if (result instanceof ZYUseSignIn) {
            showMessage(getString(R.string.sign_success, ((ZYUseSignIn) result).getResultData().getGold()));
            // 签到后金币、日历和明细都变了
            presenter.loadGoldNum();
            // Reloads the month currently shown, which may not be the month that contains today.
            loadMonth();
            presenter.loadSignDetail();
        }
    }

    private void showMonth(ZYSignMainInfo.ResultDataBean info) {
        // Only the value 1 counts as signed today; the button is then disabled so it cannot be
        // pressed again.
        boolean signedToday = info.getIsSignIn() == 1;
        signButton.setText(signedToday ? R.string.sign_done : R.string.sign_now);
        signButton.setEnabled(!signedToday);
        continuousText.setText(getString(R.string.sign_continuous, info.getContinuousDays()));
        // 每次换一个新适配器，旧格子不会留在空格上
        calendarList.setAdapter(new SignCalendarAdapter(this, buildMonth(shownMonth.get(Calendar.YEAR),
                shownMonth.get(Calendar.MONTH) + 1, info.getSignDays(), Calendar.getInstance())));
    }

    /**
     * 一个月的日历格：先是1号之前的空格（一周从周日开始），再是每一天。month从1开始
     */
    static ArrayList<SignDayItem> buildMonth(int year, int month, List<Integer> signDays, Calendar today) {
        ArrayList<SignDayItem> items = new ArrayList<>();
        // clear() wipes the time and other fields taken from getInstance, so set leaves exactly
        // the first day of the requested month.
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so blanks is 0 to 6; a month starting
        // on a Wednesday (4) gets 3 blank cells.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            // Blank cells have day "0" and null status and run type.
            items.add(new SignDayItem("0", null, null));
        }
        // getActualMaximum gives the real length, 28 to 31, including leap-year February.
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Dates become year*10000 + month*100 + day, so plain integer comparison orders them;
        // month 3, day 5 adds 305 to year*10000.
        int todayKey = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // A null signDays marks no day as signed; contains compares the boxed day with the
            // list's Integers.
            boolean signed = signDays != null && signDays.contains(day);
            int key = year * 10000 + month * 100 + day;
            String status;
            // Today gives "4" when signed and "3" otherwise, later days always "2", and earlier
            // days "1" or "0".
            if (key == todayKey) {
                status = signed ? "4" : "3";
            } else if (key > todayKey) {
                status = "2";
            } else {
                status = signed ? "1" : "0";
            }
            String continuousType = null;
            if (signed) {
                // Neighbours are looked up only in this month's signDays, so day 1 checks for 0
                // and the last day checks for days + 1.
                boolean before = signDays.contains(day - 1);
                boolean after = signDays.contains(day + 1);
                // With days 3, 4 and 5 signed, day 3 gets "1", day 4 gets "2" and day 5 gets "3";
                // a signed day with no signed neighbour keeps null.
                if (!before && after) {
                    continuousType = "1";
                } else if (before && after) {
                    continuousType = "2";
                } else if (before) {
                    continuousType = "3";
                }
            }
            items.add(new SignDayItem(String.valueOf(day), status, continuousType));
        }
        return items;
    }
}
