// Stand-in for Retrofit's GsonConverterFactory under its shrunk name: any type, read from JSON with Gson.
package l.i0.a;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import d.d.e.j_2;

import java.lang.reflect.Type;

import l.d0;
import l.h_2;
import okhttp3.ResponseBody;

public final class a_2 extends h_2.a_2 {
    public final j_2 a;

    public a_2(j_2 gson) {
        a = gson;
    }

    @Override
    public h_2<ResponseBody, ?> a(Type type, d0 retrofit) {
        TypeAdapter<?> adapter = a.a.getAdapter(TypeToken.get(type));
        return body -> adapter.fromJson(body.charStream());
    }
}
