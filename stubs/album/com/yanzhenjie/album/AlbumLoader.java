// Stand-in for Album (com.yanzhenjie.album): the image loader the app registers (its MediaLoader).
// No album screen exists here, so nothing calls into it and it declares no methods.
package com.yanzhenjie.album;

public interface AlbumLoader {
}
