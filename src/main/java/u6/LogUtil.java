/*
 * Writes messages and stack traces to standard error and builds a LogContext whose prefix comes
 * from a list of numbers.
 */
package u6;

import java.util.Arrays;

/**
 * Writes log lines and exceptions to standard error.
 */
public class LogUtil {
  public static void log(String message){
    System.err.println(message);
  }

  public static void logException(Exception e){
    e.printStackTrace();
  }

  /**
   * The prefix shows the adds, for example "[3, 7] ", and is empty when there are none.
   */
  public static w6.LogContext getContext(int... adds){
    // Null and empty varargs both give the empty prefix.
    if(adds == null || adds.length == 0){
      return new w6.LogContext("");
    }
    return new w6.LogContext(Arrays.toString(adds) + " ");
  }
}
