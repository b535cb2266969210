/*
 * Declares one argumentless model call that loads the collected consultations as a ZYConsultation.
 */
package com.zalronix.anquan.view.consultationcollection;

import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.network.ResponseHandler;

public interface ConsultationCollectionContract {

    void fetchConsultationCollection(ResponseHandler<ZYConsultation> handler);
}
