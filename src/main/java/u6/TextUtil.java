/*
 * Whitespace such as " " counts as not empty.
 */
package u6;

public class TextUtil {
  /**
   * True for null or "".
   */
  public static boolean isEmpty(String text){
    return text == null || text.length() == 0;
  }
}
