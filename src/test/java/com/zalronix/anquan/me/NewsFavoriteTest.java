package com.zalronix.anquan.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.helper.EmptyStateHelper;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.presenter.ConsultationPresenter;
import com.zalronix.anquan.testing.StandIn;
import com.zalronix.anquan.view.consultationcollection.IConsultationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * J64: opening a news item puts it at the top of the reading history; its favourite action
 * reaches the server and the favourites list then holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFavoriteTest {

    private List<ZYConsultation.DataBean> favourites;

    @Before
    public void logIn() {
        StandIn.fresh();
        StandIn.logIn();
    }

    @Test
    public void favouriteReachesServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYConsultationDetailsActivity.class)
                .putExtra("RelationId", "7001").putExtra("Title", "资讯详情")
                .putExtra("Url", "https://www.examsite.example/news/7001.html");
        ZYConsultationDetailsActivity screen = Robolectric.buildActivity(ZYConsultationDetailsActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> Store.findAll("ZiXunRecords", "RelationId", "7001").size() == 1);

        screen.findViewById(R.id.top_title_right_save).performClick();
        StandIn.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7001", Store.findAll("NewsFavorites", "UserGroupId", "10001").get(0).get("RelationId"));

        new ConsultationPresenter(new View(), new EmptyStateHelper(new RecyclerView(screen))).loadConsultation();
        StandIn.idleUntil(() -> favourites != null);
        assertEquals(1, favourites.size());
        assertEquals("2026年注册安全工程师考试报名时间公布", favourites.get(0).getBiaoTi());
    }

    class View implements IConsultationView {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onDurationError(String message) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void onSuccess2(List<ZYConsultation.DataBean> list) {
            favourites = list;
        }
    }
}
