/*
 * Renders classify filter entries as chips in one of two styles chosen at construction. The
 * selected style draws white text on the selected background and shows a delete icon on every
 * entry except the one marked last. The unselected style uses grey text and always hides that
 * icon.
 */
package com.zalronix.anquan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ClassifyItemAdapter extends BaseQuickAdapter<ClassifyFilterInfo, BaseViewHolder> {
    /**
     * Set by the constructor and read on every bind to pick the colours, the background and the
     * delete icon's visibility.
     */
    boolean selectedStyle;

    public ClassifyItemAdapter(@Nullable List<ClassifyFilterInfo> data, boolean selectedStyle) {
        super(R.layout.item_classify, data);
        this.selectedStyle = selectedStyle;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ClassifyFilterInfo item) {
        TextView name = helper.getView(R.id.tv_classify_name);
        ImageView delete = helper.getView(R.id.iv_classify_delete);
        name.setText(item.getName());

        if (selectedStyle) {
            name.setTextColor(Color.parseColor("#FFFFFF"));
            name.setBackgroundResource(R.drawable.bg_class_select);
            // The entry marked last gets no delete control in this row.
            if (item.isLast()) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
        } else {
            name.setTextColor(Color.parseColor("#9C9CA8"));
            name.setBackgroundResource(R.drawable.bg_class_unselect);
            // Set on every bind so the icon stays hidden whatever the layout's default is and
            // whatever a recycled row held.
            delete.setVisibility(View.GONE);
        }
    }
}
