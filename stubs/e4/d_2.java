package e4;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

/**
 * Stands in for the renamed Gson's Excluder: hands on to com.google.gson.internal.Excluder.
 */
public final class d_2 {
  /** Excluder.DEFAULT */
  public static final d_2 l = new d_2(Excluder.DEFAULT);

  private final Excluder excluder;

  private d_2(Excluder excluder) {
    this.excluder = excluder;
  }

  /** excludeField */
  public boolean b(Field field, boolean serialize){
    return excluder.excludeField(field, serialize);
  }
}
