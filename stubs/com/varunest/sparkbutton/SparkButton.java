// Stand-in for the SparkButton library (not served): an image view whose playAnimation() plays a
// short pop.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {
    private static final long DURATION = 150;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(DURATION)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(DURATION));
    }
}
