/*
 * Response whose Data is a list of ClassifyFilterInfo entries, null unless filled.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ClassifyFilterBean extends ZYBaseHttpBean {
    private List<ClassifyFilterInfo> Data;

    public List<ClassifyFilterInfo> getData() {
        return Data;
    }
}
