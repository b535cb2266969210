/*
 * Renders each chat entry as one list row. A single TextView shows the sender name and a colon,
 * styled by spans, followed by the message after it is decoded and built into a spannable with
 * emotion images. An avatar is chosen from the entry's chat type. Rows are recycled through a
 * ChatViewHolder stored as the view's tag, so inflating and view lookup happen only once per row
 * view. The list is held by reference, not copied.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionCodec;
import com.zalronix.anquan.customview.EmotionKeyBoard.EmotionSpanHelper;
import com.zalronix.anquan.httpbean.ChatItemBeen;

import java.util.List;

/**
 * 聊天适配器
 */

public class ChatAdapter extends BaseAdapter {
    List<ChatItemBeen> chats;
    private Context context;

    public ChatAdapter(List<ChatItemBeen> message, Context context) {
        this.chats = message;
        this.context = context;
    }

    @Override
    public int getCount() {

        // A null list and an empty list both report zero rows.
        return (this.chats != null && this.chats.size() > 0) ? this.chats.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Null only when the list is null or empty; otherwise the position must be in range for
        // the list.
        return (this.chats != null && this.chats.size() > 0) ? this.chats.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // Row ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder;
        if (convertView == null) {
            // Inflated only when no view is recycled; later calls reuse the holder saved in the
            // view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_gs, null);
            holder = new ChatViewHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_chat);
            holder.container=(LinearLayout)convertView.findViewById(R.id.ll);
            holder.avatarImage = (ImageView)convertView.findViewById(R.id.iv_touxiang);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        ChatItemBeen chatItemBeen = chats.get(position);
        // The raw message goes through EmotionCodec.decode first, then EmotionSpanHelper builds
        // the spannable content with the target TextView passed in.
        SpannableString content=EmotionSpanHelper.buildSpannable(context,holder.contentText,
                EmotionCodec.decode(chatItemBeen.getChatMessage()));
        String name = chatItemBeen.getChatName();
        SpannableStringBuilder style=new SpannableStringBuilder(name)
                .append("：").append(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3a4652"));
        StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
        // Both spans cover the name plus the one-character colon. For a name "Li" the range is 0
        // to 3, covering "Li：" and leaving the message after it in the default style.
        style.setSpan(span, 0 , name.length()+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(boldSpan, 0, name.length()+1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(style);
        //头像处理
        int userType=chatItemBeen.getChatType();
        // Chat type 7 and chat type 50 each get a fixed drawable, and any other value falls back
        // to R.drawable.yh. Setting an image in every branch keeps a recycled row from showing the
        // previous entry's avatar.
        switch(userType)
        {
            case 7:
                holder. avatarImage.setImageResource(R.drawable.ls);
                break;
            case 50:
                holder. avatarImage.setImageResource(R.drawable.zwd);
                break;
            default:
                holder. avatarImage.setImageResource(R.drawable.yh);
                break;
        }
        return convertView;
    }

    /********************************内部类******************************************************/
    class ChatViewHolder {
        ImageView avatarImage;
        TextView contentText;
        LinearLayout container;
    }
}
