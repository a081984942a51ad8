package i4;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stands in for the renamed Gson's TypeToken: hands on to com.google.gson.reflect.TypeToken.
 */
public class a_2<T> {
  /**
   * Unlike Gson's TypeToken, equals is not overridden, so equal types give unequal instances.
   */
  public final TypeToken<T> token;

  /**
   * Captures the type argument of the subclass, as in StringListTypeToken.
   */
  @SuppressWarnings("unchecked")
  protected a_2() {
    Type type = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    this.token = (TypeToken<T>)TypeToken.get(type);
  }

  private a_2(TypeToken<T> token) {
    this.token = token;
  }

  /** get(Type) */
  public static a_2<?> b(Type type){
    return new a_2<Object>((TypeToken<Object>)TypeToken.get(type));
  }

  /** getRawType */
  public Class<? super T> c(){
    return token.getRawType();
  }

  /** getType */
  public Type e(){
    return token.getType();
  }
}
