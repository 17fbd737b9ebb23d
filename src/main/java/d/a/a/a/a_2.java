/*
 * Abstract base built through the nested builder: b(context) wraps the context, and the builder's
 * a() throws IllegalArgumentException on a null context before constructing it.
 */
package d.a.a.a;

import android.content.Context;

public abstract class a_2 {

  public static b_2 b(Context context) {
    return new b_2(context);
  }

  public abstract d_2 a();

  public abstract void c(c_2 listener);


  public static final class b_2 {

    public final Context a;

    private b_2(Context context) {
      this.a = context;

    }

    public a_2 a() {
      if (a == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      // Fully qualified because the nested b_2 shadows the package-level class of the same name.
      return new d.a.a.a.b_2(a);
    }
  }
}
