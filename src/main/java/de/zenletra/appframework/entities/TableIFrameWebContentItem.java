/*
 * Reads a web-content row's iframe markup or URL and its height from JSON; a missing height reads
 * 0.
 */
package de.zenletra.appframework.entities;

import org.json.JSONObject;

public class TableIFrameWebContentItem extends CustomEntity {

	public TableIFrameWebContentItem(final JSONObject json) {
		super(json);
	}

	/** Markup holding an iframe, or a URL. */
	public String getIframeContent() {
		return mJson.optString("iframeContent");
	}

	public int getHeight() {
		return mJson.optInt("height");
	}

}
