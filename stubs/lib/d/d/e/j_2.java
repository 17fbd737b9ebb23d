// Stand-in for Gson under its shrunk name: holds a default-configured com.google.gson.Gson (which is final).
package d.d.e;

import com.google.gson.Gson;

public final class j_2 {
    public final Gson a = new Gson();
}
