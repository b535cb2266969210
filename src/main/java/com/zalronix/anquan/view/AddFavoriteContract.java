/*
 * Declares the model call that adds a favorite; its answer arrives as a ZYAddressDelete bean
 * through the ResponseHandler.
 */
package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.network.ResponseHandler;

public class AddFavoriteContract {

    public interface IAddFavoriteModel {

        void addFavorite(String fenlei, String relationId, String tableType, ResponseHandler<ZYAddressDelete> responseHandler);
    }
}
