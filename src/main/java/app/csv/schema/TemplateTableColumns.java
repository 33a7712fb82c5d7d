package app.csv.schema;

import java.util.ArrayList;

/**
 * Nine column names for rows of the template table, kept in the order they are added.
 */
public class TemplateTableColumns extends ArrayList<String> {

    public TemplateTableColumns(CsvReader csvReader) {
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
