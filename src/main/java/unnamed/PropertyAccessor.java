package unnamed;

/**
 * get(t) reads the property's value of type V for receiver t.
 */
public interface PropertyAccessor<T, V> extends yq0<V>, ro0<T, V> {

    public interface Getter<T, V> extends vq0, ro0<T, V> {
    }

    V get(T t);

    PropertyAccessor.Getter<T, V> getGetter();
}
