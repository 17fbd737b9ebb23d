// Stand-in for the GreedyGame SDK's handle on a request in flight.
package lib.sdk.base.network.core.request;

public interface ApiRequestCall {
}
