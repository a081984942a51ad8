package c4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

/**
 * Stands in for the renamed Gson's Gson: hands on to com.google.gson.Gson.
 */
public class f_2 {
  private final Gson gson;

  public f_2() {
    this(new Gson());
  }

  f_2(Gson gson) {
    this.gson = gson;
  }

  /** fromJson(String, Class) */
  public <T> T k(String json, Class<T> classOfT){
    return gson.fromJson(json, classOfT);
  }

  /** fromJson(JsonElement, Class) */
  public <T> T g(l_2 json, Class<T> classOfT){
    return gson.fromJson(json.element, classOfT);
  }

  /** getAdapter(TypeToken): Gson's adapter itself when it is a w_2, else a w_2 that hands on to it */
  public <T> w_2<T> m(i4.a_2<T> type){
    final TypeAdapter<T> adapter = gson.getAdapter(type.token);
    if(adapter instanceof w_2){
      return (w_2<T>)adapter;
    }
    return new w_2<T>(){
      @Override
      public T b(j4.a_2 in){
        return j4.a_2.get(() -> adapter.read(in.reader));
      }

      @Override
      public void d(j4.c_2 out, T value) throws IOException{
        adapter.write(out.writer, value);
      }
    };
  }
}
