package de.zenletra.appframework.entities;

import org.json.JSONObject;

/**
 * An item of a page, read from its JSON object. Its keys are named after the getters.
 */
public abstract class CustomEntity {

	protected final JSONObject mJson;

	public CustomEntity(final JSONObject json) {
		mJson = json;
	}

}
