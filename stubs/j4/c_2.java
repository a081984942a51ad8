package j4;

import com.google.gson.stream.JsonWriter;

/**
 * Stands in for the renamed Gson's JsonWriter: hands on to com.google.gson.stream.JsonWriter and
 * turns an IOException into an UncheckedIOException.
 */
public class c_2 {
  public final JsonWriter writer;

  public c_2(JsonWriter writer) {
    this.writer = writer;
  }

  /**
   * Returns void, unlike JsonWriter, whose methods return the writer for chaining; the methods
   * below do the same.
   */
  public void A(){
    a_2.get(writer::nullValue);
  }

  public void N(boolean value){
    a_2.get(() -> writer.value(value));
  }

  public void K(Boolean value){
    a_2.get(() -> writer.value(value));
  }

  public void M(String value){
    a_2.get(() -> writer.value(value));
  }

  public void J(long value){
    a_2.get(() -> writer.value(value));
  }

  public void I(double value){
    a_2.get(() -> writer.value(value));
  }

  public void L(Number value){
    a_2.get(() -> writer.value(value));
  }

  public void f(){
    a_2.get(writer::beginArray);
  }

  public void q(){
    a_2.get(writer::endArray);
  }

  /** beginObject */
  public void d(){
    a_2.get(writer::beginObject);
  }

  /** endObject */
  public void r(){
    a_2.get(writer::endObject);
  }

  /** name */
  public void s(String name){
    a_2.get(() -> writer.name(name));
  }
}
