package e4;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Stands in for the renamed Gson's $Gson$Types: hands on to com.google.gson.internal.$Gson$Types.
 */
public final class b_2 {
  /** getCollectionElementType */
  public static Type h(Type context, Class<?> contextRawType){
    return $Gson$Types.getCollectionElementType(context, contextRawType);
  }
}
