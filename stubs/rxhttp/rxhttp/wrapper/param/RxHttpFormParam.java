// Stand-in for RxHttp (rxhttp, not served): a POST form, with files as a multipart form.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.entity.UpFile;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam addFile(String key, File file) {
        return addFile(key, file, file.getName());
    }

    public RxHttpFormParam addFile(String key, File file, String filename) {
        param.addFile(new UpFile(key, file, filename));
        return this;
    }

    public RxHttpFormParam addFile(String key, List<? extends File> files) {
        for (File file : files) addFile(key, file);
        return this;
    }

    public RxHttpFormParam addFiles(String key, List<? extends File> files) {
        return addFile(key, files);
    }
}
