package j4;

/**
 * Stands in for the renamed Gson's JsonToken; a_2.N() hands on the token of
 * com.google.gson.stream.JsonToken by its name.
 */
public enum b_2 {
  BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
