/*
 * Shows web content from the item, either as embedded iframe markup or as a URL, inside a bordered
 * WebView. injectData only stores the item. addAdditionalData inflates the layout and sets up the
 * WebView with JavaScript enabled and a client that keeps link navigation inside it. It then loads
 * the content and attaches the layout.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import de.zenletra.appframework.ActivityMain;
import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableIFrameWebContentItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableIFrameWebContentItemView extends StyledFrameLayout {

	protected TableIFrameWebContentItem mItem;
	protected ActivityMain mActivity;

	public TableIFrameWebContentItemView(final Context context,
			final boolean isTableTypeGrouped, final boolean cacheImages) {
		super(context, isTableTypeGrouped, cacheImages);
	}

	@SuppressLint("InflateParams")
	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableIFrameWebContentItem) data;
	}

	

	@Override
	public void addAdditionalData(final ActivityMain activity) {

		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_item_iframe_webview, null, false);
		this.setLayout(ll);

		final ColoredFrameLayout border = getLayout()
				.findViewById(R.id.border);
		border.removeIconForAccessoryView();
		border.setPadding(false);

		final WebviewParagraph webView = getLayout()
				.findViewById(R.id.iframe_webview);

		final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		webView.setLayoutParams(param);

		webView.setWebViewClient(new MyWebViewClient());
		final String iframeContent = mItem.getIframeContent();

		webView.getSettings().setJavaScriptEnabled(true);

		String data_html = "";
		// Content containing "<iframe " is wrapped in a borderless HTML page. Its CSS gives the
		// iframe full width and the item's height in pixels; for example, height 300 gives
		// "height:300px;". The WebView itself keeps wrap-content height.
		if (iframeContent.contains("<iframe ")) {
			data_html += "<!DOCTYPE HTML><html><head><style> iframe{";
			data_html += "display:block; width:100%; height:";
			data_html += mItem.getHeight();
			data_html += "px;}</style></head>";

			data_html += "<body style=\" border: 0px; margin: 0px; padding: 0px; \">";
			data_html += iframeContent;
			data_html += "</body></html>";
			webView.loadDataWithBaseURL("", data_html, "text/html", "UTF-8", "");

		} else {

			// Any other content is loaded as a URL, so the WebView gets the item's height directly
			// as its layout height.
			final LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, mItem.getHeight());
			webView.setLayoutParams(param2);

			webView.loadUrl(iframeContent);
		}
		this.addView(this.getLayout());
	}

	/**
	 * Loads every requested URL into the same WebView and returns true to mark the navigation as
	 * handled, so links open in place.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view,
				final String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
