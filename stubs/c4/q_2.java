package c4;

import com.google.gson.JsonParser;

/**
 * Stands in for the renamed Gson's JsonParser: hands on to com.google.gson.JsonParser.
 */
public final class q_2 {
  /** parseString */
  public static l_2 c(String json){
    return new l_2(JsonParser.parseString(json));
  }
}
