/*
 * JUnit tests of JsonHelper's lenient reading through fromJson, fromJsonList and skipObject.
 * Numbers starts every field away from its default, so a test can tell an adapter's value from one
 * left alone. Child checks inherited fields. One test swaps System.err to catch a log line and
 * restores it in finally, so later tests still print.
 */
package app.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JsonHelperTest {
  static class Nested {
    String label;
  }

  static class Child extends Nested {
    int age;
  }

  static class Item {
    int id;
    long count;
    double price;
    boolean ok;
    String name;
    List<String> tags;
    String[] names;
    Nested nested;
  }

  /** Starts away from the defaults, so a test sees each default being set. */
  static class Numbers {
    int i = 9;
    long l = 9;
    double d = 9;
    float f = 9;
    boolean b = true;
    String s = "init";
  }

  @Test
  public void fromJsonFillsFieldsLeniently(){
    // "12.7" into int gives 12 and -3.9 into long gives -3, both cut toward zero. The number 5
    // becomes the text "5", and the unknown object is skipped together with its array.
    Item item = JsonHelper.fromJson("{\"id\":\"12.7\",\"count\":-3.9,\"price\":2.5,\"ok\":\"TRUE\",\"name\":5,"
        + "\"unknown\":{\"a\":[1]},\"tags\":[\"a\",\"b\"],\"nested\":{\"label\":\"x\"}}", Item.class);
    assertEquals(12, item.id);
    assertEquals(-3, item.count);
    assertEquals(2.5, item.price, 0);
    assertTrue(item.ok);
    assertEquals("5", item.name);
    assertEquals(Arrays.asList("a", "b"), item.tags);
    assertEquals("x", item.nested.label);
    assertNull(JsonHelper.fromJson(null, Item.class));
    // Unclosed text gives null rather than throwing.
    assertNull(JsonHelper.fromJson("{\"id\":1", Item.class));
  }

  @Test
  public void fromJsonListReadsEachElementAndLogsWithPrefix(){
    List<Item> items = JsonHelper.fromJsonList("[{\"id\":1},{\"id\":\"2\"}]", Item.class);
    assertEquals(2, items.size());
    assertEquals(2, items.get(1).id);
    assertEquals(Arrays.asList("a", "12"), JsonHelper.fromJsonList("[\"a\",12]", String.class));

    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer before the check.
    System.setErr(new PrintStream(log, true));
    try{
      assertNull(JsonHelper.fromJsonList("nope", Item.class, 3, 7));
    }finally{
      System.setErr(err);
    }
    // The 3 and 7 passed to fromJsonList come back as the "[3, 7] " prefix.
    assertTrue(log.toString().startsWith("[3, 7] Exception: Not a JSON Array"));
  }

  @Test
  public void skipObjectLeavesReaderAtNextValue(){
    j4.a_2 in = new j4.a_2(new JsonReader(new StringReader(
        "[{\"a\":{\"b\":[1,\"s\",true,null,{}]},\"c\":2},\"next\"]")));
    // Enters the outer array, so skipObject starts at the first object and must stop right before
    // "next".
    in.a();
    JsonHelper.skipObject(in);
    assertEquals("next", in.L());
  }

  @Test
  public void adaptersGiveDefaultsForNullArrayAndObject(){
    for(String value : new String[]{"null", "[1,[2]]", "{\"a\":{}}"}){
      // Each run puts one of null, an array or an object into every field, written in
      // single-quoted JSON that the reader accepts.
      Numbers n = JsonHelper.fromJson(("{'i':V,'l':V,'d':V,'f':V,'b':V,'s':V}").replace("V", value), Numbers.class);
      assertEquals(value, 0, n.i);
      assertEquals(value, 0, n.l);
      assertEquals(value, 0, n.d, 0);
      assertEquals(value, 0, n.f, 0);
      assertFalse(value, n.b);
      assertNull(value, n.s);
    }
  }

  @Test
  public void adaptersFollowTheirCommentedCases(){
    // 4294967297 is 2^32 + 1, so only 1 remains in an int. 0.5 is non-zero, so it gives true. 1e40
    // exceeds float's range, and true gives 1 for a long.
    Numbers n = JsonHelper.fromJson("{'b':0.5,'d':'1e3','f':1e40,'i':4294967297,'l':true,'s':false}", Numbers.class);
    assertTrue(n.b);
    assertEquals(1000.0, n.d, 0);
    assertTrue(Float.isInfinite(n.f));
    assertEquals(1, n.i);
    assertEquals(1, n.l);
    assertEquals("false", n.s);

    // The text 'null' gives 0 for a double, and true gives 1 for an int.
    n = JsonHelper.fromJson("{'d':'null','i':true,'s':true}", Numbers.class);
    assertEquals(0, n.d, 0);
    assertEquals(1, n.i);
    assertEquals("true", n.s);
  }

  @Test
  public void collectionFieldsReadOnlyArrays(){
    for(String value : new String[]{"null", "{\"a\":1}", "3", "\"x\""}){
      // After the skipped tags value, id still reads 2, so the reader is left at the next name.
      Item item = JsonHelper.fromJson("{\"tags\":" + value + ",\"id\":2}", Item.class);
      assertNull(value, item.tags);
      assertEquals(value, 2, item.id);
    }
    Item item = JsonHelper.fromJson("{\"tags\":[\"a\",null,\"b\"],\"names\":[\"x\",\"y\"]}", Item.class);
    assertEquals(Arrays.asList("a", null, "b"), item.tags);
    assertArrayEquals(new String[]{"x", "y"}, item.names);
  }

  @Test
  public void fromJsonListGivesNullForAnyBadPart(){
    assertNull(JsonHelper.fromJsonList("", Item.class));
    // An object is not an array. One bad element makes the whole list null rather than being
    // dropped.
    assertNull(JsonHelper.fromJsonList("{\"id\":1}", Item.class));
    assertNull(JsonHelper.fromJsonList("[{\"id\":1},\"x\"]", Item.class));
    assertEquals(Arrays.asList(1, 2), JsonHelper.fromJsonList("[1,\"2\"]", int.class));
    // A field takes an object as 0, but an object element here makes the whole result null.
    assertNull(JsonHelper.fromJsonList("[1,{\"a\":1}]", int.class));
  }

  @Test
  public void objectFieldsReadOnlyObjectsAndSuperclassFields(){
    for(String value : new String[]{"\"x\"", "[1,{}]"}){
      Item item = JsonHelper.fromJson("{\"nested\":" + value + ",\"id\":2}", Item.class);
      assertNull(value, item.nested);
      assertEquals(value, 2, item.id);
    }
    // label is declared in Nested, so the superclass walk must fill it.
    Child child = JsonHelper.fromJson("{\"label\":\"x\",\"age\":3}", Child.class);
    assertEquals("x", child.label);
    assertEquals(3, child.age);
  }
}
