// Stand-in for Retrofit's OptionalConverterFactory under its shrunk name: ApiService's bodies are never
// Optional, so this factory converts none of them.
package l;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class v extends h_2.a_2 {
    public static final v a = new v();

    @Override
    public h_2<ResponseBody, ?> a(Type type, d0 retrofit) {
        return null;
    }
}
