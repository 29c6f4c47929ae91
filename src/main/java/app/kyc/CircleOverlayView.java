/*
 * Draws a translucent dark layer over the whole view with an oval hole in the upper middle. It
 * then outlines that oval in one of two colours, chosen by highlighted.
 */
package app.kyc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Voile sombre percé d'un ovale central ; le contour de l'ovale change de couleur
 * lorsque {@code highlighted} est vrai.
 */
public final class CircleOverlayView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean highlighted;

    public CircleOverlayView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval bounds are fractions of the view size: for a 1000x2000 view the oval spans x
        // 150 to 850 and y 320 to 1400.
        RectF oval = new RectF(getWidth() * 0.15f, getHeight() * 0.16f, getWidth() * 0.85f, getHeight() * 0.7f);

        paint.setColor(0x66000000);
        paint.setStyle(Paint.Style.FILL);
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The rectangle and the oval are wound in opposite directions, so the default winding fill
        // leaves the oval unpainted.
        mask.addOval(oval, Path.Direction.CCW);
        canvas.drawPath(mask, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(highlighted ? 0xFF5CE6B0 : 0xFFFFFFFF);
        canvas.drawOval(oval, paint);
    }
}
