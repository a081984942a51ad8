package c4;

import com.google.gson.JsonElement;

/**
 * Stands in for the renamed Gson's JsonElement: hands on to com.google.gson.JsonElement.
 */
public class l_2 {
  final JsonElement element;

  l_2(JsonElement element) {
    this.element = element;
  }

  /** getAsJsonArray */
  public i_2 f(){
    return new i_2(element.getAsJsonArray());
  }

  /** isJsonPrimitive */
  public boolean m(){
    return element.isJsonPrimitive();
  }

  @Override
  public String toString(){
    return element.toString();
  }
}
