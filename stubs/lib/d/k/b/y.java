// Stand-in for Picasso's RequestCreator under its shrunk name: decodes a file:///android_asset/ image into a view.
package d.k.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class y {
    private final String uri;

    y(String uri) {
        this.uri = uri;
    }

    public void a(ImageView view, e callback) {
        String path = uri.replace("file:///android_asset/", "");
        // The image is read on the calling thread, while Picasso loads in the background and sets
        // the view later.
        try (InputStream in = view.getContext().getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            view.setImageBitmap(bitmap);
        } catch (IOException ex) {
            // The app passes no callback: an image that can't be read leaves the view as it was.
            Log.w("Picasso", ex);
        }
    }
}
