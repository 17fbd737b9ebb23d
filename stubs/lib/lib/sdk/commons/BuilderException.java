// Stand-in for the GreedyGame SDK's builder error; (message, defaults mask, marker) as Kotlin default arguments compile.
package lib.sdk.commons;

public final class BuilderException extends RuntimeException {

    public BuilderException(String message, int defaults, Object marker) {
        super((defaults & 1) != 0 ? "Need all the objects to construct" : message);
    }
}
