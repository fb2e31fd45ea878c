/*
 * Holds shared math and path helpers. It provides clamping, linear interpolation, and floor
 * division and modulus that round toward negative infinity. It also converts shape vertex data
 * into an Android Path and resolves a key path against an element. addShapeToPath writes through
 * the static tempPoint, so all calls share that scratch point.
 */
package animation2;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

import content.KeyPathElement;

import model.CurveVertex;
import model.KeyPath;

import shape.ShapeData;

/**
 * 杂项工具。
 */
public class MiscUtils {
  /**
   * Holds the previous point while addShapeToPath walks the curves.
   */
  public static PointF tempPoint = new PointF();

  public static PointF addPoints(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  /**
   * 基于最小/最大值设置一个值。
   */
  public static double clampDouble(double number, double min, double max) {
    // If min exceeds max, min wins.
    return Math.max(min, Math.min(max, number));
  }

  /**
   * 基于最小/最大值设置一个值。
   */
  public static float clampFloat(float number, float min, float max) {
    return Math.max(min, Math.min(max, number));
  }

  /**
   * 基于最小/最大值设置一个值。
   */
  public static int clampInt(int number, int min, int max) {
    return Math.max(min, Math.min(max, number));
  }

  /**
   * 判断提供的测试号（testNumber）是否在定义的范围内（lowerBound&lt;=_&lt;=upperBound）。
   */
  public static boolean isInRange(float testNumber, float lowerBound, float upperBound) {
    return testNumber >= lowerBound && testNumber <= upperBound;
  }

  /**
   * 对提供的数进行地板除。
   */
  public static int floorDiv(int a, int b) {
    int result = a / b;
    // Round toward negative infinity if the result should be negative.
    if ((a ^ b) < 0 && result * b != a) {
      result--;
    }
    return result;
  }

  public static int floorModFloat(float a, float b) {
    // Both arguments are truncated toward zero first, so -1.5 becomes -1.
    return floorMod((int) a, (int) b);
  }

  /**
   * 对提供的数进行地板模数运算。
   */
  public static int floorMod(int x, int y) {
    // The result takes the sign of y. Example: floorMod(-7, 2) = -7 - 2 * (-4) = 1.
    return x - (y * floorDiv(x, y));
  }

  /**
   * 将形状数据添加到提供的路径。
   */
  public static void addShapeToPath(ShapeData shapeData, Path outPath) {
    // Existing contours are cleared, so outPath receives only this shape.
    outPath.reset();
    PointF initialPoint = shapeData.getInitialPoint();
    outPath.moveTo(initialPoint.x, initialPoint.y);
    tempPoint.set(initialPoint.x, initialPoint.y);
    for (int i = 0; i < shapeData.getCurves().size(); i++) {
      CurveVertex curveVertex = shapeData.getCurves().get(i);
      PointF cp1 = curveVertex.getControlPoint1();
      PointF cp2 = curveVertex.getControlPoint2();
      PointF vertex = curveVertex.getVertex();
      // A curve whose first control point sits on the previous point and whose second sits on its
      // end vertex is straight, so it is drawn as a line.
      if (!cp1.equals(tempPoint) || !cp2.equals(vertex)) {
        outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      } else {
        outPath.lineTo(vertex.x, vertex.y);
      }
      tempPoint.set(vertex.x, vertex.y);
    }
    if (shapeData.isClosed()) {
      outPath.close();
    }
  }

  public static double lerpDouble(double a, double b, @FloatRange(from = 0.0,to = 1.0) double percentage) {
    return a + percentage * (b - a);
  }

  public static float lerpFloat(float a, float b, @FloatRange(from = 0.0,to = 1.0) float percentage) {
    return a + percentage * (b - a);
  }

  public static int lerpInt(int a, int b, @FloatRange(from = 0.0,to = 1.0) float percentage) {
    // The cast truncates toward zero. Example: lerpInt(0, 3, 0.5) gives 1.
    return (int) (a + percentage  * (b - a));
  }

  public static void resolveKeyPathsInto(KeyPath keyPath, int depth, List<KeyPath> keyPathsOut, KeyPath allKeyPathsOut, KeyPathElement element) {
    if(!keyPath.matches(element.getName(), depth)) {
      return;
    }
    // Only elements whose name matches at this depth are added. The element name is appended to
    // allKeyPathsOut through addKey, and that path is resolved to the element before it is stored.
    keyPathsOut.add(allKeyPathsOut.addKey(element.getName()).resolve(element));
  }
}
