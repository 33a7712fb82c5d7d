package com.jalsanix.artist_greeting_card.ui.greeting_card;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** A picture of one colour as the device's document picker would hand it back (a content uri). */
public class Pictures extends ContentProvider {

    /**
     * The uri built in contentUri and the registration with Robolectric both use this authority,
     * and they must agree for the uri to resolve.
     */
    static final String AUTHORITY = "com.jalsanix.artist_greeting_card.test.pictures";

    static Uri contentUri(Context context, int color) throws IOException {
        // Defaults to a 120 × 120 picture.
        return contentUri(context, color, 120, 120);
    }

    static Uri contentUri(Context context, int color, int width, int height) throws IOException {
        // Registration happens on every call, so a test needs nothing else to make the uri
        // resolve.
        Robolectric.setupContentProvider(Pictures.class, AUTHORITY);
        // Every call writes to the same file name, so a second call replaces the picture that an
        // earlier uri points to.
        File file = new File(context.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse("content://" + AUTHORITY + "/picked.png");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the last path segment is used, and the requested mode is ignored: the file always
        // opens read-only.
        return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports image/png, whatever it names.
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded; it has no state to set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No rows are served; the picture is read only through openFile.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
