// Stand-in for Album (com.yanzhenjie.album): the image loader the app registers (its MediaLoader).
// The album screen here decodes its pictures itself, so nothing calls into it and it declares no methods.
package com.yanzhenjie.album;

public interface AlbumLoader {
}
