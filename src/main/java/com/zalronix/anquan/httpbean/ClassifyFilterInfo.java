/*
 * Filter option with a name and a subject id. Only Select is writable, so callers can mark the
 * chosen entry while Name, SubjectID and Last stay read-only.
 */
package com.zalronix.anquan.httpbean;

public class ClassifyFilterInfo {
    private String Name;
    private int SubjectID;
    private boolean Last;
    private boolean Select;

    public String getName() {
        return Name;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public boolean isLast() {
        return Last;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }
}
