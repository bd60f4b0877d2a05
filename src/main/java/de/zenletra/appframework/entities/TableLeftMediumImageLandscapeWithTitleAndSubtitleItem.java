/*
 * Reads a landscape image row's title, subtitle and image URI from JSON, with missing keys read as
 * empty strings; the small square item extends it and adds getSubTitle.
 */
package de.zenletra.appframework.entities;

import org.json.JSONObject;

public class TableLeftMediumImageLandscapeWithTitleAndSubtitleItem extends CustomEntity {

	public TableLeftMediumImageLandscapeWithTitleAndSubtitleItem(final JSONObject json) {
		super(json);
	}

	public String getTitle() {
		return mJson.optString("title");
	}

	public String getSubtitle() {
		return mJson.optString("subtitle");
	}

	/** The image's URI; a JSON null reads "null". */
	public String getImage() {
		return mJson.optString("image");
	}

}
