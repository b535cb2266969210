/*
 * Binds exam-paper cards for one subject column and routes taps on each card's background image. A
 * card shows a recommended badge, name, attempt count, difficulty stars, a done colour and a
 * completion line. Logged-out users are sent to the login screen. A paper already done with saved
 * progress resumes in ZYDatiActivity; every other case opens ZYPaperDetailActivity. The lanmuId
 * given at construction goes to both screens as both the column and the subject id.
 */
package com.zalronix.anquan.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.httpbean.PaperListInfo;

import java.util.List;

public class PaperListAdapter extends BaseQuickAdapter<PaperListInfo, BaseViewHolder> {
    /**
     * Fixed for the adapter's life. Every screen it launches receives this value twice, under
     * key_lanmuid and key_subject_id.
     */
    private int lanmuId;

    public PaperListAdapter(@androidx.annotation.Nullable List<PaperListInfo> data, int lanmuId) {
        // The row layout is fixed here, so callers pass only the data list, which the annotation
        // allows to be null.
        super(R.layout.home_item_paper, data);
        this.lanmuId = lanmuId;
    }

    @Override
    protected void convert(@org.jetbrains.annotations.NotNull BaseViewHolder holder, final PaperListInfo item) {
        final ImageView imgBg = (ImageView) holder.getView(R.id.iv_paper_bg);
        final ImageView imgRecommend = (ImageView) holder.getView(R.id.iv_paper_recommend);
        final TextView tvPaperName = (TextView) holder.getView(R.id.tv_paper_name);
        final TextView tvComplete = (TextView) holder.getView(R.id.tv_paper_complete);
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.rb_paper_difficulty);
        //推荐
        boolean isRecommend = "true".equalsIgnoreCase(item.getIsrem());
        imgRecommend.setVisibility(isRecommend ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_paper_name, item.getPaperName());
        holder.setText(R.id.tv_paper_people, item.getPaperCiShu() + "人已做");
        //难度
        ratingBar.setRating(parseIntSafe(item.getPaperStar()));
        //是否做过
        tvPaperName.setTextColor(Color.BLACK);
        if (!TextUtils.isEmpty(item.getIsTrue())) {
            tvPaperName.setTextColor(Integer.parseInt(item.getIsTrue()) == 0 ? Color.BLACK : Color.GRAY);
        }

        // The completion line shows only for a non-empty, non-zero done count. For example, "0"
        // hides it and "3" shows it.
        if (!TextUtils.isEmpty(item.getPaperYiZuo())) {
            tvComplete.setVisibility(Integer.parseInt(item.getPaperYiZuo()) == 0 ? View.GONE : View.VISIBLE);
        } else {
            tvComplete.setVisibility(View.GONE);
        }
        //答过题底部文字
        if ("1".equals(item.getIsBaoCun())) {
            tvComplete.setText("继续做题");
            tvComplete.setTextColor(Color.parseColor("#00D196"));

        } else {
            if (!TextUtils.isEmpty(item.getPaperYiZuo())) {//做过几次
                tvComplete.setText("已做过" + item.getPaperYiZuo() + "次");
                tvComplete.setTextColor(Color.parseColor("#999999"));
            }
        }
        // Routing: a done count above zero with a saved attempt resumes the exam, and every other
        // logged-in case opens the detail page. In every branch, a logged-out user is sent to
        // login.
        imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getPaperYiZuo())) {
                    if (Integer.parseInt(item.getPaperYiZuo()) > 0) {
                        if ("1".equals(item.getIsBaoCun())) {
                            if (UserPrefs.isLoggedIn()) {
                                //继续做题
                                startExam(item);
                            } else {
                                Intent intent = new Intent(getContext(), ZYLoginActivity2.class);
                                getContext().startActivity(intent);
                            }
                        } else {
                            if (UserPrefs.isLoggedIn()) {
                                openPaperDetail(item);
                            } else {
                                Intent intent = new Intent(getContext(), ZYLoginActivity2.class);
                                getContext().startActivity(intent);
                            }
                        }
                    } else {
                        if (UserPrefs.isLoggedIn()) {
                            openPaperDetail(item);
                        } else {
                            Intent intent = new Intent(getContext(), ZYLoginActivity2.class);
                            getContext().startActivity(intent);
                        }
                    }
                } else {
                    if (UserPrefs.isLoggedIn()) {
                        openPaperDetail(item);
                    } else {
                        Intent intent = new Intent(getContext(), ZYLoginActivity2.class);
                        getContext().startActivity(intent);
                    }

                }
            }
        });

    }

    /**
     * Opens the answering screen in continue mode with fixed mode codes and the paper id as an
     * int. It also passes the saved remaining time, answered count and exam time.
     */
    private void startExam(PaperListInfo paperInfo) {
        Intent intent = new Intent(getContext(), ZYDatiActivity.class);
        intent.putExtra("key_detele", 1);//已做继续做
        intent.putExtra("key_paper_id", Integer.parseInt(paperInfo.getPaperId()));
        intent.putExtra("key_paper_name", paperInfo.getPaperName());
        intent.putExtra("key_paper_type", 5);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 3);//考试模式
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_subject_id", lanmuId);
        intent.putExtra("key_redo", 0);//1重做，0，非重做
        // The three parses run in order. If one fails, the extras after it are skipped, key_tixing
        // is written as 0, and earlier extras stay. For example, a non-numeric answered count
        // keeps key_spendtime, drops key_yizuoshiti and sets key_tixing to 0.
        try {
            intent.putExtra("key_spendtime", Integer.parseInt(paperInfo.getShengYuShiJian()));
            intent.putExtra("key_yizuoshiti", Integer.parseInt(paperInfo.getYiZuoTiMuShu()));
            intent.putExtra("key_tixing", Integer.parseInt(paperInfo.getKaoShiTime()));
        } catch (NumberFormatException e) {
            intent.putExtra("key_tixing", 0);
        }
        getContext().startActivity(intent);
    }

    /**
     * Packs the list fields into a PaperBean for the detail screen, turning empty numbers into 0
     * and a non-zero done flag into true. It sends the same fixed paper-type, mode and exam-mode
     * codes as startExam.
     */
    private void openPaperDetail(PaperListInfo paperListInfo) {
        PaperBean paperBean = new PaperBean();
        paperBean.setAllCount(parseIntSafe(paperListInfo.getKaoShiTiShu()));
        paperBean.setPaperDec(paperListInfo.getPaperDec());
        paperBean.setDone(parseIntSafe(paperListInfo.getIsTrue()) == 0 ? false : true);
        paperBean.setHegeFen(paperListInfo.getHeGeFen());
        paperBean.setManFen(paperListInfo.getManFen());
        paperBean.setPaperId(parseIntSafe(paperListInfo.getPaperId()));
        paperBean.setPaperName(paperListInfo.getPaperName());
        paperBean.setTime(paperListInfo.getKaoShiTime());
        paperBean.setTuiJian("true".equalsIgnoreCase(paperListInfo.getIsrem()));
        paperBean.setIsBaoCun(paperListInfo.getIsBaoCun());
        paperBean.setZuoTiMoShi(paperListInfo.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(paperListInfo.getYiZuoTiMuShu());
        Intent intent = new Intent(getContext(), ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 5);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_paper_id", Integer.parseInt(paperListInfo.getPaperId()));     //试卷id
        intent.putExtra("key_kaoshi_moshi", 3);    //考试模式
        intent.putExtra("key_paperbean", paperBean);
        intent.putExtra("key_subject_id", lanmuId);
        getContext().startActivity(intent);
    }


    /**
     * Returns 0 for null or empty text; any other text goes unchanged to Integer.parseInt.
     */
    private int parseIntSafe(String intStr) {
        return TextUtils.isEmpty(intStr) ? 0 : Integer.parseInt(intStr);
    }
}
