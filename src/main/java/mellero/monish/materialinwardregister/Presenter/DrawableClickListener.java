package mellero.monish.materialinwardregister.Presenter;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener that calls onDrawableClick when a touch goes down on the view's right compound
 * drawable. Touches elsewhere are left to the view.
 */
public abstract class DrawableClickListener implements View.OnTouchListener {
    private final TextView view;

    DrawableClickListener(TextView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable drawable = view.getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null
                && event.getX() >= view.getWidth() - view.getPaddingRight() - drawable.getBounds().width()) {
            return onDrawableClick();
        }
        return false;
    }

    public abstract boolean onDrawableClick();

    public static abstract class RightDrawableClickListener extends DrawableClickListener {
        public RightDrawableClickListener(TextView view) {
            super(view);
        }
    }
}
