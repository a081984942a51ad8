/*
 * Builds reflective adapters for the caller's classes: the factory collects each field once per
 * type, and ObjectAdapter reuses those maps for every read and write. Both maps are keyed by the
 * policy name, so a name found in fields always has its adapter. Reading fills only the names
 * present in the JSON and leaves the rest as the constructor set them. Writing emits every
 * collected field.
 */
package app.json;

import c4.f_2;
import c4.w_2;
import c4.x_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lenient reflective adapters for the caller's own classes. Primitives, arrays, enums, Collection
 * and Map types and Java platform classes are left to the other adapters.
 */
class ObjectAdapterFactory implements x_2{
  private final e4.c_2 constructorConstructor;
  private final c4.d_2 fieldNamingPolicy;
  private final e4.d_2 excluder;

  public ObjectAdapterFactory(e4.c_2 constructorConstructor, c4.d_2 fieldNamingPolicy, e4.d_2 excluder) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
  }

  @Override
  public <T> w_2<T> b(f_2 gson, i4.a_2<T> type) {
    Class<? super T> classType = type.c();
    if(classType.isPrimitive() || classType.isArray() || classType.isEnum()
        || Collection.class.isAssignableFrom(classType) || Map.class.isAssignableFrom(classType)
        || classType.getName().startsWith("java.")){
      // Null tells gson that this factory declines the type, so the next factory or built-in
      // adapter is tried.
      return null;
    }

    // Fields of the class and its superclasses, each with the adapter of its declared type. A
    // subclass's field keeps its name over a superclass's.
    Map<String, Field> fields = new LinkedHashMap<String, Field>();
    Map<String, w_2<Object>> adapters = new LinkedHashMap<String, w_2<Object>>();
    for(Class<?> c = classType; c != null && c != Object.class; c = c.getSuperclass()){
      for(Field field : c.getDeclaredFields()){
        String name = fieldNamingPolicy.b(field);
        // The false argument asks about reading only, yet the fields kept here are also the ones
        // written.
        if(excluder.b(field, false) || fields.containsKey(name)){
          continue;
        }
        field.setAccessible(true);
        fields.put(name, field);
        // A field whose type is another user class comes back through this factory, so nested
        // objects get their own ObjectAdapter.
        adapters.put(name, (w_2<Object>)gson.m(i4.a_2.b(field.getGenericType())));
      }
    }
    return new ObjectAdapter<T>(constructorConstructor.a(type), fields, adapters);
  }

  /**
   * Anything but an object is skipped and gives null; unknown names are skipped.
   */
  private static final class ObjectAdapter<T> extends w_2<T> {
    private final e4.i_2<T> constructor;
    private final Map<String, Field> fields;
    private final Map<String, w_2<Object>> adapters;

    ObjectAdapter(e4.i_2<T> constructor, Map<String, Field> fields, Map<String, w_2<Object>> adapters) {
      this.constructor = constructor;
      this.fields = fields;
      this.adapters = adapters;
    }

    @Override
    public T b(j4.a_2 in){
      // X consumes the whole value, so [1,{}] is skipped with its contents and the enclosing
      // object reads on to its next name.
      if(in.N() != j4.b_2.BEGIN_OBJECT){
        in.X();
        return null;
      }

      // Built before the first name, so {} still gives an instance.
      T instance = constructor.a();
      in.c();
      while(in.y()){
        String name = in.G();
        Field field = fields.get(name);
        if(field == null){
          in.X();
          continue;
        }
        Object value = adapters.get(name).b(in);
        // A null is not set into a primitive field, which keeps its default.
        if(value != null || !field.getType().isPrimitive()){
          try{
            field.set(instance, value);
          }catch(IllegalAccessException e){
            throw new IllegalStateException(e);
          }
        }
      }
      in.r();
      return instance;
    }

    @Override
    public void d(j4.c_2 out, T value) throws IOException{
      if(value == null){
        out.A();
        return;
      }

      out.d();
      // Names come out in collection order: the class's own fields, then each superclass's. A null
      // field value is left to its adapter to write.
      for(Map.Entry<String, Field> entry : fields.entrySet()){
        out.s(entry.getKey());
        try{
          adapters.get(entry.getKey()).d(out, entry.getValue().get(value));
        }catch(IllegalAccessException e){
          throw new IllegalStateException(e);
        }
      }
      out.r();
    }
  }
}
