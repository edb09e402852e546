/*
 * Loads icon images from the sys_funIcon table of a local database by their file ids.
 * findBygFunIconIds splits the id string with splitIdList, binds each id as a query parameter,
 * decodes each stored blob with BitmapFactory and returns them keyed by iconFileId.
 */
package com.ixvenex.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Sys_FunIconAccess{

	public static HashMap<String, Bitmap> findBygFunIconIds(Context content, String dbName, String ids) 
	{
        HashMap<String, Bitmap> result = null;
		
      	SQLiteDatabase db = DBAccessManager.getConntect(content, dbName);

        result = new HashMap<String, Bitmap>();
        
        // One "?" is emitted per id, so the placeholder count always matches the bound array.
        List<String> idList = splitIdList(ids);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            if (i > 0) placeholders.append(',');
            placeholders.append('?');
        }
        
        Cursor cursor = db.rawQuery("select iconFileId,iconContent from sys_funIcon where iconFileId in("+placeholders+")", idList.toArray(new String[idList.size()])); 
		
  		try {
  		if (cursor.getColumnCount() > 0)
        {
                
                while (cursor.moveToNext()) 
                {
                	String iconFileId = cursor.getString(0);
                	byte[] iconContents = cursor.getBlob(1);
                	// decodeByteArray returns null for bytes it can't decode, so such ids map to
                	// null in the result.
                	Bitmap img = BitmapFactory.decodeByteArray(iconContents, 0, iconContents.length);
                	result.put(iconFileId, img);
                } 
        } 
  		} finally {
  			cursor.close();
  		}
		return result;
	}

	/**
	 * Splits a comma list, where quoted items may contain commas and '' stands for one quote.
	 * Whitespace outside quotes is dropped. "'a', 'b''c'" gives ["a", "b'c"]; null or "" gives
	 * [""].
	 */
	private static List<String> splitIdList(String ids) {
		List<String> values = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		String text = ids == null ? "" : ids;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quoted) {
				// A doubled quote inside a quoted item is kept as one quote, and the second quote
				// is skipped.
				if (c == '\'') {
					if (i + 1 < text.length() && text.charAt(i + 1) == '\'') {
						current.append('\'');
						i++;
					} else {
						quoted = false;
					}
				} else {
					current.append(c);
				}
			} else if (c == '\'') {
				quoted = true;
			} else if (c == ',') {
				values.add(current.toString());
				current.setLength(0);
			} else if (!Character.isWhitespace(c)) {
				current.append(c);
			}
		}
		// The last item is added after the loop, so a trailing comma yields a final empty id.
		values.add(current.toString());
		return values;
	}
}
