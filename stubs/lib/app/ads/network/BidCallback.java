// Stand-in for the GreedyGame SDK's bid request callback.
package app.ads.network;

import lib.sdk.base.network.core.request.ApiRequest;
import lib.sdk.base.network.core.response.ApiResponse;

public interface BidCallback<Q, R> {
    void onSuccess(ApiRequest<Q, R> request, ApiResponse<R> response);

    void onFailure(ApiRequest<Q, R> request, ApiResponse<String> response, Throwable error);
}
