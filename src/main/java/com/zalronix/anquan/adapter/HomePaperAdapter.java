/*
 * Hosts a three-level expandable tree of paper directories, chapters and sections, and routes each
 * node class to its provider by view type. The providers report taps to this adapter, which
 * forwards them to one outside PaperClickListener with the ids of the enclosing levels attached.
 * Those ids are captured when a first or second level row expands. A deeper click therefore
 * carries the ids from the most recent expansion at each level, not ids looked up from the clicked
 * node's own parents.
 */
package com.zalronix.anquan.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalronix.anquan.httpbean.HomePaperFirstInfo2;
import com.zalronix.anquan.httpbean.HomePaperSecondInfo2;
import com.zalronix.anquan.httpbean.HomePaperThirdInfo2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomePaperAdapter extends BaseNodeAdapter {
    /**
     * The payload the providers pass to expand.
     */
    public static final int EXPAND_CODE = 110;

    private PaperClickListener listener;

    private FirstLevelProvider firstProvider;
    private SecondLevelProvider secondProvider;
    private ThirdLevelProvider thirdProvider;

    /**
     * Both stay null until the first expansion at their level. Later expansions overwrite them and
     * collapses leave them as they are.
     */
    private String firstId, secondId;

    public HomePaperAdapter() {
        super();
        firstProvider = new FirstLevelProvider();
        secondProvider = new SecondLevelProvider();
        thirdProvider = new ThirdLevelProvider();
        // Each provider's getItemViewType must agree with getItemType below, which uses 1, 2 and
        // 3.
        addNodeProvider(firstProvider);
        addNodeProvider(secondProvider);
        addNodeProvider(thirdProvider);

        firstProvider.setClickListener(new FirstLevelProvider.FirstLevelClickListener() {
            @Override
            public void onFirstClick(HomePaperFirstInfo2 item) {
                if (listener != null) {
                    listener.onFirstClick(item);
                }
            }

            @Override
            public void onFirstExpand(String id) {
                // The id is only recorded here, and no outward call is made when a row expands.
                firstId = id;
            }
        });

        secondProvider.setClickListener(new SecondLevelProvider.SecondLevelClickListener() {
            @Override
            public void onSecondClick(HomePaperSecondInfo2 item) {
                if (listener != null) {
                    listener.onSecondClick(firstId, item);
                }
            }

            @Override
            public void onSecondExpand(String id) {
                // Recorded for thirdProvider's clicks, which pass it on with firstId.
                secondId = id;
            }

            @Override
            public void onSecondEdit(HomePaperSecondInfo2 item) {
                if (listener != null) {
                    listener.onSecondEdit(firstId, item);
                }
            }
        });

        thirdProvider.setClickListener(new ThirdLevelProvider.ThirdLevelClickListener() {
            @Override
            public void onThirdClick(HomePaperThirdInfo2 item) {
                if (listener != null) {
                    listener.onThirdClick(firstId, secondId, item);
                }
            }
        });
    }

    /**
     * @param data     当前所有数据
     * @param position item对应的position
     * @return 列表项的类型
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        // The type follows the node's class rather than its depth. A node of any other class
        // yields -1, and none of the three providers here uses that type.
        if (item instanceof HomePaperFirstInfo2) {
            return 1;
        } else if (item instanceof HomePaperSecondInfo2) {
            return 2;
        } else if (item instanceof HomePaperThirdInfo2) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * Can be set at any time; the null checks drop clicks that happen before it is set.
     */
    public void setPaperClickListener(PaperClickListener listener) {
        this.listener = listener;
    }

    public interface PaperClickListener {

        void onFirstClick(HomePaperFirstInfo2 item);

        void onSecondClick(String firstId, HomePaperSecondInfo2 item);

        void onThirdClick(String firstId, String secondId, HomePaperThirdInfo2 item);

        void onSecondEdit(String firstId, HomePaperSecondInfo2 item);
    }
}
