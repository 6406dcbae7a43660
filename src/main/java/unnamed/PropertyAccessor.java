package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * get(t) reads the property's value of type V for receiver t.
 */
public interface PropertyAccessor<T, V> extends KProperty<V>, Function1<T, V> {

    public interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }

    V get(T t);

    PropertyAccessor.Getter<T, V> getGetter();
}
