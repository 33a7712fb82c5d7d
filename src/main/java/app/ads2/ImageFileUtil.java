/*
 * Manages private PNG files under getFilesDir() in three folders: a sketch folder named after this
 * class, tmpAppParentFolder for temporary and user-chosen images, and bitmapToDrawParentFolder.
 * The create methods make empty files named with a prefix plus the current millisecond time, and
 * the save methods fill them with Bitmap.compress and return the path, or "" on failure. The clear
 * and delete methods discard exceptions, and most other helpers return null when one is caught. It
 * also prints a bitmap file and reads bitmaps from assets.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.print.PrintHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import app.model.ImageState;
import app.util.PreferenceStore;

public class ImageFileUtil {

    private static String TAG = ImageFileUtil.class.toString();


    /**
     * Deletes each sketch-folder file whose full path is in the "selectedSketchImageUris" string
     * set of "userSharedPrefs". Entries must match getPath(), not bare names. When the set is
     * absent, the empty default applies and nothing is deleted.
     */
    public static void deleteSelectedImages(Context context) {
        try {

            Set<String> selectedImages = new HashSet<>();
            // PreferenceStore.sharedPreferences is a static field. It is set only for this read and reset to null straight
            // after.
            PreferenceStore.sharedPreferences = context.getSharedPreferences("userSharedPrefs", Context.MODE_PRIVATE);
            selectedImages = PreferenceStore.sharedPreferences.getStringSet("selectedSketchImageUris", selectedImages);
            PreferenceStore.sharedPreferences = null;

            File sketchFolder = getSketchFolder(context);
            if (sketchFolder.exists()) {
                File[] files = sketchFolder.listFiles();
                for (File f : files) {
                    if (selectedImages.contains(f.getPath())) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns a new empty PNG in bitmapToDrawParentFolder, or null if the folder is missing or
     * creation throws. Two calls in the same millisecond get the same file, because an existing
     * file is returned as it is.
     */
    public static File createBitmapToDrawFile(Context context) {
        try {
            File folderBitmapToDraw = new File(context.getFilesDir(), "bitmapToDrawParentFolder");
            if (!folderBitmapToDraw.exists()) {
                folderBitmapToDraw.mkdir();
            }
            if (folderBitmapToDraw.exists()) {
                Date date = new Date();
                File bitmapToDrawFile = new File(folderBitmapToDraw, "bitmapToDrawImageName" + date.getTime() + ".png");
                if (!bitmapToDrawFile.exists()) {
                    bitmapToDrawFile.createNewFile();
                }
                return bitmapToDrawFile;
            } else {
                return null;
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends the decoded file to the system print flow as a colour job named "googleName".
     * fitToPage chooses SCALE_MODE_FIT, which shows the whole image, over SCALE_MODE_FILL, which
     * fills the page and may crop. Returns false only if something throws before the print
     * request.
     */
    public static boolean printDrawingBitmap(Activity activity, String drawingBitmapPath, boolean fitToPage) {

        try {

            Bitmap sketchToPrint = BitmapFactory.decodeFile(drawingBitmapPath);

            PrintHelper sketchPrinter = new PrintHelper(activity);
            sketchPrinter.setColorMode(PrintHelper.COLOR_MODE_COLOR);

            // If decoding failed, sketchToPrint is null and these calls throw, so the method
            // returns false instead of passing null to PrintHelper.
            sketchToPrint.getWidth();
            sketchToPrint.getHeight();

            if (fitToPage) {
                sketchPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            } else {
                sketchPrinter.setScaleMode(PrintHelper.SCALE_MODE_FILL);
            }

            sketchPrinter.printBitmap("googleName", sketchToPrint);

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Deletes every plain file in the sketch folder and leaves subfolders alone.
     */
    public static void clearSketchFolder(Context context) {
        try {
            File sketchFolder = getSketchFolder(context);
            if (sketchFolder.exists()) {
                File[] files = sketchFolder.listFiles();
                for (File f : files) {
                    if (f != null && f.isFile()) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does the same for tmpAppParentFolder, which holds the output of saveTmpImage and
     * saveUserOwnImage.
     */
    public static void clearTmpFolder(Context context) {
        try {
            File sketchFolder = getTmpFolder(context);
            if (sketchFolder.exists()) {
                File[] files = sketchFolder.listFiles();
                for (File f : files) {
                    if (f != null && f.isFile()) {
                        f.delete();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes the bitmap as a PNG and returns its path, or "" on any failure. exists chooses which
     * stored path is read: "currentSketchImageUriExists" or "currentSketchImageUri". With update
     * false, a new sketch file is always made. With update true, the stored path is overwritten if
     * it names a file, and a new one is made otherwise; for example, a stored "" is not a file and
     * yields a new sketch_saved file. The path is not stored back here.
     */
    public static String saveCurrentSketch(Context context, Bitmap currentBitmap, boolean update, boolean exists) {
        String result = "";
        FileOutputStream fOut = null;
        String sketchPathKey = "";
        if (exists) {
            sketchPathKey = "currentSketchImageUriExists";
        } else {
            sketchPathKey = "currentSketchImageUri";
        }
        String currentImagePath = PreferenceStore.getString(context, sketchPathKey, "");
        try {
            File pngFile = null;
            if (update) {
                pngFile = new File(currentImagePath);
                if (!pngFile.isFile()) {
                    pngFile = createSketchFile(context);
                }
            } else {
                pngFile = createSketchFile(context);
            }
            if (pngFile.exists()) {
                fOut = new FileOutputStream(pngFile);
                if (currentBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                    result = pngFile.getPath();
                }
            }
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Writes the bitmap to a new tmpImageName file and returns its path, or "" if the file cannot
     * be created or written. PNG is lossless, so the quality argument has no effect.
     */
    public static String saveTmpImage(Context context, Bitmap bitmap) {
        FileOutputStream fOut = null;
        try {
            File pngFile = null;
            try {
                pngFile = createTmpFile(context, "tmpImageName");
                if (pngFile.exists()) {
                    fOut = new FileOutputStream(pngFile);
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 99, fOut)) {
                        SnackbarHelper.logInfo("tested: 4");
                        return pngFile.getPath();
                    }
                }
            } catch (FileNotFoundException e) {
                SnackbarHelper.logInfo("tested: 4");
            }
        } catch (Exception e) {

        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SnackbarHelper.logInfo("tested: 4");
        return "";
    }

    /**
     * Returns the saved path, "" on failure, or the marker "user_image_too_small" when either side
     * is under 200 pixels. In that last case the empty tmp file already created stays in the
     * folder.
     */
    public static String saveUserOwnImage(Context context, Bitmap bitmap) {
        String result = "";
        FileOutputStream fOut = null;
        try {
            File pngFile = null;
            try {
                pngFile = createTmpFile(context, "user_own_image");
                if (pngFile.exists()) {
                    if (bitmap.getWidth() < 200 || bitmap.getHeight() < 200) {
                        return "user_image_too_small";
                    }
                    // scale down so that neither side exceeds 1280 pixels
                    if (bitmap.getWidth() > 1280 || bitmap.getHeight() > 1280) {
                        // Landscape and square images keep width 1280 and get height 1280 ×
                        // aspectRatio. Portrait images keep height 1280 and get width 1280 ÷
                        // aspectRatio. With an aspectRatio of 0.5, for example, a landscape image
                        // becomes 1280 by 640. Scaling is unfiltered.
                        float aspectRatio = ScreenLayout.aspectRatio(bitmap.getWidth(), bitmap.getHeight());
                        float width = 1280;
                        float height = Math.round(width * aspectRatio);
                        if (bitmap.getHeight() > bitmap.getWidth()) {
                            height = 1280;
                            width = Math.round(height / aspectRatio);
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
                    }
                    fOut = new FileOutputStream(pngFile);
                    // topPictureBitmap is set only after a successful write, and it holds the
                    // possibly scaled bitmap.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 96, fOut)) {
                        // set bitmap to image state

                        ImageState.topPictureBitmap = bitmap;

                        result = pngFile.getPath();
                    }
                }
            } catch (FileNotFoundException e) {

            }
        } catch (Exception e) {

        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The folder name is the class's simple name, so renaming this class changes where sketches
     * are read and written. The File is returned even if mkdir fails, which is why callers test
     * exists().
     */
    public static File getSketchFolder(Context context) {
        File folder = null;
        try {
            String className = ImageFileUtil.class.getSimpleName();
            folder = new File(context.getFilesDir(), className);
            if (!folder.exists()) {
                folder.mkdir();
            }

            return folder;
        } catch (Exception e) {
            return null;
        }
    }

    public static File getTmpFolder(Context context) {
        File foldertmp = null;
        try {
            foldertmp = new File(context.getFilesDir(), "tmpAppParentFolder");
            if (!foldertmp.exists()) {
                foldertmp.mkdir();
            }
            return foldertmp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the names under an asset path, or null if it cannot be listed.
     */
    public static String[] listAssets(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The stream is closed by try-with-resources. The method returns null on an IOException, and
     * decodeStream itself returns null for data it cannot decode.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetName) {
        try (InputStream stream = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Filtered scaling to exact dimensions. Returns null if createScaledBitmap throws, for example
     * for a zero or negative size.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight,true);
        } catch (Exception e) {
            return null;
        }
    }

    public static  Bitmap decodeBitmapFile(String bitmapFilePath) {
        try {
            return BitmapFactory.decodeFile(bitmapFilePath);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares each file's full path with the trimmed fileName, so a bare file name never matches.
     * Returns null when nothing matches or an exception is caught.
     */
    public static File findSketchFile(Context context, String fileName) {

        File foundFile = null;
        try {
            File sketchFolder = getSketchFolder(context);
            if (sketchFolder.exists()) {
                File[] files = sketchFolder.listFiles();
                for (File f : files) {
                    if (!TextUtils.isEmpty(f.getName())) {

                        if (f.isFile() && f.getPath().equals(fileName.trim())) {
                            foundFile = f;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return foundFile;
    }

    /**
     * Makes an empty sketch_saved<millis>.png in the sketch folder, returns an existing file of
     * that name unchanged, and returns null on failure.
     */
    public static File createSketchFile(Context context) {
        try {
            File folderSketch = getSketchFolder(context);
            if (folderSketch.exists()) {
                String fileName = "sketch_saved" + new Date().getTime() + ".png";
                File sketchFile = new File(folderSketch, fileName);
                if (!sketchFile.exists()) {
                    sketchFile.createNewFile();
                }

                return sketchFile;
            } else {
               return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows the same pattern in the tmp folder with tmpFileName as the prefix; for example,
     * "tmpImageName" gives tmpImageName<millis>.png.
     */
    public static File createTmpFile(Context context, String tmpFileName) {
        try {
            File folderTmp = getTmpFolder(context);
            if (folderTmp.exists()) {
                Date date = new Date();
                File tmpFile = new File(folderTmp, tmpFileName + date.getTime() + ".png");
                if (!tmpFile.exists()) {
                    tmpFile.createNewFile();
                }

                return tmpFile;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
