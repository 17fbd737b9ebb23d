// Stand-in for the app's install referrer listener type: the same listener as d.a.a.a.c_2.
package app.factory;

public interface c_2 extends d.a.a.a.c_2 {
}
