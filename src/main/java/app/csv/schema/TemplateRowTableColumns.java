/*
 * Holds the thirteen column names of a template-row table as a list of strings, in the order they
 * are added, starting with id and template_id.
 */
package app.csv.schema;

import java.util.ArrayList;

public class TemplateRowTableColumns extends ArrayList<String> {

    public TemplateRowTableColumns(CsvReader csvReader) {
        add("id");
        add("template_id");
        add("no_of_columns");
        add("usage");
        add("view");
        add("content");
        add("alignment");
        add("width");
        add("height");
        add("margin_top");
        add("margin_bottom");
        add("margin_left");
        add("margin_right");
    }
}
