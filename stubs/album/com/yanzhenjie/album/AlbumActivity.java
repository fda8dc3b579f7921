// Stand-in for Album (com.yanzhenjie.album): the album screen. A plain grid of the device's pictures (the image files
// of the public Pictures and DCIM folders, newest first); a tapped picture goes to the choice's onResult as an
// AlbumFile with its path, back goes to its onCancel.
package com.yanzhenjie.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AlbumActivity extends Activity {
    private static final Set<String> IMAGES = Set.of("jpg", "jpeg", "png", "gif", "webp", "bmp");

    /** The choice that started the screen (ImageSingleWrapper.start). */
    public static Action<ArrayList<AlbumFile>> onResult;
    public static Action<String> onCancel;
    public static int columnCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> pictures = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pictures);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures);
        pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int size = getResources().getDisplayMetrics().widthPixels / columnCount;
        GridView grid = new GridView(this);
        grid.setNumColumns(columnCount);
        grid.setAdapter(new ArrayAdapter<File>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(thumbnail(getItem(position), size));
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            AlbumFile file = new AlbumFile();
            file.setPath(pictures.get(position).getPath());
            ArrayList<AlbumFile> result = new ArrayList<>();
            result.add(file);
            finish();
            if (onResult != null) onResult.onAction(result);
        });
        setContentView(grid);
    }

    @Override
    public void onBackPressed() {
        finish();
        if (onCancel != null) onCancel.onAction("cancelled");
    }

    private static void collect(File dir, List<File> into) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) collect(f, into);
            else if (IMAGES.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) into.add(f);
        }
    }

    /** The picture decoded at about size pixels (a power-of-two fraction of its own size). */
    private static Bitmap thumbnail(File file, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= size) options.inSampleSize *= 2;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
