/*
 * Draws measurement lines across a width split into 15 equal columns, placing each line's monthly
 * values vertically between the display model's min and max. Each line gets a large dot at its
 * first value, then dots joined by segments for each later non-zero value. When the model has
 * exactly one line, a thick bar in the start colour is also drawn at the first value's height.
 * columnWidth is set only in onSizeChanged. setDisplayData stores the model without requesting a
 * redraw.
 */
package com.mibenex.memberapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mibenex.memberapp.model.measurement.MeasurementGraphDisplayModel;
import com.mibenex.memberapp.model.measurement.MeasurementGraphLineModel;

import java.util.LinkedHashMap;

public final class MeasurementGraphElementView extends View {

    public MeasurementGraphDisplayModel displayData;
    public float columnWidth;

    public MeasurementGraphElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            MeasurementGraphDisplayModel measurementGraphDisplayModel = this.displayData;
            if (measurementGraphDisplayModel != null && !measurementGraphDisplayModel.getLineDatas().isEmpty()) {
                for (MeasurementGraphLineModel measurementGraphLineModel : measurementGraphDisplayModel.getLineDatas()) {
                    Paint paint = new Paint();
                    // Each line needs at least one monthly value, because index 0 is read without
                    // a size check.
                    float firstValue = ((Number) measurementGraphLineModel.getMonthlyData().get(0)).floatValue();
                    // The first point sits one column in from the left edge.
                    float startX = this.columnWidth;
                    float startY = valueToY(firstValue, canvas.getHeight());
                    if (measurementGraphDisplayModel.getLineDatas().size() == 1) {
                        paint.setStrokeWidth(10.0f);
                        paint.setColor(getContext().getColor(measurementGraphLineModel.getStartColor()));
                        // The bar ends at 2.5 columns when there is one value. Otherwise it ends
                        // at size columns plus the start minus half a column. With 4 values and a
                        // columnWidth of 20 that is 80 + 20 - 10 = 90.
                        canvas.drawLine(startX, startY, measurementGraphLineModel.getMonthlyData().size() == 1 ? (this.columnWidth / ((float) 2)) + (this.columnWidth * ((float) 2)) : ((this.columnWidth * ((float) measurementGraphLineModel.getMonthlyData().size())) + startX) - (this.columnWidth / ((float) 2)), startY, paint);
                    }
                    paint.setColor(getContext().getColor(measurementGraphLineModel.getLineColor()));
                    canvas.drawCircle(startX, startY, 15.0f, paint);
                    float width = this.columnWidth;
                    paint.setStrokeWidth(8.0f);
                    int size = measurementGraphLineModel.getMonthlyData().size();
                    // The second value is placed at 2.5 columns, and each later value one column
                    // further. With a columnWidth of 20, index 1 is at 50 and index 2 at 70,
                    // whether or not a value is zero.
                    float x = (width / ((float) 2)) + (width * ((float) 2));
                    for (int index = 1; index < size; index++) {
                        // zero values leave a gap; the line joins the neighbouring points
                        if (((Number) measurementGraphLineModel.getMonthlyData().get(index)).floatValue() == 0.0f) {
                            x += this.columnWidth;
                        } else {
                            float y = valueToY(((Number) measurementGraphLineModel.getMonthlyData().get(index)).floatValue(), canvas.getHeight());
                            canvas.drawCircle(x, y, 12.0f, paint);
                            // The segment starts at the last non-zero point drawn, so a run of
                            // zeros is bridged by one longer segment.
                            canvas.drawLine(startX, startY, x, y, paint);
                            float nextX = this.columnWidth + x;
                            startX = x;
                            startY = y;
                            x = nextX;
                        }
                    }
                    paint.setAntiAlias(true);
                }
            }
        }
    }

    /**
     * Maps a value to y with max at the top and min at the bottom; when max equals min, every
     * point is placed at the vertical middle.
     */
    public final float valueToY(float data, int height) {
        MeasurementGraphDisplayModel measurementGraphDisplayModel = this.displayData;
        if (measurementGraphDisplayModel != null) {
            float range = measurementGraphDisplayModel.getMaxData() - measurementGraphDisplayModel.getMinData();
            if (range == 0.0f) {
                // Integer division rounds odd heights down: a height of 201 gives 100.
                return (float) (height / 2);
            }
            float scale = ((float) height) / range;
            // With height 200, min 0 and max 100, a value of 25 gives scale 2 and y = 150. Since
            // 150 is at least 100, the result is 150 - 3 = 147. A value of 75 gives y = 50, which
            // becomes 51.
            float y = ((float) height) - ((data - measurementGraphDisplayModel.getMinData()) * scale);
            float middle = (float) (height / 2);
            // shift the point by 2% of its y toward the vertical middle
            if (y >= middle) {
                float margin = ((float) 100) / 5000.0f;
                return y - (margin * y);
            }
            float margin = ((float) 100) / 5000.0f;
            return y + (margin * y);
        }
        // With no model set, every value maps to the top edge.
        return 0.0f;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A width of 300 gives columns of 20. Before the first size change columnWidth is 0, so
        // every x is 0.
        this.columnWidth = ((float) w) / ((float) 15);
    }

    public final void setDisplayData(MeasurementGraphDisplayModel displayData) {
        this.displayData = displayData;
    }
}
