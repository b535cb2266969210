/*
 * Fills rows of a caller-chosen layout with carousel images. It loads each entry's getNewImage
 * into the R.id.image view with Glide, while BaseListAdapter receives the context, beans and
 * layout id.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.CommonViewHolder;
import com.zalronix.anquan.common.adapter.base.BaseListAdapter;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;

import java.util.ArrayList;

public class InformationCarouselAdapter extends BaseListAdapter<ZYInformationCarousel.DataBean> {
    public InformationCarouselAdapter(Context context, ArrayList<ZYInformationCarousel.DataBean> beans, int layoutId) {
        super(context, beans, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, ZYInformationCarousel.DataBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        // The load is skipped when mContext is null, leaving the view's current image in place.
        if (mContext != null) {
            Glide.with(mContext).load(bean.getNewImage()).into(image);
        }
    }
}
