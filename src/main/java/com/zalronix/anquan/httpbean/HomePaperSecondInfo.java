/*
 * Leaf row of the chapter tree with no children. The constructor fills its four small-chapter
 * fields from the getters of a StudyItemBean.HomeChapter, the same type the expandable chapter
 * node reads. The isTop and isFoot flags come from the caller and are never worked out here.
 */
package com.zalronix.anquan.httpbean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomePaperSecondInfo extends BaseNode {

    /**
     * 小节已做数
     */
    private int SmallYiZuoCount;
    /**
     * 小节题量
     */
    private int SmallZongCount;
    /**
     * 小节名称
     */
    private String SmallZhangJieName;
    /**
     * 小节Id
     */
    private String SmallZhangJieId;
    /**
     * 是否是第一条数据
     */
    private boolean isTop;
    /**
     * 是否是最后一条数据
     */
    private boolean isFoot;


    /**
     * Precondition: smallZhangJie is non-null. If rows are later reordered, added or removed, the
     * caller must reset the flags with setTop and setFoot, because nothing here recomputes them.
     * For three rows, the first gets (true, false), the middle (false, false) and the last (false,
     * true).
     */
    public HomePaperSecondInfo(StudyItemBean.HomeChapter smallZhangJie, boolean isTop, boolean isFoot) {
        SmallYiZuoCount = smallZhangJie.getBigYiZuoCount();
        SmallZongCount = smallZhangJie.getBigZongCount();
        SmallZhangJieName = smallZhangJie.getBigZhangJieName();
        SmallZhangJieId = smallZhangJie.getBigZhangJieId();
        this.isTop = isTop;
        this.isFoot = isFoot;
    }

    public boolean isFoot() {
        return isFoot;
    }

    public void setFoot(boolean foot) {
        isFoot = foot;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getSmallYiZuoCount() {
        return SmallYiZuoCount;
    }

    public void setSmallYiZuoCount(int smallYiZuoCount) {
        SmallYiZuoCount = smallYiZuoCount;
    }

    public int getSmallZongCount() {
        return SmallZongCount;
    }

    public void setSmallZongCount(int smallZongCount) {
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
        // Returning null marks this node as a leaf for the node adapter.
        return null;
    }

}
