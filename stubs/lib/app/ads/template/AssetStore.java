// Stand-in for the GreedyGame SDK's asset store: fetches URLs into a folder with OkHttp and serves them from it.
package app.ads.template;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.network.NetworkRequest;
import app.sdk.templates.request.DownloadRequest;
import app.sdk.templates.request.DownloadResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

public final class AssetStore {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final File baseDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AssetStore(File baseDir) {
        this.baseDir = baseDir;
    }

    public void prefetch(List<String> urls) {
        download(new DownloadRequest(new LinkedHashSet<>(urls), "prefetch", NetworkRequest.Priority.LOW), null, AssetType.ASSET);
    }

    public byte[] getBytes(String url) {
        File file = find(url);
        if (file == null) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public Uri getUri(String url) {
        File file = find(url);
        return file == null ? null : Uri.fromFile(file);
    }

    // Every URL is fetched at once; the listener hears on the main looper after the last one ends.
    public void download(DownloadRequest request, Listener listener, AssetType type) {
        List<String> failed = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger left = new AtomicInteger(request.urls.size());
        Runnable finish = () -> {
            if (left.decrementAndGet() <= 0 && listener != null) {
                mainHandler.post(() -> listener.onResult(new DownloadResult(failed)));
            }
        };
        if (request.urls.isEmpty()) {
            finish.run();
        }
        for (String url : request.urls) {
            File target = fileFor(url, type);
            Request httpRequest;
            try {
                httpRequest = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                failed.add(url);
                finish.run();
                continue;
            }
            CLIENT.newCall(httpRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    failed.add(url);
                    finish.run();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        byte[] bytes = response.body().bytes();
                        target.getParentFile().mkdirs();
                        try (FileOutputStream out = new FileOutputStream(target)) {
                            out.write(bytes);
                        }
                    } catch (IOException e) {
                        failed.add(url);
                    } finally {
                        response.close();
                    }
                    finish.run();
                }
            });
        }
    }

    private File fileFor(String url, AssetType type) {
        return new File(new File(baseDir, type.name().toLowerCase()), ByteString.encodeUtf8(url).md5().hex());
    }

    private File find(String url) {
        for (AssetType type : AssetType.values()) {
            File file = fileFor(url, type);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    public interface Listener {
        void onResult(DownloadResult result);
    }

    public enum AssetType {
        ASSET,
        TEMPLATE
    }
}
