// Stand-in for Picasso's Callback under its shrunk name (the app passes none).
package d.k.b;

public interface e {
}
