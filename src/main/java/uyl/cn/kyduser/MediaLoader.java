package uyl.cn.kyduser;

import com.yanzhenjie.album.AlbumLoader;

/**
 * The image loader handed to Album at start; Album asks it for nothing here.
 */
public class MediaLoader implements AlbumLoader {
}
