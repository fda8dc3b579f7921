// Stand-in for RxHttp (rxhttp, not served): a GET request; fields go into the query.
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(FormParam param) {
        super(param);
    }
}
