package app.base.library.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the table user in base_library.db, as UserLoader reads it.
 */
@Entity(tableName = "user")
public class User {

    @PrimaryKey
    public int id;

    public String name;

    public String username;

    public String url;

    public String externalId;

    public String iconUrl;

    public int iconDrawbleId;

    public int coins;

    public int score;

    public int performance;

    public int isRatedApp;
}
