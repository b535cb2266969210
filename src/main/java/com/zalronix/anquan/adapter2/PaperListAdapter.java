/*
 * Lists exam papers. Each row shows the paper name (grey once IsTrue is non-zero), how many people
 * took it, a done-count or continue-answering label, and a five-star difficulty. A tap sends a
 * user who is not logged in to the login screen with to_login_type 8. For a logged-in user, a
 * paper with PaperYiZuo above 0 and IsBaoCun "1" reopens the answering screen with its saved time
 * and progress, and every other paper opens the detail screen with a PaperBean. The directoryId
 * from the constructor goes into both intents as the lanmu id and the subject id.
 */
package com.zalronix.anquan.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYLoginActivity2;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.httpbean.PaperListInfo;

import java.util.List;

/**
 * 试卷列表适配器
 */

public class PaperListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PaperListInfo> paperList;
    /**
     * Sent as both key_lanmuid and key_subject_id in every intent this adapter starts.
     */
    private int directoryId;

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to refresh.
     */
    public void setPaperList(List<PaperListInfo> paperList) {
        this.paperList = paperList;
    }

    public PaperListAdapter(Context context, List<PaperListInfo> paperList, int directoryId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.paperList = paperList;
        this.directoryId = directoryId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // There is a single view type, so every holder is a PaperViewHolder.
        bindHolder((PaperViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PaperViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = inflater.inflate(R.layout.paper_item_layout, parent, false);
        return new PaperViewHolder(view);
    }

    public void bindHolder(PaperViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PaperListInfo info = paperList.get(position);
        holder.paperName.setText(info.getPaperName());
        // 是否做过了
        holder.paperName.setTextColor(Color.BLACK);
        if (!TextUtils.isEmpty(info.getIsTrue())) {
            // Any non-zero value greys the name; for example "0" stays black and "1" or "2" turn
            // grey. A non-numeric value throws.
            int isTrue = Integer.parseInt(info.getIsTrue());//0没做过，1做过
            if (isTrue == 0) {// 没做过
                holder.paperName.setTextColor(Color.BLACK);
            } else {// 做过
                holder.paperName.setTextColor(Color.GRAY);
            }
        }

        holder.peopleCount.setText(info.getPaperCiShu() + "人已做");

        // 是否完成中
        if ("0".equals(info.getIsBaoCun())) {// 已完成
            // 完成次数
            int yizuoci = TextUtils.isEmpty(info.getPaperYiZuo()) ? 0 : Integer.parseInt(info.getPaperYiZuo());
            // 已完成 x次
            if (yizuoci > 0) {
                // PaperYiZuo "3" gives "已做过3次", and an empty value or "0" gives a blank label.
                holder.completeText.setText("已做过" + yizuoci + "次");
            } else {
                holder.completeText.setText("");
            }
            holder.completeText.setTextColor(context.getResources().getColor(R.color.progressGray));

        } else { // 完成中
            // Any IsBaoCun other than "0", including null, is shown as continue answering.
            holder.completeText.setText(context.getString(R.string.strContinueAnswer));
            holder.completeText.setTextColor(context.getResources().getColor(R.color.color_primary));
        }
        // 难度 显示
        switch (parseInt(info.getPaperStar())) {
            // The star value n fills the first n stars with nds and leaves the rest as ndk. For
            // example, 3 gives three filled and two empty.
            case 1: {
                holder.starOne.setImageResource(R.drawable.nds);
                holder.starTwo.setImageResource(R.drawable.ndk);
                holder.starThree.setImageResource(R.drawable.ndk);
                holder.starFour.setImageResource(R.drawable.ndk);
                holder.starFive.setImageResource(R.drawable.ndk);
                break;
            }
            case 2: {
                holder.starOne.setImageResource(R.drawable.nds);
                holder.starTwo.setImageResource(R.drawable.nds);
                holder.starThree.setImageResource(R.drawable.ndk);
                holder.starFour.setImageResource(R.drawable.ndk);
                holder.starFive.setImageResource(R.drawable.ndk);
                break;
            }
            case 3: {
                holder.starOne.setImageResource(R.drawable.nds);
                holder.starTwo.setImageResource(R.drawable.nds);
                holder.starThree.setImageResource(R.drawable.nds);
                holder.starFour.setImageResource(R.drawable.ndk);
                holder.starFive.setImageResource(R.drawable.ndk);
                break;
            }
            case 4: {
                holder.starOne.setImageResource(R.drawable.nds);
                holder.starTwo.setImageResource(R.drawable.nds);
                holder.starThree.setImageResource(R.drawable.nds);
                holder.starFour.setImageResource(R.drawable.nds);
                holder.starFive.setImageResource(R.drawable.ndk);
                break;
            }
            case 5: {
                holder.starOne.setImageResource(R.drawable.nds);
                holder.starTwo.setImageResource(R.drawable.nds);
                holder.starThree.setImageResource(R.drawable.nds);
                holder.starFour.setImageResource(R.drawable.nds);
                holder.starFive.setImageResource(R.drawable.nds);
                break;
            }
            // Values outside 1 to 5 show five empty stars. A non-numeric PaperStar throws in
            // parseInt before the switch is reached.
            default: {
                holder.starOne.setImageResource(R.drawable.ndk);
                holder.starTwo.setImageResource(R.drawable.ndk);
                holder.starThree.setImageResource(R.drawable.ndk);
                holder.starFour.setImageResource(R.drawable.ndk);
                holder.starFive.setImageResource(R.drawable.ndk);
                break;
            }

        }

        // 条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty PaperYiZuo means the paper was never done, so only the detail screen
                // (or login) is possible.
                if (!TextUtils.isEmpty(info.getPaperYiZuo())) {// 是否做过

                    if (Integer.parseInt(info.getPaperYiZuo()) > 0) {
                        // 是否继续作答
                        if ("1".equals(info.getIsBaoCun())) {
                            // The login check is repeated in each branch. After starting the login
                            // screen, this listener does nothing more.
                            if (UserPrefs.isLoggedIn()) {
                                openExamActivity(info);
                            } else {
                                Intent intent = new Intent(context, ZYLoginActivity2.class);
                                intent.putExtra("to_login_type", 8);
                                context.startActivity(intent);
                            }
                        } else {
                            if (UserPrefs.isLoggedIn()) {
                                openPaperDetail(info);
                            } else {
                                Intent intent = new Intent(context, ZYLoginActivity2.class);
                                intent.putExtra("to_login_type", 8);
                                context.startActivity(intent);
                            }

                        }

                    } else {
                        // 弹出详情介绍
                        if (UserPrefs.isLoggedIn()) {
                            openPaperDetail(info);
                        } else {
                            Intent intent = new Intent(context, ZYLoginActivity2.class);
                            intent.putExtra("to_login_type", 8);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // 弹出详情介绍
                    if (UserPrefs.isLoggedIn()) {
                        openPaperDetail(info);
                    } else {
                        Intent intent = new Intent(context, ZYLoginActivity2.class);
                        intent.putExtra("to_login_type", 8);
                        context.startActivity(intent);
                    }
                }

            }

        });


    }

    @Override
    public int getItemCount() {
        return paperList == null ? 0 : paperList.size();
    }


    /**
     * 继续做题
     */
    private void openExamActivity(PaperListInfo info) {

        Intent intent = new Intent(context, ZYDatiActivity.class);
        // These extras are fixed constants for resuming a saved paper; only the id, the name,
        // directoryId and the three timing values vary.
        intent.putExtra("key_detele", 1);
        // This parse sits outside the try, so a non-numeric PaperId throws here.
        intent.putExtra("key_paper_id", Integer.parseInt(info.getPaperId()));
        intent.putExtra("key_paper_name", info.getPaperName());
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_lanmuid", directoryId);
        intent.putExtra("key_subject_id", directoryId);
        intent.putExtra("key_redo", 0);
        // The parses run in order, and a failure keeps the extras already put. For example,
        // ShengYuShiJian "120" and YiZuoTiMuShu "x" give key_spendtime 120, no key_yizuoshiti, and
        // key_tixing 0.
        try {
            // 剩余时间，已做试题数，考试设置时间
            intent.putExtra("key_spendtime", Integer.parseInt(info.getShengYuShiJian()));
            intent.putExtra("key_yizuoshiti", Integer.parseInt(info.getYiZuoTiMuShu()));
            intent.putExtra("key_tixing", Integer.parseInt(info.getKaoShiTime()));
        } catch (NumberFormatException e) {
            intent.putExtra("key_tixing", 0);
        }

        intent.putExtra("activity_type", context.getString(R.string.year_topic));
        context.startActivity(intent);
    }

    /**
     * 打开试卷详情
     */
    private void openPaperDetail(PaperListInfo info) {
        // The bean collects the detail fields in one extra. KaoShiTiShu and PaperId must be
        // numeric, or parseInt throws before any screen opens.
        PaperBean bean = new PaperBean();
        bean.setAllCount(parseInt(info.getKaoShiTiShu()));
        bean.setPaperDec(info.getPaperDec());
        // The paper counts as done only when IsTrue is non-empty and not 0, which matches the grey
        // name in the row.
        bean.setDone(!TextUtils.isEmpty(info.getIsTrue()) && parseInt(info.getIsTrue()) != 0);
        bean.setHegeFen(info.getHeGeFen());
        bean.setManFen(info.getManFen());
        bean.setPaperId(parseInt(info.getPaperId()));
        bean.setPaperName(info.getPaperName());
        bean.setTime(info.getKaoShiTime());
        // The recommended flag is true only for "true" in any letter case, so "1" or "yes" give
        // false.
        bean.setTuiJian("true".equalsIgnoreCase(info.getIsrem()));
        bean.setIsBaoCun(info.getIsBaoCun());
        bean.setZuoTiMoShi(info.getZuoTiMoShi());
        bean.setYiZuoTiMuShu(info.getYiZuoTiMuShu());

        Intent intent = new Intent(context, ZYPaperDetailActivity.class);
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_lanmuid", directoryId);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_paper_id", Integer.parseInt(info.getPaperId()));
        intent.putExtra("key_kaoshi_moshi", 3);
        // putExtra takes the bean as Serializable or Parcelable, so PaperBean has to be one of
        // them.
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_subject_id", directoryId);
        intent.putExtra("activity_type", context.getString(R.string.year_topic));
        context.startActivity(intent);
    }

    /**
     * Has no fallback: a null or non-numeric string throws NumberFormatException.
     */
    private int parseInt(String s) {
        return Integer.parseInt(s);
    }


    public class PaperViewHolder extends RecyclerView.ViewHolder {
        // 试卷名称
        TextView paperName;
        // 人数
        TextView peopleCount;
        // 难度
        ImageView starOne, starTwo, starThree, starFour, starFive;
        // 是否完成
        TextView completeText;

        /**
         * Looks up each child view once, and each bind reuses the references.
         */
        public PaperViewHolder(View view) {
            super(view);
            paperName = (TextView) view.findViewById(R.id.paper_name_textview);
            peopleCount = (TextView) view.findViewById(R.id.paper_people);
            starOne = (ImageView) view.findViewById(R.id.paper_nandu_one);
            starTwo = (ImageView) view.findViewById(R.id.paper_nandu_two);
            starThree = (ImageView) view.findViewById(R.id.paper_nandu_three);
            starFour = (ImageView) view.findViewById(R.id.paper_nandu_four);
            starFive = (ImageView) view.findViewById(R.id.paper_nandu_five);
            completeText = (TextView) view.findViewById(R.id.paper_complete);
        }
    }
}
