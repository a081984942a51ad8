/*
 * Runs JsonHelper on input whose values mostly have the wrong JSON types and prints the fields it
 * set. It then prints what comes back for text that is not JSON and for an empty string.
 */
import app.json.JsonHelper;

import java.util.List;

/**
 * Reads a sample object whose values come partly in the wrong types, and a sample array of two
 * objects, and prints what JsonHelper gives back.
 */
public class JsonHelperExample {
  static class User {
    int id;
    String name;
    boolean active;
    double score;
    List<String> tags;
  }

  public static void main(String[] args){
    // As the tests show, id becomes 12, name "5" and active true, score stays 0.0 because an array
    // gives the default, and extra is skipped.
    User user = JsonHelper.fromJson(
        "{\"id\":\"12.7\",\"name\":5,\"active\":\"TRUE\",\"score\":[1],\"tags\":[\"a\",\"b\"],\"extra\":{}}",
        User.class);
    print(user);

    List<User> users = JsonHelper.fromJsonList("[{\"id\":1,\"name\":\"ann\"},{\"id\":2.9,\"name\":true}]", User.class);
    System.out.println("list of " + users.size());
    for(User item : users){
      print(item);
    }

    System.out.println("fromJson(\"not json\") = " + JsonHelper.fromJson("not json", User.class));
    System.out.println("fromJsonList(\"\") = " + JsonHelper.fromJsonList("", User.class));
  }

  private static void print(User user){
    System.out.println("id=" + user.id + " name=" + user.name + " active=" + user.active
        + " score=" + user.score + " tags=" + user.tags);
  }
}
