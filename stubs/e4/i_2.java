package e4;

/**
 * Stands in for the renamed Gson's ObjectConstructor; c_2.a hands on to
 * com.google.gson.internal.ObjectConstructor.construct.
 */
public interface i_2<T> {
  T a();
}
