/*
 * A CountDownTimer created in start() updates the label once a second, and its finish restores the
 * text captured when start() ran. Detaching the view cancels the timer, so no tick reaches a view
 * that is gone.
 */
package cn.betatown.mobile.beitonelibrary.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The "get code" button: start() counts 60 s down on it, disabled, then gives its text back. */
public class CountDownButton extends AppCompatButton {

    private CountDownTimer timer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        final CharSequence text = getText();
        setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,990 ms left shows "60s", and 1 ms left shows
                // "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // timer is null until start() has run once.
        if (timer != null) {
            timer.cancel();
        }
    }
}
