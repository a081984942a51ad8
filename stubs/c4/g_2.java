package c4;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the renamed Gson's GsonBuilder: hands on to com.google.gson.GsonBuilder.
 */
public class g_2 {
  private final GsonBuilder builder = new GsonBuilder();

  /** JsonHelper reads this map by reflection and hands it to its ConstructorConstructors. */
  private final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap<Type, InstanceCreator<?>>();

  /** registerTypeAdapter */
  public g_2 c(Type type, Object typeAdapter){
    // Unlike GsonBuilder, this stub never records an InstanceCreator in instanceCreators.
    builder.registerTypeAdapter(type, typeAdapter);
    return this;
  }

  /** registerTypeAdapterFactory */
  public g_2 d(x_2 factory){
    builder.registerTypeAdapterFactory(factory);
    return this;
  }

  /** create */
  public f_2 b(){
    return new f_2(builder.create());
  }
}
