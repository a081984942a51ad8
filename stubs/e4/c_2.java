package e4;

import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ConstructorConstructor;

import java.util.Collections;
import java.util.Map;

/**
 * Stands in for the renamed Gson's ConstructorConstructor: hands on to
 * com.google.gson.internal.ConstructorConstructor.
 */
public class c_2 {
  private final ConstructorConstructor constructorConstructor;

  @SuppressWarnings("unchecked")
  public c_2(Map instanceCreators) {
    this.constructorConstructor = new ConstructorConstructor(instanceCreators, true,
        Collections.<ReflectionAccessFilter>emptyList());
  }

  /** get(TypeToken) */
  public <T> i_2<T> a(i4.a_2<T> type){
    return constructorConstructor.get(type.token)::construct;
  }
}
