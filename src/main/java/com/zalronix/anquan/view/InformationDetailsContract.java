/*
 * Declares the call that loads one information item by tableId and sourceId, answered as
 * ZYInformationDetails.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.network.ResponseHandler;

public class InformationDetailsContract {

    public interface Presenter {

        void getInformationDetails(String tableId, String sourceId, ResponseHandler<ZYInformationDetails> handler);
    }
}
