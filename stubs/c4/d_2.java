package c4;

import com.google.gson.FieldNamingPolicy;

import java.lang.reflect.Field;

/**
 * Stands in for the renamed Gson's FieldNamingPolicy: hands on to com.google.gson.FieldNamingPolicy.
 */
public enum d_2 {
  /**
   * This stub defines only IDENTITY, unlike FieldNamingPolicy.
   */
  IDENTITY(FieldNamingPolicy.IDENTITY);

  private final FieldNamingPolicy policy;

  d_2(FieldNamingPolicy policy) {
    this.policy = policy;
  }

  /** translateName */
  public String b(Field field){
    return policy.translateName(field);
  }
}
