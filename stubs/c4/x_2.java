package c4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Stands in for the renamed Gson's TypeAdapterFactory: a com.google.gson.TypeAdapterFactory whose
 * create hands on to b.
 */
public interface x_2 extends TypeAdapterFactory {
  <T> w_2<T> b(f_2 gson, i4.a_2<T> type);

  @Override
  @SuppressWarnings("unchecked")
  default <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type){
    return b(new f_2(gson), (i4.a_2<T>)i4.a_2.b(type.getType()));
  }
}
