// Stand-in for RxHttp (rxhttp, not served; normally generated from the project's @Parser/@Param
// annotations): builds a request over OkHttp and returns it as an RxJava 2 Observable that runs on
// the io scheduler. asResponse/asResponseList parse with the project's ResponseParser, as the
// generated class does.
package rxhttp.wrapper.param;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bririra.basemodule.base.net.parse.ResponseParser;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.Parser;

public abstract class RxHttp<R extends RxHttp<R>> {
    protected final FormParam param;

    protected RxHttp(FormParam param) {
        this.param = param;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(url, Method.POST));
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(new FormParam(url, Method.GET));
    }

    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    /** Runs the request now, on the calling thread. */
    public Response execute() throws Exception {
        return RxHttpPlugins.getOkHttpClient()
                .newCall(RxHttpPlugins.assemble(param).buildRequest()).execute();
    }

    /** Runs the request and passes the reply text through the reply decoder. */
    public Response executeDecoded() throws Exception {
        Response response = execute();
        ResponseBody body = response.body();
        MediaType type = body != null ? body.contentType() : null;
        String text = RxHttpPlugins.decode(body != null ? body.string() : "");
        return response.newBuilder().body(ResponseBody.create(text, type)).build();
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = executeDecoded()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(response -> {
            String text = response.body().string();
            return type == String.class ? (T) text : new Gson().fromJson(text, type);
        });
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    public Observable<Bitmap> asBitmap() {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) throw new IOException("not an image");
                return bitmap;
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Saves the reply at destPath and gives that path. */
    public Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                File dest = new File(destPath);
                if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                return destPath;
            }
        }).subscribeOn(Schedulers.io());
    }
}
