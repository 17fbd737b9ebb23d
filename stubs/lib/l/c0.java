// Stand-in for Retrofit's Response under its shrunk name: b is the converted body.
package l;

public final class c0<T> {
    public final T b;

    c0(T body) {
        b = body;
    }
}
