package j4;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stands in for the renamed Gson's JsonReader: hands on to com.google.gson.stream.JsonReader and
 * turns an IOException into an UncheckedIOException.
 */
public class a_2 {
  public final JsonReader reader;

  public a_2(JsonReader reader) {
    this.reader = reader;
  }

  public interface Call<T> {
    T call() throws IOException;
  }

  interface Step {
    void run() throws IOException;
  }

  /**
   * Unlike Gson's JsonReader, whose methods throw a checked IOException, this stub wraps it in an
   * UncheckedIOException.
   */
  public static <T> T get(Call<T> call){
    try{
      return call.call();
    }catch(IOException e){
      throw new UncheckedIOException(e);
    }
  }

  static void run(Step step){
    get(() -> {
      step.run();
      return null;
    });
  }

  public b_2 N(){
    return b_2.valueOf(get(reader::peek).name());
  }

  public void J(){
    run(reader::nextNull);
  }

  public double D(){
    return get(reader::nextDouble);
  }

  public String L(){
    return get(reader::nextString);
  }

  public String G(){
    return get(reader::nextName);
  }

  public boolean C(){
    return get(reader::nextBoolean);
  }

  public void X(){
    run(reader::skipValue);
  }

  public void a(){
    run(reader::beginArray);
  }

  public void q(){
    run(reader::endArray);
  }

  public void c(){
    run(reader::beginObject);
  }

  public void r(){
    run(reader::endObject);
  }

  public boolean y(){
    return get(reader::hasNext);
  }
}
