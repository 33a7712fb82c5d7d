package com.jalsanix.base_library.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The user database "base_library.db", built from the asset db/base_library.db. It stands beside
 * the artist ProjectDatabase: another file, another table (user).
 */
public abstract class ProjectDatabase extends RoomDatabase {
	public static volatile ProjectDatabase instance;
	public static final ExecutorService executor = Executors.newFixedThreadPool(4);

	public static final RoomDatabase.Callback userDatabaseCallback = new RoomDatabase.Callback() {
	};
}
