package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * get(receiver) reads the property's value of type V for that receiver.
 */
public interface PropertyAccessor<T, V> extends KProperty<V>, Function1<T, V> {

    public interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
    }

    V get(T receiver);

    PropertyAccessor.Getter<T, V> getGetter();
}
