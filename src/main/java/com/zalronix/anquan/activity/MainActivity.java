/*
 * Builds a bottom bar of four tabs, each backed by a fragment shown through a FragmentSwitcher.
 * Tab index i means the same slot in the titles, the fragments and the bar's child views.
 * selectTab shows the chosen fragment, sets only its visibility hint to true and colours the bar.
 * The screen also listens on the EventBus and registers a receiver for exam-direction changes, and
 * it undoes both in onDestroy. The privacy agreement dialog appears while the "isShowAgreementNew"
 * preference is false.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalronix.anquan.R;
import com.zalronix.anquan.callback.TextListener;
import com.zalronix.anquan.data.UserPrefs;
import com.zalronix.anquan.flycotablayout.entity.CustomTabEntity;
import com.zalronix.anquan.flycotablayout.pager.FragmentSwitcher;
import com.zalronix.anquan.fragment.CourseFragment;
import com.zalronix.anquan.fragment.QuestionsFragment;
import com.zalronix.anquan.fragment.ZYMyCurriculumFragment;
import com.zalronix.anquan.fragment.ZYMyFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.event.NavigationBarEvent;
import com.zalronix.anquan.presenter.DataPresenter;
import com.zalronix.anquan.service.HomeBroadcastReceiver;
import com.zalronix.anquan.utils.PrivacyAgreementDialog;
import com.zalronix.anquan.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 主页面：底部四个标签（题库、课程、学习、我的），每个标签一个Fragment，切换时显示选中的、隐藏其余的。
 * A NavigationBarEvent switches to the course tab. The home broadcast receiver is registered for
 * the screen's lifetime and stores a changed exam direction.
 */
public class MainActivity extends BaseActivity {

    /**
     * These values are positions in tabEntities, fragments and the tab bar, so they must follow
     * the order the four entities are added in initViews.
     */
    public static final int TAB_QUESTIONS = 0;
    public static final int TAB_COURSE = 1;
    public static final int TAB_STUDY = 2;
    public static final int TAB_ME = 3;

    /**
     * Both lists are filled in the same loop and line up by index with the tab bar's children;
     * selectTab walks them together.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabBar;
    private FragmentSwitcher switcher;
    private HomeBroadcastReceiver homeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        ZYApplicationLike.getInstance().addActivity(this);
        tabBar = findViewById(R.id.main_tab_bar);
        tabEntities.add(new TabEntity(getString(R.string.tab_questions)));
        tabEntities.add(new TabEntity(getString(R.string.tab_course)));
        tabEntities.add(new TabEntity(getString(R.string.tab_study)));
        tabEntities.add(new TabEntity(getString(R.string.tab_me)));
        // Creates the fragment and the tab view for each index in order, which keeps the three
        // collections aligned.
        for (int i = 0; i < tabEntities.size(); i++) {
            fragments.add(newTabFragment(i));
            addTabView(i);
        }
        // Needs the complete fragment list, and selectTab below needs both the switcher and the
        // inflated tab views, so these steps must run after the loop.
        switcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.main_container, fragments);
        selectTab(TAB_QUESTIONS);
        // Registered here and unregistered in onDestroy; without this, NavigationBarEvent is never
        // delivered to this screen.
        EventBus.getDefault().register(this);
        registerHomeReceiver();
        // 首次启动弹出用户协议与隐私政策，同意后不再弹出，不同意则退出
        if (!(boolean) SpUtils.get(this, "isShowAgreementNew", false)) {
            PrivacyAgreementDialog.showAgreementDialog(this, new PrivacyAgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // 已登录的用户，同意也记到服务器
                    if (UserPrefs.isLoggedIn()) {
                        new DataPresenter(MainActivity.this).loadFirstPage();
                    }
                }

                @Override
                public void onRefuse() {
                    // Refusing closes this screen together with the activities below it in the
                    // same task.
                    finishAffinity();
                }
            });
        }
    }

    /**
     * The fragment of each tab. A tab whose fragment is not in the build yet shows an empty page.
     */
    private Fragment newTabFragment(int tab) {
        // Only an index outside 0 to 3 reaches the default branch and gets an empty plain
        // Fragment.
        switch (tab) {
            case TAB_QUESTIONS:
                return new QuestionsFragment();
            case TAB_COURSE:
                return new CourseFragment();
            case TAB_STUDY:
                return new ZYMyCurriculumFragment();
            case TAB_ME:
                return new ZYMyFragment();
            default:
                return new Fragment();
        }
    }

    private void addTabView(final int index) {
        // Inflated with attachToRoot false and then added by hand, so the child order in tabBar
        // matches the tab index that selectTab uses with getChildAt.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabBar, false);
        ((TextView) tabView.findViewById(R.id.main_tab_title)).setText(tabEntities.get(index).getTabTitle());
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        tabBar.addView(tabView);
    }

    /**
     * Shows the tab's fragment and marks the tabs. The fragments load on their visibility hint, so
     * only the shown one gets true.
     */
    public void selectTab(int index) {
        // Example: selectTab(TAB_COURSE) asks the switcher for index 1; the loop then gives
        // fragment 1 a true hint and the others false, and gives tab 1 the selected icon and
        // colour.
        switcher.selectTab(index);
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setUserVisibleHint(i == index);
            View tabView = tabBar.getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == index;
            ((ImageView) tabView.findViewById(R.id.main_tab_icon)).setImageResource(
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tabView.findViewById(R.id.main_tab_title)).setTextColor(ContextCompat.getColor(this,
                    selected ? R.color.base_tab_selected : R.color.base_tab_unselected));
        }
    }

    /**
     * Reads the index from the switcher, not from a field, so it reflects whatever selectTab last
     * passed to it.
     */
    public int getCurrentTab() {
        return switcher.getCurrentIndex();
    }

    /**
     * Posted when a banner of ad type 3 is tapped: go to the course store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationBarEvent(NavigationBarEvent event) {
        // Every event opens the course tab; the event's contents are not read.
        selectTab(TAB_COURSE);
    }

    /**
     * A directory-change broadcast stores the new exam direction: its id and its name.
     */
    private void registerHomeReceiver() {
        homeReceiver = new HomeBroadcastReceiver();
        homeReceiver.setDirectoryListener(new TextListener() {
            @Override
            public void onTextChanged(String directory, String directoryStr) {
                // The first argument is saved as the user's directory (its id) and the second as
                // its display name.
                UserPrefs.setUserDirectory(directory);
                UserPrefs.setDirectory(directoryStr);
            }
        });
        IntentFilter filter = new IntentFilter("ACTION_INTENT_DIRECTORY");
        // From API 33 the three-argument form takes an export flag; RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts of this action from reaching the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations from initViews before the base class tears the screen down;
        // the null check covers a receiver that was never created.
        EventBus.getDefault().unregister(this);
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
        }
        super.onDestroy();
    }

    /**
     * All tabs use the same two icon drawables, so only the title tells them apart.
     */
    private static class TabEntity implements CustomTabEntity {

        private final String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return R.drawable.base_tab_icon_selected;
        }

        @Override
        public int getTabUnselectedIcon() {
            return R.drawable.base_tab_icon_unselected;
        }
    }
}
