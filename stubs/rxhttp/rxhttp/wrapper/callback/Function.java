// Stand-in for RxHttp (rxhttp, not served): a one-argument function, e.g. the reply decoder.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
