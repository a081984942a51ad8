/*
 * Sends every read straight to the adapter of the declared element type and picks the writing
 * adapter per value. context is kept only for the runtime-class lookup, which runs again on every
 * such write.
 */
package app.json;

import c4.f_2;
import c4.w_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads through the element adapter. Writes through the adapter of the value's runtime class
 * when the declared element type is Object or a type variable.
 */
class ElementAdapterWrapper<E> extends w_2<E> {
  private final f_2 context;
  private final w_2<E> elementTypeAdapter;
  private final Type elementType;

  public ElementAdapterWrapper(f_2 context, w_2<E> elementTypeAdapter, Type elementType) {
    this.context = context;
    this.elementTypeAdapter = elementTypeAdapter;
    this.elementType = elementType;
  }

  @Override
  public E b(j4.a_2 in){
    return elementTypeAdapter.b(in);
  }

  @Override
  public void d(j4.c_2 out, E value) throws IOException{
    // Example: a declared Object holding an Integer is written through gson's Integer adapter,
    // while a null value always goes to elementTypeAdapter.
    if(value != null && (elementType == Object.class || elementType instanceof TypeVariable)){
      ((w_2<E>)context.m(i4.a_2.b(value.getClass()))).d(out, value);
    }else{
      elementTypeAdapter.d(out, value);
    }
  }
}
