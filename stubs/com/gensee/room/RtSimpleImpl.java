package com.gensee.room;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;

import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

/**
 * Stand-in for the Gensee live SDK's RtSimpleImpl (not served on Maven Central), the room
 * session: it keeps the views and the room it joined and answers on the main thread. No video,
 * document or other people arrive; joining succeeds at once with the caller alone in the room, and
 * a public chat line comes back as the caller's own message.
 */
public abstract class RtSimpleImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private String rtParam;
    private UserInfo self;

    protected abstract void onRoomJoin(int result, UserInfo self);

    protected abstract void onRoomLeave(int reason);

    protected abstract void onChatWithPublic(long userId, String userName, int userRole, String text, String richText);

    public void setVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public void setDocView(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void joinWithParam(String account, String rtParam) {
        this.rtParam = rtParam;
        String nickName = Uri.parse(rtParam).getQueryParameter("nickname");
        self = new UserInfo(1, nickName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRoomJoin(0, self);
            }
        });
    }

    public void chatWithPublic(final String text, final String richText) {
        if (self == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onChatWithPublic(self.getId(), self.getName(), 0, text, richText);
            }
        });
    }

    public void leave(boolean release) {
        self = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRoomLeave(0);
            }
        });
    }

    public String getRtParam() {
        return rtParam;
    }

    public GSVideoView getVideoView() {
        return videoView;
    }

    public GSDocViewGx getDocView() {
        return docView;
    }
}
