/*
 * Reduces a polyline, stored as a flat array of alternating x and y values, with the
 * Douglas-Peucker method. simplify measures each interior point against the chord joining the
 * first and last points. It then keeps only those two endpoints, or splits at the farthest point,
 * recurses on both halves and joins the results with mergeArrays. LineSegment precomputes the
 * chord's terms, so each distance test costs only a few multiplications.
 */
package geometry;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Arrays;

public class PolylineSimplifier {

    /**
     * Douglas-Peucker 折线简化
     * @param multilineString long line
     * @param tolerance maximum allowed distance between points
     * @return array of points defining the new line
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public float[] simplify(float[] multilineString, float tolerance) {
        // find greatest difference from simple line
        LineSegment mainSegment = new LineSegment(multilineString[0], multilineString[1],
                multilineString[multilineString.length - 2], multilineString[multilineString.length - 1]);
        // With no interior points, as in a two-point line, index and difference stay 0, so any
        // non-negative tolerance returns the endpoints unchanged.
        int index = 0;
        float difference = 0;
        for (int i = 2; i < multilineString.length - 2; i += 2) {
            float d = mainSegment.distanceTo(multilineString[i], multilineString[i + 1]);
            if (d > difference) {
                index = i;
                difference = d;
            }
        }

        // if higher difference, split and process recursively
        if (difference > tolerance) {
            // Both halves contain the split point. For example, (0,0),(1,1),(2,0) with tolerance
            // 0.5 finds distance 1 at index 2, giving halves [0,0,1,1] and [1,1,2,0]; neither half
            // has interior points, so each keeps only its endpoints.
            float[] firstPart = simplify(Arrays.copyOfRange(multilineString, 0, index + 2), tolerance);
            float[] secondPart = simplify(Arrays.copyOfRange(multilineString, index, multilineString.length), tolerance);
            // Drops the split point's x and y from the second half so the point appears once; the
            // example then merges to [0,0,1,1,2,0].
            secondPart = Arrays.copyOfRange(secondPart, 2, secondPart.length);
            return mergeArrays(firstPart, secondPart);
        }

        // else ignore all points
        return mainSegment.getPoints();
    }

    /**
     * Concatenates the arrays in argument order into one new array sized to their total length.
     */
    public float[] mergeArrays(float[]... arrays) {
        int totalLength = 0;
        for (float[] array1 : arrays) {
            totalLength += array1.length;
        }
        float[] result = new float[totalLength];
        int offset = 0;
        for (float[] array : arrays) {
            for (float anArray : array) {
                result[offset] = anArray;
                offset++;
            }
        }
        return result;
    }

    public class LineSegment {
        public float dx;
        public float dy;
        public float length;
        public float crossA;
        public float crossB;
        public float[] points;

        public LineSegment(float x1, float y1, float x2, float y2) {
            this.dx = x1 - x2;
            this.dy = y1 - y2;
            this.crossA = x1 * y2;
            this.crossB = x2 * y1;
            this.length = (float) Math.sqrt(dx * dx + dy * dy);
            // getPoints hands out this same array, not a copy.
            this.points = new float[]{x1, y1, x2, y2};
        }

        public float distanceTo(float x, float y) {
            // Perpendicular distance to the infinite line through both endpoints: |dy*x - dx*y +
            // x1*y2 - x2*y1| divided by the chord length.
            return Math.abs(dy * x - dx * y + crossA - crossB) / length;
        }

        public float[] getPoints() {
            return points;
        }
    }
}
