/*
 * Draws a grey 270 degree track and, over it, a blue arc whose length follows displayValue between
 * minSpeed and maxSpeed, with displayValue and the unit printed in the middle. The setters and
 * redraw only invalidate the view, so the drawing itself happens later in onDraw. The kind 0
 * listener held in animationListener clears animator when that same animator ends.
 */
package widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speed gauge: a 270 degree arc filled up to the shown value, with the value and unit in the
 * middle. The fragment animates displayValue towards currentValue.
 */
public final class SpeedGaugeView extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so starting at 135 and sweeping 270 spans
     * lower left, over the top, to lower right, leaving the bottom open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    public float currentValue;
    public float displayValue;
    public boolean increasing;
    public ValueAnimator animator;
    public final Animator.AnimatorListener animationListener = new GaugeUpdateListener(this, 0);

    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private String unit = "Mbps";
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    public SpeedGaugeView(Context context) {
        this(context, null);
    }

    public SpeedGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp times the display density, so a density of 2 gives a 32 pixel stroke.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(16 * density);
        trackPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(16 * density);
        valuePaint.setColor(Color.rgb(0x19, 0x76, 0xD2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
    }

    public void setUnit(String unit) {
        this.unit = unit;
        redraw();
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        redraw();
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void redraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by its full width keeps the whole arc
        // inside the view.
        float inset = trackPaint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // With the defaults 0 and 100, a displayValue of 25 gives 0.25 and a 67.5 degree arc; 150
        // gives 1.5, which the next line clamps to a full 270.
        float share = (displayValue - minSpeed) / (maxSpeed - minSpeed);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * Math.max(0f, Math.min(1f, share)), false, valuePaint);
        // Locale.ROOT keeps a dot as the decimal separator; the y given is the baseline, so the
        // text sits just above the centre.
        canvas.drawText(String.format(java.util.Locale.ROOT, "%.2f %s", displayValue, unit),
                getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
