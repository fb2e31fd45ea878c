// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode), decoding with ZXing core.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The frame drawn over the camera preview, with a tip line under it. */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String qrCodeTipText;

    public ScanBoxView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setQRCodeTipText(String tipText) {
        qrCodeTipText = tipText;
        invalidate();
    }

    public String getQRCodeTipText() {
        return qrCodeTipText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a centred white square, two thirds of the shorter side; the library also draws
        // corners, a mask and a scan line.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + side, top + side, paint);
        if (qrCodeTipText != null) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(qrCodeTipText, getWidth() / 2f, top + side + paint.getTextSize() * 2, paint);
        }
    }
}
