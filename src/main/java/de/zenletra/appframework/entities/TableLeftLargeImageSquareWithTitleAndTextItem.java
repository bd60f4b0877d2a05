/*
 * Reads a large square image row's title, text and image URI from JSON; missing keys read as empty
 * strings, and the medium square item reuses these getters.
 */
package de.zenletra.appframework.entities;

import org.json.JSONObject;

public class TableLeftLargeImageSquareWithTitleAndTextItem extends CustomEntity {

	public TableLeftLargeImageSquareWithTitleAndTextItem(final JSONObject json) {
		super(json);
	}

	public String getTitle() {
		return mJson.optString("title");
	}

	public String getText() {
		return mJson.optString("text");
	}

	/** The image's URI; a JSON null reads "null". */
	public String getImage() {
		return mJson.optString("image");
	}

}
