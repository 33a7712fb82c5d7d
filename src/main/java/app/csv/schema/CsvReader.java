/*
 * Loads a text file from the app's assets and returns its data rows as raw strings, one per line,
 * without splitting them into fields. The first line is treated as a header and dropped, and so is
 * any row made only of commas. Read errors are logged, and whatever rows were collected up to that
 * point are returned.
 */
package app.csv.schema;

import android.content.Context;

import app.ads2.SnackbarHelper;
import app.ads2.ImageFileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader {

    public Context context;
    public ImageFileUtil helper;

    public CsvReader(Context context) {
        this.context = context;
        helper = new ImageFileUtil();
    }

    /**
     * Example: a file with the lines 'id,name', ',,' and '1,a' yields ['1,a']. If the asset cannot
     * be opened, the list comes back empty, and the closing of the reader is left to
     * try-with-resources.
     */
    public List<String> readCsv(String fileName) {
        ArrayList<String> lines = new ArrayList<>();
        try {
            InputStreamReader streamReader = new InputStreamReader(context.getAssets().open(fileName));
            try (BufferedReader bufferedReader = new BufferedReader(streamReader)) {
                int lineNumber = 0;
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // skip the header line and rows without values
                    if (++lineNumber == 1 || line.replace(",", "").isEmpty()) {
                        continue;
                    }
                    lines.add(line);
                }
            }
            SnackbarHelper.logInfo("UtilFileManage:readCsvFile success");
            return lines;
        } catch (IOException e) {
            e.printStackTrace();
            SnackbarHelper.logError("UtilFileManage:readCsvFile " + e.getMessage());
        }
        return lines;
    }
}
