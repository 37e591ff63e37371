/*
 * A content provider used only for its onCreate hook, which passes the application context to
 * b.initialize. Every data method is a no-op returning 0 or null, so queries, inserts, updates and
 * deletes through it change and return nothing.
 */
package com.sytera.angrygranrun;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.hianalytics.android.init.b;

/** Initializes the analytics SDK when the provider is created. */
public class AnalyticsInitProvider extends ContentProvider {
    public boolean onCreate() {
        b.initialize(getContext());
        return false;
    }

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}
}
