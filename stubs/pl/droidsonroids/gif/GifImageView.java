// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif.GifImageView). The real one
// decodes GIFs with a native library that can't load on the JVM, and fails even for PNG sources;
// this one is a plain ImageView, which shows the app's images (PNGs) as they are.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
