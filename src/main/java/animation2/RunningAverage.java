/*
 * Tracks a float sum and count to give their mean, which is 0 before anything is added. Both are
 * halved when the count reaches Integer.MAX_VALUE.
 */
package animation2;

/**
 * 运行平均。
 */
public class RunningAverage {

  public float totalValue;
  public int count;

  public void add(float value) {
    this.totalValue += value;
    this.count++;
    if (count == Integer.MAX_VALUE) {
      totalValue /= 2;
      count /= 2;
    }
  }

  public float average() {
    if(count == 0){
      return 0;
    }
    return totalValue / (float) count;
  }
}
