/*
 * Declares one model call that loads a list by directory id and answers with a ZYCollection.
 */
package com.zalronix.anquan.view.collection;

import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.network.ResponseHandler;

public interface CollectionContract {

    void fetchDirectoryList(String directoryId, ResponseHandler<ZYCollection> handler);
}
