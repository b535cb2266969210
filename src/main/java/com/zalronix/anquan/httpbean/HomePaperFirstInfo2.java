/*
 * Top-level expandable node that groups a list of child nodes under a directory name and id.
 * Unlike the chapter node it is built expanded, so its children are listed from the start.
 */
package com.zalronix.anquan.httpbean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HomePaperFirstInfo2 extends BaseExpandNode {
    /**
     * 大章节列表
     */
    private List<BaseNode> BigZhangJieList;
    /**
     * 一级目录名称
     */
    private String DirectoryName;
    /**
     * 一级目录Id
     */
    private String DirectoryId;



    /**
     * The list is stored by reference, not copied. A null list is allowed and reads as no children
     * through getChildNode, though getBigZhangJieList still returns null.
     */
    public HomePaperFirstInfo2(List<BaseNode> bigZhangJieList, String directoryName,String directoryId) {
        this.BigZhangJieList = bigZhangJieList;
        DirectoryName = directoryName;
        DirectoryId = directoryId;
        setExpanded(true);
    }

    public String getDirectoryId() {
        return DirectoryId;
    }

    public void setDirectoryId(String directoryId) {
        DirectoryId = directoryId;
    }

    public String getDirectoryName() {
        return DirectoryName;
    }

    public void setDirectoryName(String directoryName) {
        DirectoryName = directoryName;
    }

    public List<BaseNode> getBigZhangJieList() {
        return BigZhangJieList;
    }

    public void setBigZhangJieList(List<BaseNode> bigZhangJieList) {
        BigZhangJieList = bigZhangJieList;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        if (BigZhangJieList == null) {
            return new ArrayList<>();
        }
        return BigZhangJieList;
    }


}
