/*
 * Holds one expandable chapter node for a tree list built on the BaseRecyclerViewAdapterHelper
 * node classes. The constructor copies four values out of a StudyItemBean.HomeChapter and keeps
 * the caller's child list. The adapter then reads getChildNode to find the rows under this node.
 * The node starts collapsed, so its children stay hidden until the expanded flag is set.
 */
package com.zalronix.anquan.httpbean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomePaperFirstInfo extends BaseExpandNode {
    /**
     * 大章节已做数
     */
    private int BigYiZuoCount;
    /**
     * 大章节题量
     */
    private int BigZongCount;
    /**
     * 大章节名称
     */
    private String BigZhangJieName;
    /**
     * 大章节Id
     */
    private String BigZhangJieId;
    /**
     * 小节列表
     */
    private List<BaseNode> SmallZhangJieList;

    /**
     * Precondition: bigZhangJie must be non-null, since its getters are called at once. The list
     * reference is kept as is, so later edits to the caller's list show up as children here.
     */
    public HomePaperFirstInfo(List<BaseNode> smallZhangJieList, StudyItemBean.HomeChapter bigZhangJie) {
        this.SmallZhangJieList = smallZhangJieList;
        BigYiZuoCount = bigZhangJie.getBigYiZuoCount();
        BigZongCount = bigZhangJie.getBigZongCount();
        BigZhangJieName = bigZhangJie.getBigZhangJieName();
        BigZhangJieId = bigZhangJie.getBigZhangJieId();
        setExpanded(false);
    }

    public int getBigYiZuoCount() {
        return BigYiZuoCount;
    }

    public void setBigYiZuoCount(int bigYiZuoCount) {
        BigYiZuoCount = bigYiZuoCount;
    }

    public int getBigZongCount() {
        return BigZongCount;
    }

    public void setBigZongCount(int bigZongCount) {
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
        // With a null list a fresh empty list is returned on each call, so items added to that
        // result are lost rather than attached.
        if (SmallZhangJieList == null) {
            return new ArrayList<>();
        }
        return SmallZhangJieList;
    }
}
