// Stand-in for RxHttp (rxhttp, not served): the global settings the app's RxHttpManager gives:
// client, default domain, the common-field assembly and the reply decoder.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.FormParam;

public final class RxHttpPlugins {
    private static OkHttpClient client = new OkHttpClient();
    private static String defaultDomain = "";
    private static Function<FormParam, FormParam> onParamAssembly;
    private static Function<String, String> resultDecoder;

    private RxHttpPlugins() {
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    public static void setOnParamAssembly(Function<FormParam, FormParam> assembly) {
        onParamAssembly = assembly;
    }

    public static void setResultDecoder(Function<String, String> decoder) {
        resultDecoder = decoder;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** A relative path is joined to the default domain whether or not it starts with "/". */
    public static String url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String domain = defaultDomain.endsWith("/") ? defaultDomain : defaultDomain + "/";
        return domain + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static FormParam assemble(FormParam param) throws Exception {
        return onParamAssembly != null && param.isAssemblyEnabled() ? onParamAssembly.apply(param) : param;
    }

    public static String decode(String body) throws Exception {
        return resultDecoder != null ? resultDecoder.apply(body) : body;
    }
}
