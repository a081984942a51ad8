/*
 * NaN gives 0, and values past the long range give Long.MIN_VALUE or Long.MAX_VALUE.
 */
package u6;

public class NumberUtil {
  /**
   * The double as a long, cut toward zero.
   */
  public static long toLong(double value){
    return (long)value;
  }
}
