/*
 * Offers lenient JSON parsing over one shared instance held in gsonInstance. getGson builds it
 * once under double-checked locking, registering the number, string and boolean adapters defined
 * here plus ObjectAdapterFactory and CollectionTypeAdapterFactory, both given a constructor source
 * built over the builder's instanceCreators map read by reflection; if that setup throws, a plain
 * instance is used instead. fromJson and fromJsonList log failures and return null, while the
 * scalar adapters turn mismatched tokens into defaults such as 0, false or null. The skip helpers
 * walk nested arrays and objects and are also used by CollectionTypeAdapterFactory.
 */
package app.json;

import c4.g_2;
import c4.i_2;
import c4.l_2;
import c4.w_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 宽松的JSON解析工具，基本类型、字符串和集合类型解析出错时返回默认值
 */
public class JsonHelper { 
  /**
   * volatile is needed for the double-checked locking in getGson, so a thread that sees a non-null
   * value also sees the fully built instance.
   */
  private static volatile c4.f_2 gsonInstance = null;

  private static c4.f_2 getGson() {
    if(gsonInstance == null) {
      synchronized(JsonHelper.class) {
        // Second check inside the lock keeps two threads that both passed the first check from
        // building two instances.
        if(gsonInstance == null) {
          try{
            g_2 gsonBuilder = new g_2();
            
            // getDeclaredField throws if the builder class has no field with this name, which
            // sends setup to the catch and the plain fallback instance.
            Field instanceCreatorsField = g_2.class.getDeclaredField("instanceCreators");  
            instanceCreatorsField.setAccessible(true);
            
           // The map is read from this same builder, so both factories are built over the map that
           // builder holds.
           final Map instanceCreators = (Map)instanceCreatorsField.get(gsonBuilder);
                       
            // Integer, Double, Float, Long and Boolean adapters are registered for both the boxed
            // and the primitive class; String is registered once.
            gsonInstance = gsonBuilder.c(Integer.class, new IntegerAdapter())
                .c(Integer.TYPE, new IntegerAdapter())
                .c(Double.class, new DoubleAdapter())
                .c(Double.TYPE, new DoubleAdapter())
                .c(Float.class, new FloatAdapter())
                .c(Float.TYPE, new FloatAdapter())
                .c(Long.class, new LongAdapter())
                .c(Long.TYPE, new LongAdapter())
                .c(String.class, new StringAdapter())
                .c(Boolean.TYPE, new BooleanAdapter())
                .c(Boolean.class, new BooleanAdapter()).d(new ObjectAdapterFactory(new e4.c_2(instanceCreators), c4.d_2.IDENTITY, e4.d_2.l))
                .d(new CollectionTypeAdapterFactory(new e4.c_2(instanceCreators))).b();
          }catch(Exception e){
            // The fallback instance has none of the adapters or factories above, so the lenient
            // defaults do not apply when setup has failed.
            u6.LogUtil.logException(e);
            gsonInstance = new c4.f_2();
          }
        }
      }
    }

    return gsonInstance;
  }

  /**
   * Returns null both for null input and for any exception, so callers cannot tell a failed parse
   * from a JSON null.
   */
  public static <T> T fromJson(String json, Class<T> classOfT){
    if(json == null){
      return null;
    }

    T out = null;
    try{
      out = getGson().k(json, classOfT);
    }catch(Exception e){
      u6.LogUtil.logException(e);
    }

    return out;
  }
  
  /**
   * 必须是数组，否则返回null
   * @param json ArrayList的字符串
   * @param clazz 结构类的类型  
   * @param adds 日志上下文参数
   */
  public static <T> List<T> fromJsonList(String json, Class<T> clazz, int... adds){
    if(u6.TextUtil.isEmpty(json)){
      return null;
    }
    
    // The context's prefix starts both log lines below, tying them to the caller's adds.
    w6.LogContext context = u6.LogUtil.getContext(adds);
   
    try {
      
      i_2 jsonArray = null;
      
      try{
        // Text that does not parse, or parses to something other than an array, is logged and
        // gives null rather than an empty list.
        jsonArray = c4.q_2.c(json).f();
      }catch(Exception e){
        u6.LogUtil.log(context.prefix + "Exception: Not a JSON Array,jsonArray=" + json);
        return null;
      }
      
      if(jsonArray == null){
        return null;
      }
      
      /**
       * 最为关键的地方，我们要对元素进行过滤然后兼容
       */
      List<T> list = new ArrayList<T>();
      T item = null;
      // All or nothing: one element that yields null makes the whole call return null instead of a
      // partial list.
      for(l_2 e : jsonArray){
        /**
         * 如：{\"userId\":\"10000\"},{\"userId\":\"10001\"},{\"userId\":\"10001\"},{\"userId\":\"10001\"},
         */
        if(clazz.getName().equals(String.class.getName())){
          String itemStr = e.toString().trim();
          // Empty or unquoted text, such as 12 or an object's text, is kept as is; only one pair
          // of outer quotes is removed and inner escapes are left untouched.
          if(itemStr.length() == 0 ||  !(itemStr.startsWith("\"") && itemStr.endsWith("\""))){
            item = (T)itemStr;
          }else{
            itemStr = itemStr.substring(1, itemStr.length() - 1);
            item = (T)itemStr;
          }
        }else if(e.m() || (!e.m() 
            && !(clazz.getSimpleName().equalsIgnoreCase("byte")
                || clazz.getSimpleName().equalsIgnoreCase("char")
                || clazz.getSimpleName().equalsIgnoreCase("short")
                || clazz.getSimpleName().equalsIgnoreCase("int")
                || clazz.getSimpleName().equalsIgnoreCase("Integer")
                || clazz.getSimpleName().equalsIgnoreCase("float")
                || clazz.getSimpleName().equalsIgnoreCase("double")
                || clazz.getSimpleName().equalsIgnoreCase("long")
                || clazz.getSimpleName().equalsIgnoreCase("boolean")
                ))){
          item = getGson().g(e, clazz);
        }else{
          // The result is discarded and the whole list becomes null; an exception thrown here is
          // logged by the outer catch instead.
          getGson().g(e, clazz);
          return null;
        }

        if(item != null){
          list.add(item);
        }else{
          return null;
        }
      }

      return list;
    }catch(Exception e){
      u6.LogUtil.log(context.prefix + "Exception,jsonList="+json);
      u6.LogUtil.logException(e);
    }

    return null;
  }
  
  /**
   * NULL, array and object tokens and any exception give false; a number gives true only when
   * nonzero, so 2 gives true and 0 gives false.
   */
  private static class BooleanAdapter extends w_2<Boolean>{
    @Override
    public Boolean b(j4.a_2 reader) {
      try {
        if(reader.N() == j4.b_2.NULL) {
          reader.J();
          return false;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
         
          return false;
        }else if(reader.N() == j4.b_2.NUMBER) {
          return reader.D() != 0;
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return false;
        }else if(reader.N() == j4.b_2.STRING){
          String value = reader.L();
          // Case is ignored, so "TRUE" gives true, while any other text such as "yes" gives false.
          if("true".equalsIgnoreCase(value)){
            return true;
          }else if("false".equalsIgnoreCase(value)){
            return false;
          }else{
            return false;
          }
        }else{
          return reader.C();
        }
      }catch(Exception e) {
        return false;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, Boolean value)
        throws IOException {
      // A null Boolean is written as false rather than as a JSON null.
      if(value == null) {
        jsonWriter.N(false);
      }else {
        jsonWriter.K(value);
      }
    }
  }

  /**
   * Arrays, objects, NULL and exceptions give null; a boolean token becomes "true" or "false", and
   * every other token goes through reader.L().
   */
  private static class StringAdapter extends w_2<String>{
    @Override
    public String b(j4.a_2 reader) {
      try {
        if(reader.N() == j4.b_2.NULL) {
          reader.J();
          return null;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
          
          return null;
        }else if(reader.N() == j4.b_2.BOOLEAN) {
          return String.valueOf(reader.C());
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return null;
        }else
          return reader.L();
      }catch(Exception e) {
        return null;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, String value)
        throws IOException {
      if(value == null) {
        jsonWriter.A();
      }else {
        jsonWriter.M(value);
      }
    }
  }

  /**
   * NULL, array and object tokens and any exception give 0, and a boolean gives 1 or 0.
   */
  private static class LongAdapter extends w_2<Long> {
    @Override
    public Long b(j4.a_2 reader) {
      try {
        if(reader.N() == j4.b_2.NULL) {
          reader.J();
          return 0l;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
          return 0l;
        }else if(reader.N() == j4.b_2.BOOLEAN){
          return reader.C() ? 1l : 0l;
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return 0l;
        }else if(reader.N() == j4.b_2.STRING) {
          // Strings are parsed as double first, so "1e3" is read as 1000.0 before conversion;
          // non-numeric text throws and gives 0.
          return u6.NumberUtil.toLong(Double.parseDouble(reader.L()));
        }else {
          return u6.NumberUtil.toLong(reader.D());
        }
      }catch(Exception e) {
        return 0l;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, Long value) 
        throws IOException{
      if(value == null) {
        // A null Long is written as 0 rather than as a JSON null.
        jsonWriter.J(0l);
      }else {
        jsonWriter.L(value);
      }
    }
  }

  private static class DoubleAdapter extends w_2<Double> {
    @Override
    public Double b(j4.a_2 reader) {
      try {
        if(reader.N() == j4.b_2.NULL) {
          reader.J();
          return 0d;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
          return 0d;
        }else if(reader.N() == j4.b_2.BOOLEAN){
          return reader.C() ? 1d : 0d;
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return 0d;
        }else if(reader.N() == j4.b_2.STRING) {
          /**
           * JSONObject.NULL
           */
          return Double.parseDouble(reader.L());
        }else{
          return reader.D();
        }
      }catch(Exception e) {
        return 0d;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, Double value)
        throws IOException{
      if(value == null) {
        // A null Double is written as 0.
        jsonWriter.I(0d);
      }else {
        jsonWriter.L(value);
      }
    }
  }

  private static class FloatAdapter extends w_2<Float> {
    @Override
    public Float b(j4.a_2 reader) {
      try {
        if(reader.N()==j4.b_2.NULL) {
          reader.J();
          return 0f;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
          return 0f;
        }else if(reader.N() == j4.b_2.BOOLEAN){
          return reader.C() ? 1f : 0f;
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return 0f;
        }else if(reader.N() == j4.b_2.STRING) {
          return Float.parseFloat(reader.L());
        }else
          return (float)reader.D();
      }catch(Exception e) {
        return 0f;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, Float value)
        throws IOException{
      if(value==null) {
        // A null Float is written as 0 through the double path.
        jsonWriter.I(0d);
      }else {
        jsonWriter.L(value);
      }
    }
  }

  private static class IntegerAdapter extends w_2<Integer> {
    @Override
    public Integer b(j4.a_2 reader) {
      try {
        if(reader.N()==j4.b_2.NULL) {
          reader.J();
          return 0;
        }else if(reader.N() == j4.b_2.BEGIN_ARRAY){
          reader.X();
          return 0;
        }else if(reader.N() == j4.b_2.BOOLEAN){
          return reader.C() ? 1 : 0;
        }else if(reader.N() == j4.b_2.BEGIN_OBJECT) {
          reader.X();
          
          return 0;
        }else if(reader.N() == j4.b_2.STRING) {
          // The (int) cast keeps only the low 32 bits of the long, so values outside the int range
          // wrap instead of failing.
          return (int)u6.NumberUtil.toLong(Double.parseDouble(reader.L()));
        }else {
          return (int)u6.NumberUtil.toLong(reader.D());
        }
      }catch(Exception e) {
        return 0;
      }
    }

    @Override
    public void d(j4.c_2 jsonWriter, Integer value)
        throws IOException{
      if(value==null) {
        // A null Integer is written as 0.
        jsonWriter.J(0l);
      }else {
        jsonWriter.L(value);
      }
    }
  }

  /**
   * Expects the reader to be inside an array or object; it steps past every remaining value,
   * recursing into nested arrays and objects, and leaves the closing token for the caller.
   */
  public static void skipValues(j4.a_2 in){
    while(in.y()){
      if(in.N() == j4.b_2.BEGIN_ARRAY){
        skipArray(in);
      }else if(in.N() == j4.b_2.NUMBER){
        in.D();
      }else if(in.N() == j4.b_2.STRING){
        in.L();
      }else if(in.N() == j4.b_2.NULL){
        in.J();
      }else if(in.N() == j4.b_2.NAME){
        in.G();
      }else if(in.N() == j4.b_2.BOOLEAN) {
        in.C();
      }else if(in.N() == j4.b_2.BEGIN_OBJECT) {
        skipObject(in);
      }
    }
  }

  /**
   * Opening, skipping the contents and closing must run in this order so the reader ends just
   * after the array.
   */
  public static void skipArray(j4.a_2 in){
    in.a();
    skipValues(in);
    in.q();
  }

  /**
   * Same order as skipArray but for an object; CollectionTypeAdapter uses this to step past an
   * object in place of a collection.
   */
  public static void skipObject(j4.a_2 in){
    in.c();
    skipValues(in);
    in.r();
  }

}
