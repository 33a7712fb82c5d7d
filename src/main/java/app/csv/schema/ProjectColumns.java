package app.csv.schema;

import java.util.ArrayList;

/**
 * Nine column names for project rows, kept in the order they are added.
 */
public class ProjectColumns extends ArrayList<String> {

    public ProjectColumns(CsvReader csvReader) {
        add("id");
        add("readable_id");
        add("title");
        add("type");
        add("orientation");
        add("leaderboard");
        add("url");
        add("icon");
        add("o");
    }
}
