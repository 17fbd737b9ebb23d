// Stand-in for OkHttpClient under its shrunk name: the real okhttp3 client.
package g;

import okhttp3.OkHttpClient;

public class c0 extends OkHttpClient {
}
