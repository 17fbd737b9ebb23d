// Stand-in for MultiDexApplication under its shrunk name: a plain Application.
package c.t;

import android.app.Application;

public class b_2 extends Application {
}
