// Stand-in for Picasso's Callback under its shrunk name: told whether an image was set.
package d.k.b;

public interface e {
    void a();

    void b(Exception error);
}
