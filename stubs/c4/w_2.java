package c4;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stands in for the renamed Gson's TypeAdapter: a com.google.gson.TypeAdapter whose read hands on
 * to b and whose write hands on to d, so Gson can take the project's adapters as they are.
 */
public abstract class w_2<T> extends TypeAdapter<T> {
  public abstract T b(j4.a_2 in);

  public abstract void d(j4.c_2 out, T value) throws IOException;

  @Override
  public T read(JsonReader in){
    return b(new j4.a_2(in));
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException{
    d(new j4.c_2(out), value);
  }
}
