/*
 * Expandable chapter node built from plain strings rather than a HomeChapter. The constructor
 * takes the two counts, the name, the id and the child list, and the node starts collapsed.
 * getChildNode hands the adapter the child list, swapping a null list for an empty one.
 */
package com.zalronix.anquan.httpbean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomePaperSecondInfo2 extends BaseExpandNode {
    /**
     * 大章节已做数
     */
    private String BigYiZuoCount;
    /**
     * 大章节总题量
     */
    private String BigZongCount;
    /**
     * 大章节名称
     */
    private String BigZhangJieName;
    /**
     * 大章节Id
     */
    private String BigZhangJieId;
    /**
     * 其下小节列表
     */
    private List<BaseNode> SmallZhangJieList;

    public HomePaperSecondInfo2(String bigYiZuoCount, String bigZongCount, String bigZhangJieName, String bigZhangJieId, List<BaseNode> smallZhangJieList) {
        BigYiZuoCount = bigYiZuoCount;
        BigZongCount = bigZongCount;
        BigZhangJieName = bigZhangJieName;
        BigZhangJieId = bigZhangJieId;
        SmallZhangJieList = smallZhangJieList;
        setExpanded(false);
    }

    public String getBigYiZuoCount() {
        return BigYiZuoCount;
    }

    public void setBigYiZuoCount(String bigYiZuoCount) {
        BigYiZuoCount = bigYiZuoCount;
    }

    public String getBigZongCount() {
        return BigZongCount;
    }

    public void setBigZongCount(String bigZongCount) {
        BigZongCount = bigZongCount;
    }

    public String getBigZhangJieName() {
        return BigZhangJieName;
    }

    public void setBigZhangJieName(String bigZhangJieName) {
        BigZhangJieName = bigZhangJieName;
    }

    public String getBigZhangJieId() {
        return BigZhangJieId;
    }

    public void setBigZhangJieId(String bigZhangJieId) {
        BigZhangJieId = bigZhangJieId;
    }

    public List<BaseNode> getSmallZhangJieList() {
        return SmallZhangJieList;
    }

    public void setSmallZhangJieList(List<BaseNode> smallZhangJieList) {
        SmallZhangJieList = smallZhangJieList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // The empty list is new on each call and is not stored, so adding to it does not attach
        // children; set a real list with setSmallZhangJieList instead.
        if (SmallZhangJieList == null) {
            return new ArrayList<>();
        }
        return SmallZhangJieList;
    }


}
