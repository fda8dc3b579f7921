// Stand-in for Album (com.yanzhenjie.album): a picked file. Nothing can be picked here (see Album).
package com.yanzhenjie.album;

public class AlbumFile {
    private String path;

    public String getPath() {
        return path;
    }
}
