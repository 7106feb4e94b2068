/*
 * FrameLayout that paints a small red dot beside the top-right corner of its first child until a
 * stored boolean flag marks it as seen. The flag is kept in PrefUtils under "nm_" plus a key from
 * the newmark_spkey attribute or setSpKey. onLayout records the child's corner, and dispatchDraw
 * paints the dot over the children. setShowNewMark(false) writes the flag so the dot stays hidden
 * on later loads.
 */
package com.quatatro.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blueart.baofu.videomaker.R;
import com.prirovik.zenutilis.BaseApplication;
import com.prirovik.zenutilis.UiUtils;
import com.prirovik.zenutilis.PrefUtils;

public class NewMarkLayout extends FrameLayout {

    private Paint paint;
    private volatile boolean showNewMark = true;
    /**
     * The bare prefix means no key. In that case both loaders hide the dot, and setShowNewMark
     * never writes a flag.
     */
    private String spKey = "nm_";
    private int markTop = 0;
    private int markLeft = 0;

    public NewMarkLayout(Context context) {
        super(context);
    }

    public NewMarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public NewMarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs){
        TypedArray types = BaseApplication.context.obtainStyledAttributes(attrs, R.styleable.NewMarkLayout);
        String spKey = types.getString(R.styleable.NewMarkLayout_newmark_spkey);
        // A missing attribute gives "nm_", so the dot starts hidden. An attribute value of "home"
        // gives "nm_home".
        this.spKey = "nm_" + (spKey != null ? spKey : "");
        types.recycle();
        // The mark is shown until the stored flag for this key has been set
        if(this.spKey.equals("nm_") || PrefUtils.getBoolean(this.spKey, false)){
            showNewMark = false;
        }else{
            showNewMark = true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if(showNewMark && paint == null) {
            paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            paint.setColor(Color.parseColor("#ffff2b3a"));
        }
        super.dispatchDraw(canvas);
        if(showNewMark){
            // Red dot at the top-right corner of the first child
            canvas.drawCircle(markLeft + UiUtils.dpToPx(5.0f), markTop - UiUtils.dpToPx(1.5f),
                    UiUtils.dpToPx(3.5f), paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = getChildAt(0);
        if(child != null){
            markLeft = child.getRight();
            markTop = child.getTop();
        }
    }

    public void setShowNewMark(boolean showNewMark){
        // Writes only on a shown-to-hidden change with a real key. Passing true later never clears
        // the stored flag, so the next load hides the dot again.
        if(this.showNewMark && !showNewMark && !spKey.equals("nm_")){
            PrefUtils.putBoolean(spKey, true);
        }
        this.showNewMark = showNewMark;
        postInvalidate();
    }

    public void setSpKey(String spKey){
        // A null argument gives "nm_null", an ordinary key. An empty string gives the bare prefix,
        // which hides the dot.
        this.spKey = "nm_" + spKey;
        if(this.spKey.equals("nm_") || PrefUtils.getBoolean(this.spKey, false)){
            showNewMark = false;
        }else{
            showNewMark = true;
        }
        postInvalidate();
    }
}
