// Stand-in for appcompat-v7's AppCompatSeekBar written for this project: the platform SeekBar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Lacks appcompat's (Context, AttributeSet) constructor, used by layout inflation.
 */
public class AppCompatSeekBar extends SeekBar {
    public AppCompatSeekBar(Context context) {
        super(context);
    }

    public AppCompatSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
