/*
 * Robolectric tests that drive ActivityMain: each test reads either the page shipped in the assets
 * or a small page passed inline to showPage. It then finds the built rows' child views by id and
 * checks their text, colours, visibility, form data, web-view loads and loaded images. The
 * activity is set up fresh before each test, and the shared ImageLoader, which onCreate
 * initialises, is destroyed after each one.
 */
package de.zenletra.appframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.echo.heinerfest.R;
import de.zenletra.appframework.views.StyledFrameFormLayout;
import de.zenletra.appframework.views.StyledFrameLayout;

/**
 * Robolectric supplies the Android framework on the JVM, so the activity and its views run without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	/**
	 * A free-text item allowing 2 to 6 characters over three rows; its placeholder holds a
	 * newline, which the hint is expected to lose.
	 */
	private static final String FREE_TEXT = "{type: 'TableFreeTextFormItem', title: 'Name',"
			+ " placeholderText: 'first\\nlast', errorMessage: 'Two to six', minCharCount: 2,"
			+ " maxCharCount: 6, defaultRowsCount: 3}";
	private static final String IMAGE = "image: 'assets://placeholder.png'";

	private ActivityMain mActivity;

	@Before
	public void start() {
		// setup runs onCreate, so the shipped page.json is already shown before each test; later
		// showPage calls replace the content view.
		mActivity = Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	@After
	public void stopImageLoader() {
		// onCreate calls init on this singleton every time, so destroying it here lets the next
		// test's onCreate initialise it again.
		ImageLoader.getInstance().destroy();
	}

	/**
	 * Wraps the groups array in a grouped page and returns the rows in page order.
	 */
	private List<StyledFrameLayout> show(final String groups) throws Exception {
		// With cacheImages false, displayImage turns off the memory and disk caches, so each test
		// loads its image anew.
		return mActivity.showPage(new JSONObject("{grouped: true, cacheImages: false, groups: "
				+ groups + "}"));
	}

	/**
	 * Resolves a colour resource the same way TableColors does, for comparison with the views'
	 * colours.
	 */
	private int color(final int id) {
		return mActivity.getResources().getColor(id);
	}

	/** Checks the title, the second text and their colours, then waits for the 64 px image. */
	private void assertImageRow(final View row, final String title, final int secondId,
			final String second) throws InterruptedException {
		// Every image row has R.id.title; the second text's id varies, since the medium square row
		// shows its text in R.id.subtitle.
		final TextView titleView = row.findViewById(R.id.title);
		final TextView secondView = row.findViewById(secondId);
		assertEquals(title, titleView.getText().toString());
		assertEquals(color(R.color.tableCellTitleText), titleView.getCurrentTextColor());
		assertEquals(second, secondView.getText().toString());
		assertEquals(color(R.color.tableCellSubtitleText), secondView.getCurrentTextColor());
		final ImageView image = row.findViewById(R.id.image);
		// The image loads off the main thread; this polls up to 500 times, about five seconds,
		// idling the main looper so work posted to it runs.
		for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If the drawable is still null after the wait, the cast and call fail here with an
		// exception rather than an assertion.
		assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void startShowsTheShippedPageOneRowPerItem() {
		// The content view holds the ScrollView from showPage, whose single child is the vertical
		// column of rows.
		final ViewGroup content = mActivity.findViewById(android.R.id.content);
		final ViewGroup column = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
		final List<String> kinds = new ArrayList<>();
		for (int i = 0; i < column.getChildCount(); i++) {
			kinds.add(column.getChildAt(i).getClass().getSimpleName());
		}
		// Each row's class name is its item type plus View, matching the reflective lookup in
		// showPage.
		assertEquals(Arrays.asList("TableHeadlineFormItemView", "TableFreeTextFormItemView",
				"TableFreeTextFormItemView", "TableIFrameWebContentItemView",
				"TableLeftLargeImageSquareWithTitleAndTextItemView",
				"TableLeftMediumImageLandscapeWithTitleAndSubtitleItemView",
				"TableLeftMediumImageSquareWithTitleAndTextItemView",
				"TableLeftSmallImageSquareWithTitleAndSubtitleItemView"), kinds);
		// The headline's defaultValue is true: its active target shows, its inactive one is hidden.
		assertEquals(View.VISIBLE, column.getChildAt(1).getVisibility());
		assertEquals(View.GONE, column.getChildAt(2).getVisibility());
	}

	@Test
	public void freeTextRowChecksItsLengthWhileTypingAndWhenLeft() throws Exception {
		// One group with one item, so get(0) is the free-text row.
		final StyledFrameFormLayout row = (StyledFrameFormLayout) show("[[" + FREE_TEXT + "]]")
				.get(0);
		// The text field is found by the fixed id 1337, not a resource id, so the view must give
		// its field that id.
		final EditText field = row.findViewById(1337);
		final TextView error = row.findViewById(R.id.errorText);
		final View border = row.findViewById(R.id.border);
		assertEquals("Name", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// The placeholder's newline is gone from the hint.
		assertEquals("firstlast", field.getHint().toString());
		// defaultRowsCount 3 becomes the field's minimum line count.
		assertEquals(3, field.getMinLines());

		// Gaining focus runs no check, so the empty field shows no error yet.
		field.getOnFocusChangeListener().onFocusChange(field, true);
		assertEquals(View.GONE, error.getVisibility());

		// Seven characters exceed maxCharCount 6, so setText alone, with no focus change, shows
		// the error text and turns the border to the error colour.
		field.setText("abcdefg");
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("Two to six", error.getText().toString());
		assertEquals(color(R.color.tableCellBackgroundError),
				((ColorDrawable) border.getBackground()).getColor());

		// Newlines don't count: six characters are in range.
		field.setText("abc\ndef");
		assertEquals(View.GONE, error.getVisibility());
		assertEquals(color(R.color.tableCellBackground),
				((ColorDrawable) border.getBackground()).getColor());
		// While typing, the form data keeps the newline; only leaving the field strips it.
		assertEquals("abc\ndef", row.getFormData());

		// Leaving the field checks it: too short, so the error shows and newlines are stripped.
		field.setText("a\n");
		field.getOnFocusChangeListener().onFocusChange(field, false);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("a", row.getFormData());
	}

	@Test
	public void headlineTogglesItsTargetRows() throws Exception {
		// Group 0 holds the headline at item 0 and two free-text rows at items 1 and 2; the active
		// target is item 1 and the inactive target item 2.
		final List<StyledFrameLayout> rows = show("[[{type: 'TableHeadlineFormItem', title: 'Reply',"
				+ " defaultValue: false, activeTargetGroupIndex: 0, activeTargetItemIndex: 1,"
				+ " inactiveTargetGroupIndex: 0, inactiveTargetItemIndex: 2}, " + FREE_TEXT + ", "
				+ FREE_TEXT + "]]");
		final StyledFrameFormLayout headline = (StyledFrameFormLayout) rows.get(0);
		final ImageView indicator = headline.findViewById(R.id.table_headline_indicator);
		assertEquals("Reply", ((TextView) headline.findViewById(R.id.text)).getText().toString());
		// With targets set the indicator shows, and its enabled state follows the headline's
		// on/off value, false here.
		assertEquals(View.VISIBLE, indicator.getVisibility());
		assertFalse(indicator.isEnabled());
		// Off by default: the active target, item 1, stays hidden and the inactive one, item 2,
		// shows.
		assertEquals(View.GONE, rows.get(1).getVisibility());
		assertEquals(View.VISIBLE, rows.get(2).getVisibility());
		assertEquals(false, headline.getFormData());

		// A click on the headline's layout flips it on, enables the indicator and swaps which
		// target is visible.
		headline.getLayout().performClick();
		assertTrue(indicator.isEnabled());
		assertEquals(View.VISIBLE, rows.get(1).getVisibility());
		assertEquals(View.GONE, rows.get(2).getVisibility());
		assertEquals(true, headline.getFormData());
	}

	@Test
	public void headlineLeavesUnsetTargetsAlone() throws Exception {
		// Headline A in group 0 targets only group 1 item 0, the free-text row at rows index 2;
		// headline B has no targets, so every index reads -1.
		final List<StyledFrameLayout> rows = show("[[{type: 'TableHeadlineFormItem', title: 'A',"
				+ " activeTargetGroupIndex: 1, activeTargetItemIndex: 0},"
				+ " {type: 'TableHeadlineFormItem', title: 'B'}], [" + FREE_TEXT + "]]");
		// Without targets there is no indicator.
		assertEquals(View.GONE,
				rows.get(1).findViewById(R.id.table_headline_indicator).getVisibility());
		// Off by default with no inactive side: the active target stays hidden until a tap.
		assertEquals(View.GONE, rows.get(2).getVisibility());
		// Tapping A turns it on, which shows its active target.
		rows.get(0).getLayout().performClick();
		assertEquals(View.VISIBLE, rows.get(2).getVisibility());
	}

	@Test
	public void webContentRowWrapsIframesAndLoadsUrls() throws Exception {
		// The first item is iframe markup, the second a plain URL; each takes a different loading
		// path.
		final List<StyledFrameLayout> rows = show("[[{type: 'TableIFrameWebContentItem',"
				+ " iframeContent: '<iframe src=\"https://example.org/\"></iframe>', height: 300},"
				+ " {type: 'TableIFrameWebContentItem', iframeContent: 'https://example.org/a',"
				+ " height: 250}]]");
		// Markup is loaded as data into an HTML page whose body wraps the iframe with no border,
		// margin or padding and whose style carries the item's height in pixels.
		final String data = shadowOf((WebView) rows.get(0).findViewById(R.id.iframe_webview))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(data.contains("height:300px;"));
		assertTrue(data.contains("<body style=\" border: 0px; margin: 0px; padding: 0px; \">"
				+ "<iframe src=\"https://example.org/\"></iframe></body>"));

		// A URL is loaded directly, and the web view's layout height is set to the item's height.
		final WebView page = rows.get(1).findViewById(R.id.iframe_webview);
		assertEquals("https://example.org/a", shadowOf(page).getLastLoadedUrl());
		assertEquals(250, page.getLayoutParams().height);
		// A followed link loads in the same view.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
				"https://example.org/b"));
		assertEquals("https://example.org/b", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void largeSquareImageRowShowsTitleTextAndImage() throws Exception {
		assertImageRow(show("[[{type: 'TableLeftLargeImageSquareWithTitleAndTextItem', title: 'T',"
				+ " text: 'X', " + IMAGE + "}]]").get(0), "T", R.id.text, "X");
	}

	@Test
	public void landscapeImageRowFallsBackToTheLauncherIcon() throws Exception {
		// The second item's image is JSON null, which getImage reads as the string "null"; that
		// row shows the launcher icon instead.
		final List<StyledFrameLayout> rows = show("[[{type:"
				+ " 'TableLeftMediumImageLandscapeWithTitleAndSubtitleItem', title: 'T',"
				+ " subtitle: 'S', " + IMAGE + "}, {type:"
				+ " 'TableLeftMediumImageLandscapeWithTitleAndSubtitleItem', title: 'N',"
				+ " subtitle: '', image: null}]]");
		assertImageRow(rows.get(0), "T", R.id.subtitle, "S");
		final ImageView fallback = rows.get(1).findViewById(R.id.image);
		assertEquals(R.drawable.ic_launcher,
				shadowOf(fallback.getDrawable()).getCreatedFromResId());
		// The fallback icon is laid out square, its width equal to its height.
		assertEquals(fallback.getLayoutParams().width, fallback.getLayoutParams().height);
	}

	@Test
	public void mediumSquareImageRowShowsTextAsSubtitle() throws Exception {
		// The medium square row shows its item's text in the subtitle view, unlike the large
		// square row's R.id.text.
		assertImageRow(show("[[{type: 'TableLeftMediumImageSquareWithTitleAndTextItem',"
				+ " title: 'T', text: 'X', " + IMAGE + "}]]").get(0), "T", R.id.subtitle, "X");
	}

	@Test
	public void smallSquareImageRowHidesAnEmptySubtitle() throws Exception {
		final List<StyledFrameLayout> rows = show("[[{type:"
				+ " 'TableLeftSmallImageSquareWithTitleAndSubtitleItem', title: 'T', subtitle: 'S', "
				+ IMAGE + "}, {type: 'TableLeftSmallImageSquareWithTitleAndSubtitleItem',"
				+ " title: 'N', subtitle: '', " + IMAGE + "}]]");
		assertImageRow(rows.get(0), "T", R.id.subtitle, "S");
		// An empty subtitle makes the subtitle view GONE rather than leaving it blank.
		assertEquals(View.GONE, rows.get(1).findViewById(R.id.subtitle).getVisibility());
	}

}
