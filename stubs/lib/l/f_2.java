// Stand-in for Retrofit's Callback under its shrunk name: a(call, response) on success, b(call, error) on failure.
package l;

public interface f_2<T> {
    void a(d_2<T> call, c0<T> response);

    void b(d_2<T> call, Throwable t);
}
