/*
 * Draws the badge after the children, at the top right. Its height is 4/3 of the text size, and
 * its width is the text plus a third on each side, never narrower than the height.
 */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Stand-in for BGABadgeView's BGABadgeLinearLayoutCompat (library not served here): a
 * LinearLayoutCompat that draws a red rounded badge with white text at its top right corner
 * while a text badge is shown.
 */
public class BGABadgeLinearLayoutCompat extends LinearLayoutCompat {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private String mBadgeText;

    public BGABadgeLinearLayoutCompat(Context context) {
        this(context, null);
    }

    public BGABadgeLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showTextBadge(String badgeText) {
        mBadgeText = badgeText;
        invalidate();
    }

    public void hiddenBadge() {
        mBadgeText = null;
        invalidate();
    }

    public boolean isShowBadge() {
        return mBadgeText != null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBadgeText == null) {
            return;
        }
        float padding = mTextPaint.getTextSize() / 3;
        float height = mTextPaint.getTextSize() + padding;
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + 2 * padding);
        mBadgeRect.set(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgePaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), mBadgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
