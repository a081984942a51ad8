package c4;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for the renamed Gson's JsonArray: hands on to com.google.gson.JsonArray.
 */
public class i_2 implements Iterable<l_2> {
  private final JsonArray array;

  i_2(JsonArray array) {
    this.array = array;
  }

  @Override
  public Iterator<l_2> iterator(){
    // Iterator remove changes only this copy, unlike JsonArray's iterator.
    List<l_2> elements = new ArrayList<l_2>();
    for(JsonElement element : array){
      elements.add(new l_2(element));
    }
    return elements.iterator();
  }
}
