// Stand-in for the GreedyGame SDK's API request: the body sent for a response of type R.
package lib.sdk.base.network.core.request;

public class ApiRequest<Q, R> {

    public final Q body;

    public ApiRequest(Q body) {
        this.body = body;
    }
}
