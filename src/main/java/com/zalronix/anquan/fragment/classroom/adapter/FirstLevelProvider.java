/*
 * Binds first-level chapter rows in the node tree adapter and handles clicks on them. Binding sets
 * the title and puts the arrow icon at the angle for the current expand state. A click on a
 * chapter with no children is reported as a leaf click. Any other click animates the arrow toward
 * its new angle, then collapses the row or, after telling the listener the chapter id, expands it.
 */
package com.zalronix.anquan.fragment.classroom.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo;

import org.jetbrains.annotations.NotNull;

public class FirstLevelProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    private FirstLevelListener listener;

    /**
     * Resets the icon on every bind, with a rotation matching the expand state: expanded to 90 and
     * collapsed to 0.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        HomePaperFirstInfo entity= (HomePaperFirstInfo) item;
        helper.setText(R.id.mycourse_first_title, entity.getBigZhangJieName());
        helper.setImageResource(R.id.mycourse_first_more_iv, R.drawable.yijicaidan_down);
        ImageView moreIv = helper.getView(R.id.mycourse_first_more_iv);
        // Cancels an animation left on a recycled holder so it cannot overwrite the rotation set
        // on the next line.
        ViewCompat.animate(moreIv).cancel();
        moreIv.setRotation(entity.isExpanded() ? 90f : 0f);

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {

        HomePaperFirstInfo entity = (HomePaperFirstInfo) data;
        if (entity.getChildNode().size()==0){//是叶节点
            if (listener!=null)
                listener.onLeafChapterClick((HomePaperFirstInfo)data);
        }else {
            // Called before the expand state changes, so it reads the current state and animates
            // to the opposite angle: an expanded row turns to 0 and a collapsed row turns to 90.
            updateArrow(helper,data,true);
            if (entity.isExpanded()){//已展开
                getAdapter().collapse(position);
            }else {
                // The listener hears the chapter id before the expansion starts.
                if (listener!=null)
                    listener.onExpandChapter(entity.getBigZhangJieId());
                getAdapter().expandOrCollapse(position, true, true, 110);
            }
        }

    }

    private void updateArrow(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode entity, boolean isAnimate) {
        HomePaperFirstInfo paperFirstInfo= (HomePaperFirstInfo) entity;
        ImageView moreIv = helper.getView(R.id.mycourse_first_more_iv);
        if (paperFirstInfo.isExpanded()) {
            if (isAnimate) {
                // Rotates over 200 ms, slowing toward the end.
                ViewCompat.animate(moreIv).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();

            } else {
                moreIv.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(moreIv).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
            } else {
                moreIv.setRotation(90f);
            }

        }
    }

    public void setListener(FirstLevelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the second-level provider's type 2 so the adapter can pick the right
        // provider for each row.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mycourse_item_first;
    }

    public interface FirstLevelListener{
        void onLeafChapterClick(HomePaperFirstInfo chapter);
        void onExpandChapter(String bigZhangJieId);
    }
}
