/*
 * Adapts an asset store to the template layer's asset source and fetcher interfaces, and tracks
 * template preparation for one ad. The constructor takes every dependency from a Builder, derives
 * the ad request from the ad, and stores the builder's listener under the asset's hash code.
 * Prefetch, byte, URI and download calls go straight to the loader; downloads are wrapped in a
 * Callback. PrepListener later notifies the listeners stored under that key and marks the bridge
 * SUCCESS.
 */
package app.ads.template;

import android.content.Context;
import android.net.Uri;

import app.ads.crash.reporting.CrashReporter;
import app.ads.utils.AdUtils;
import app.sdk.core.common.InternalDestroyListener;
import app.sdk.network.NetworkRequest;
import app.sdk.templates.AssetFetcher;
import app.sdk.templates.AssetSource;
import app.sdk.templates.DownloadCallback;
import app.sdk.templates.TemplateListener;
import app.sdk.templates.request.AdRequest;
import app.sdk.templates.request.DownloadRequest;
import app.sdk.templates.request.DownloadResult;
import app.sdk.templates.util.Logger;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateBridge implements AssetSource, AssetFetcher {

   /**
    * Declared above the static block so it is already built when the block registers it, since
    * static initializers run in text order.
    */
   public static final DestroyListener destroyListener = new DestroyListener();
   public static final Map<Integer, TemplateBridge> instances = new LinkedHashMap<>();
   public final Ad ad;
   public final NativeMediatedAsset asset;
   public final AssetStore loader;
   public final Partner partner;
   public final String templateId;
   public final AdRequest adRequest;
   /**
    * Keyed by the asset's hashCode; the constructor and PrepListener must use the same key, or
    * success callbacks find no list.
    */
   public final ConcurrentHashMap<Integer, List<TemplateListener>> pendingListeners = new ConcurrentHashMap<>();
   public final Context context;
   /**
    * Volatile so a state written by a prep callback on one thread is seen by readers on other
    * threads.
    */
   public volatile TemplateBridge.State state = TemplateBridge.State.INITIALIZED;

   static {
      // Runs once, when the class is first loaded, not once per bridge.
      GreedyGameAds.Companion.addInternalDestroyListener$greedygame_release(destroyListener);
   }

   /**
    * Builder fields are checked in turn, context first, and the first null one throws a
    * NullPointerException, so a built bridge holds no null dependency. The listener goes into a
    * mutable list, which PrepListener clears after notifying it.
    */
   public TemplateBridge(TemplateBridge.Builder builder) {
      Context context = builder.context;
      if (context != null) {
         this.context = context;
         AssetStore loader = builder.loader;
         if (loader != null) {
            this.loader = loader;
            NativeMediatedAsset asset = builder.asset;
            if (asset != null) {
               this.asset = asset;
               Ad ad = builder.ad;
               if (ad != null) {
                  this.ad = ad;
                  // Derived right after the ad passes its null check.
                  this.adRequest = AdUtils.toRequest(this.ad);
                  String templateId = builder.templateId;
                  if (templateId != null) {
                     this.templateId = templateId;
                     Partner partner = builder.partner;
                     if (partner != null) {
                        this.partner = partner;
                        Map listeners = this.pendingListeners;
                        Integer key = this.asset.hashCode();
                        TemplateListener listener = builder.listener;
                        if (listener != null) {
                           listeners.put(key, CollectionsKt.mutableListOf(listener));
                        } else {
                           Intrinsics.throwNpe();
                           throw null;
                        }
                     } else {
                        Intrinsics.throwNpe();
                        throw null;
                     }
                  } else {
                     Intrinsics.throwNpe();
                     throw null;
                  }
               } else {
                  Intrinsics.throwNpe();
                  throw null;
               }
            } else {
               Intrinsics.throwNpe();
               throw null;
            }
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   /**
    * Returns the same literal that PrepListener passes to Logger.
    */
   public static final String getTag() {
      return "TMBridg";
   }

   @Override
   public void prefetch(List<String> urls) {
      if (urls != null) {
         this.loader.prefetch(urls);
      } else {
         Intrinsics.checkNotNullParameter(urls, "urls");
         throw null;
      }
   }

   @Override
   public byte[] getBytes(String url) {
      if (url != null) {
         return this.loader.getBytes(url);
      } else {
         Intrinsics.checkNotNullParameter(url, "url");
         throw null;
      }
   }

   @Override
   public Uri getUri(String url) {
      if (url != null) {
         return this.loader.getUri(url);
      } else {
         Intrinsics.checkNotNullParameter(url, "url");
         throw null;
      }
   }

   @Override
   public void download(List<String> urls, String directive, DownloadCallback callback) {
      // Only the directive is null-checked here; the urls go through T1 into a HIGH priority
      // request tagged as a TEMPLATE asset.
      if (directive != null) {
         DownloadRequest request = new DownloadRequest(d.d.b.d.e0.h_2.T1(urls), directive, NetworkRequest.Priority.HIGH);
         this.loader.download(request, new Callback(callback), AssetStore.AssetType.TEMPLATE);
      } else {
         Intrinsics.checkNotNullParameter(directive, "directive");
         throw null;
      }
   }

   /**
    * Sends the throwable and the ad id to the global crash reporter; if the ads instance or its
    * reporter is absent, the error is dropped without notice.
    */
   public void reportError(Throwable ex) {
      GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
      if (ads != null) {
         CrashReporter reporter = ads.crashReporter;
         if (reporter != null) {
            reporter.report(ex, false, "imageprocess", this.ad.id);
         }
      }

   }

   public enum State {

      INITIALIZED,
      PROCESSING,
      SUCCESS,
      FAILURE;
   }

   /**
    * Context is fixed when the builder is created; the other fields are assigned directly and must
    * all be non-null before the bridge is built.
    */
   public static final class Builder {

      public Ad ad;
      public NativeMediatedAsset asset;
      public final Context context;
      public AssetStore loader;
      public TemplateListener listener;
      public String templateId;
      public Partner partner;

      public Builder(Context context) {
         this.context = context;
      }
   }

   /**
    * Adapts the store's listener interface to the template DownloadCallback, forwarding each
    * result unchanged.
    */
   public static final class Callback implements AssetStore.Listener {

      public final DownloadCallback callback;

      public Callback(DownloadCallback callback) {
         this.callback = callback;
      }

      @Override
      public void onResult(DownloadResult response) {
         this.callback.onResult(response);
      }
   }

   public static final class DestroyListener implements InternalDestroyListener {

      @Override
      public void onDestroy() {
         // Empties the shared map when the ads runtime reports destroy.
         TemplateBridge.instances.clear();
      }
   }

   /**
    * Receives the template preparation outcome for this bridge's ad and relays it to the pending
    * listeners.
    */
   public final class PrepListener implements TemplateListener {

      @Override
      public void onPrepSuccess() {
         Logger.d("TMBridg", "Template prep successful " + TemplateBridge.this.ad.id);
         List<TemplateListener> listeners = TemplateBridge.this.pendingListeners.get(TemplateBridge.this.asset.hashCode());
         if (listeners != null) {
            Iterator<TemplateListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
               iterator.next().onPrepSuccess();
            }
         }

         // Clearing after the loop means a second success call notifies nobody, while the emptied
         // list stays in the map.
         if (listeners != null) {
            listeners.clear();
         }

         // Set only after every listener has run.
         TemplateBridge.this.state = TemplateBridge.State.SUCCESS;
      }

      @Override
      public void onPrepFailed(String error) {
         if (error != null) {
            Logger.d("TMBridg", "Template prep failed " + TemplateBridge.this.ad.id + ' ' + error + " . Switching to default template");
            // An empty template meta makes the ad use the default template
            TemplateBridge.this.ad.templateMeta = new TemplateMeta(null, null, 3, null);
            // A failure becomes a success: after the meta is replaced, onPrepSuccess notifies
            // listeners and sets SUCCESS, so listeners never get onPrepFailed from this path.
            this.onPrepSuccess();
         } else {
            Intrinsics.checkNotNullParameter(error, "error");
            throw null;
         }
      }
   }
}
