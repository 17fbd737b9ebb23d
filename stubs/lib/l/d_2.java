// Stand-in for Retrofit's Call under its shrunk name: M(callback) runs the request asynchronously.
package l;

public interface d_2<T> {
    void M(f_2<T> callback);
}
