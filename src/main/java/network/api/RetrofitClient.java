/*
 * Builds a single shared d0 on the first call and returns that same instance on later calls. It
 * reads the base URL from Constant.baseAppUrl and rejects one that does not end in a slash. It
 * pairs a default Gson converter with a new OkHttpClient. It also assembles converter and
 * call-adapter lists whose extra entries depend on the flag platform.a.
 */
package network.api;

import com.calleria.hdvideocalls.livetalk.Constant;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l.c_2;
import l.d0;
import l.e_2;
import l.g_2;
import l.i_2;
import l.v;
import l.z;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class RetrofitClient {

    public static d0 retrofit;

    public static d0 getRetrofit() {

        if (retrofit == null) {

            z platform = z.c;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String baseUrl = Constant.baseAppUrl();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            HttpUrl url = HttpUrl.get(baseUrl);
            Objects.requireNonNull(url, "baseUrl == null");
            List<String> pathSegments = url.pathSegments();
            // A path ending in /api/ splits into api and an empty last segment and passes; one
            // ending in /api splits into just api and throws.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            // JSON converter backed by a default-configured parser
            Gson gson = new Gson();
            converterFactories.add(Objects.requireNonNull(new l.i0.a.a_2(gson), "factory == null"));
            OkHttpClient client = new OkHttpClient();
            // The same executor is given to the default call-adapter factory and to d0 itself.
            Executor callbackExecutor = platform.a();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            i_2 defaultCallAdapterFactory = new i_2(callbackExecutor);
            allCallAdapterFactories.addAll(platform.a
                    ? Arrays.asList(new e_2.a_2[]{g_2.a, defaultCallAdapterFactory})
                    : Collections.singletonList(defaultCallAdapterFactory));
            // Capacity is the user converters, plus c_2, plus one more when platform.a is true;
            // with the single Gson converter that is 2 or 3.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            // c_2 is placed ahead of the Gson converter in the list.
            allConverterFactories.add(new c_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());
            // Both lists are wrapped unmodifiable, so d0 cannot add to or reorder them through
            // these references.
            retrofit = new d0(client, url, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        }

        return retrofit;
    }

}
