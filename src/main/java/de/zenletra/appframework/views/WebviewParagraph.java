/*
 * A plain WebView with the context-and-attributes constructor, so layout XML can inflate it.
 */
package de.zenletra.appframework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebviewParagraph extends WebView {

	public WebviewParagraph(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

}
