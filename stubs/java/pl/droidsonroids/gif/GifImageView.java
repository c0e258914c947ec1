// Stand-in for android-gif-drawable's GifImageView written for this project: the library decodes
// every drawable it is given (PNGs too) with a native library that cannot load on the JVM, so this
// is the platform ImageView; the app gives it still images only.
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
