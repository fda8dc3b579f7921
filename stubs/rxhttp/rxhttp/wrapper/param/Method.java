// Stand-in for RxHttp (rxhttp, not served): the request methods the app uses.
package rxhttp.wrapper.param;

public enum Method {
    GET, POST
}
