/*
 * Builds lenient adapters for collection-typed values. The factory method returns null for a fixed
 * set of scalar, text, date and similar classes, for array types and for any type not assignable
 * to Collection; otherwise it works out the element type, asks the passed context for that
 * element's adapter, gets a constructor for the collection type and combines them in
 * CollectionTypeAdapter. That adapter returns null for null, object, number, string, name and
 * boolean tokens, skipping objects with JsonHelper.skipObject, and reads or writes other input as
 * an array whose elements each go through ElementAdapterWrapper.
 */
package app.json;

import c4.f_2;
import c4.w_2;
import c4.x_2;

import e4.i_2;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * 能转为Collection就强制转就行，没什么难度
 */
class CollectionTypeAdapterFactory implements x_2{
  /**
   * Source of collection constructors; JsonHelper builds it over the instanceCreators map read
   * from its builder.
   */
  private final e4.c_2 constructorConstructor;

  public CollectionTypeAdapterFactory(e4.c_2 constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  /**
   * Returns null to decline a type, so only Collection types that pass all three checks below get
   * a CollectionTypeAdapter.
   */
  @Override
  public <T> w_2<T> b(f_2 gson, i4.a_2<T> type) {
    /**
     * 下面的类型交给其它适配器处理
     * 除非我们能确定是Collection类型，那我们才尝试转换
     */
    Type mType = type.e();
    // Raw class of the requested type, used both for the exclusion list and for the Collection
    // check; mType keeps any type arguments.
    Class<? super T> classType = type.c();
    
    // The exclusion list is rebuilt on every call to this method.
    List<Class> classList = new ArrayList<Class>();
    classList.add(String.class);
    classList.add(Integer.class);
    classList.add(Boolean.class);
    classList.add(Byte.class);
    classList.add(Short.class);
    classList.add(Long.class);
    classList.add(Double.class);
    classList.add(Float.class);
    classList.add(Number.class);
    classList.add(AtomicInteger.class);
    classList.add(AtomicBoolean.class);
    classList.add(AtomicLong.class);
    classList.add(AtomicLongArray.class);
    classList.add(AtomicIntegerArray.class);
    classList.add(Character.class);
    classList.add(StringBuilder.class);
    classList.add(StringBuffer.class);
    classList.add(BigDecimal.class);
    classList.add(BigInteger.class);
    classList.add(URL.class);
    classList.add(URI.class);
    classList.add(UUID.class);
    classList.add(Currency.class);
    classList.add(Locale.class);
    classList.add(InetAddress.class);
    classList.add(BitSet.class);
    classList.add(Date.class);
    classList.add(GregorianCalendar.class);
    classList.add(Calendar.class);
    classList.add(Time.class);
    classList.add(java.sql.Date.class);
    classList.add(Timestamp.class);
    classList.add(Class.class);
    // contains compares Class objects with equals, so only the exact listed classes are declined
    // here; a subclass not in the list falls through to the checks below.
    if(classList.contains(classType)){
      return null;
    }

    // Covers both generic arrays such as List<String>[] and plain class arrays such as String[].
    if(type.e() instanceof GenericArrayType || (type.e() instanceof Class && ((Class<?>)type.e()).isArray())){
      /**
       * 数组类型不处理
       */
      return null;
    }
    // For example Map or a plain object type is declined here, while List, Set or ArrayList
    // continue.
    if(!Collection.class.isAssignableFrom(classType)){
      return null;
    }
    
    /**
     * 如果providedType是List<String> ,rawType是List,那么返回String,所以我们猜测type是List<我们自己的类型>
     */
    Type elementType = e4.b_2.h(mType, classType);
    /**
     * elementType是元素的类型，取得它的适配器
     */
    w_2<?> elementTypeAdapter = gson.m(i4.a_2.b(elementType));
    /**
     * 集合本身的构造器
     */
    i_2<? extends Collection<Object>> constructor = (i_2<? extends Collection<Object>>)constructorConstructor.a(type);

    // elementType is passed on so the element wrapper is built for the same type the element
    // adapter was looked up for.
    return new CollectionTypeAdapter(gson, elementType, elementTypeAdapter, constructor);
  }

  /**
   * 宽松的集合适配器，遇到非数组的值时跳过并返回null
   * @param <E> 元素类型
   */
  private static final class CollectionTypeAdapter<E> extends w_2<Collection<E>> {
    /**
     * Holds the ElementAdapterWrapper built in the constructor, not the raw adapter passed in, so
     * both reading and writing go through the wrapper.
     */
    private final w_2<E> elementTypeAdapter;
    private final i_2<? extends Collection<E>> collectionConstructor;

    /**
     * context and elementType are used only to build the element wrapper; neither is stored
     * directly.
     */
    public CollectionTypeAdapter(f_2 context, Type elementType,
        w_2<E> elementTypeAdapter,
        i_2<? extends Collection<E>> collectionConstructor) {
      this.elementTypeAdapter = new ElementAdapterWrapper<E>(context, elementTypeAdapter, elementType);
      this.collectionConstructor = collectionConstructor;
    }

    /**
     * Only token kinds not tested below build a collection; for example input 5 gives NUMBER and
     * returns null, while [1,2] reaches the loop and yields a two-element collection.
     */
    @Override
    public Collection<E> b(j4.a_2 in){
      if(in.N() == j4.b_2.NULL) {
        in.J();
        return null;
      }else if(in.N() == j4.b_2.BEGIN_OBJECT) {
        JsonHelper.skipObject(in);
        return null;
      }else if(in.N() == j4.b_2.NUMBER) {
        in.D();
        return null;
      }else if(in.N() == j4.b_2.STRING) {
        in.L();
        return null;
      }else if(in.N() == j4.b_2.NAME) {
        in.G();
        return null;
      }else if(in.N() == j4.b_2.BOOLEAN) {
        in.C();
        return null;
      }
      
      // A new collection is made for each array read, before the array is entered, so results
      // never share state.
      Collection<E> collection = collectionConstructor.a();
      in.a();
      // Each element result is added as returned, including null, so the collection's size equals
      // the array's element count.
      while(in.y()) {
        /**
         * 这里就是逐个向下递归了，但是这里有一个特点，就是没有泛型的testobject元素，在这里底层元素就是Object
         * 这里也是非常关键的
         */
        collection.add(elementTypeAdapter.b(in));
      }
      in.q();
      return collection;
    }

    /**
     * A null collection goes through out.A() and writes no elements; otherwise every element is
     * written in iteration order between out.f() and out.q().
     */
    @Override
    public void d(j4.c_2 out, Collection<E> collection)
        throws IOException {
      if(collection == null) {
        out.A();
        return;
      }

      out.f();
      for(E element : collection) {
        elementTypeAdapter.d(out, element);
      }
      out.q();
    }
  }

}
