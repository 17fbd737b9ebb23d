// Stand-in for the GreedyGame SDK's network request priorities.
package app.sdk.network;

public final class NetworkRequest {

    public enum Priority {
        LOW,
        HIGH
    }
}
