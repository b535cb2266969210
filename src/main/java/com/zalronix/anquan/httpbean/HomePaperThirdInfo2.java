/*
 * Leaf node holding a small chapter's two counts, name and id, all as strings passed straight into
 * the constructor. getChildNode returns null, so the node adapter treats it as having no children.
 */
package com.zalronix.anquan.httpbean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomePaperThirdInfo2 extends BaseNode {
    /**
     * 小节已做数
     */
    private String SmallYiZuoCount;
    /**
     * 小节题目数量
     */
    private String SmallZongCount;
    /**
     * 小节名称
     */
    private String SmallZhangJieName;
    /**
     * 小节Id
     */
    private String SmallZhangJieId;

    /**
     * Nothing is checked or converted here, and null arguments are stored as null.
     */
    public HomePaperThirdInfo2(String smallYiZuoCount, String smallZongCount, String smallZhangJieName, String smallZhangJieId) {
        SmallYiZuoCount = smallYiZuoCount;
        SmallZongCount = smallZongCount;
        SmallZhangJieName = smallZhangJieName;
        SmallZhangJieId = smallZhangJieId;
    }

    public String getSmallYiZuoCount() {
        return SmallYiZuoCount;
    }

    public void setSmallYiZuoCount(String smallYiZuoCount) {
        SmallYiZuoCount = smallYiZuoCount;
    }

    public String getSmallZongCount() {
        return SmallZongCount;
    }

    public void setSmallZongCount(String smallZongCount) {
        SmallZongCount = smallZongCount;
    }

    public String getSmallZhangJieName() {
        return SmallZhangJieName;
    }

    public void setSmallZhangJieName(String smallZhangJieName) {
        SmallZhangJieName = smallZhangJieName;
    }

    public String getSmallZhangJieId() {
        return SmallZhangJieId;
    }

    public void setSmallZhangJieId(String smallZhangJieId) {
        SmallZhangJieId = smallZhangJieId;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
