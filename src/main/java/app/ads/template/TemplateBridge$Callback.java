package app.ads.template;

import app.sdk.templates.DownloadCallback;
import app.sdk.templates.request.DownloadResult;

/**
 * Passes each AssetStore result to the template DownloadCallback unchanged.
 */
public final class TemplateBridge$Callback implements AssetStore.Listener {

   public final DownloadCallback callback;

   public TemplateBridge$Callback(DownloadCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(DownloadResult response) {
      this.callback.onResult(response);
   }
}
