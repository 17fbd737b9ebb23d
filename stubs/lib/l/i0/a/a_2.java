// Stand-in for Retrofit's GsonConverterFactory under its shrunk name: any type, read from JSON with Gson.
package l.i0.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import l.d0;
import l.h_2;
import okhttp3.ResponseBody;

public final class a_2 extends h_2.a_2 {
    public final Gson a;

    public a_2(Gson gson) {
        a = gson;
    }

    @Override
    public h_2<ResponseBody, ?> a(Type type, d0 retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        // Text after the JSON value is accepted, while Retrofit's Gson converter fails on it.
        return body -> adapter.fromJson(body.charStream());
    }
}
