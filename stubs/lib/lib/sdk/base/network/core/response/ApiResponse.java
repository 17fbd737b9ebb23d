// Stand-in for the GreedyGame SDK's API response: HTTP status and parsed body.
package lib.sdk.base.network.core.response;

public final class ApiResponse<T> {

    public final int statusCode;
    public final T body;

    public ApiResponse(int statusCode, T body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
