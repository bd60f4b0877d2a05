package de.zenletra.appframework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableHeadlineFormItem;
import de.zenletra.appframework.helper.FormularHelper;
import de.zenletra.appframework.views.StyledFrameFormLayout;
import de.zenletra.appframework.views.StyledFrameLayout;

/**
 * Launcher activity. Shows the page from the assets' page.json as a scrolling column of rows.
 */
public class ActivityMain extends Activity {

	private static final String PACKAGE = "de.zenletra.appframework.";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		try {
			final Scanner scanner = new Scanner(getAssets().open("page.json"), "UTF-8");
			showPage(new JSONObject(scanner.useDelimiter("\\A").next()));
			scanner.close();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Builds a row view for each item of the page, group after group, and shows them. An item's
	 * "type" names its entity class; its view class is that name plus "View".
	 *
	 * @return the rows in page order
	 */
	public List<StyledFrameLayout> showPage(final JSONObject page) throws Exception {
		final boolean grouped = page.optBoolean("grouped");
		final boolean cacheImages = page.optBoolean("cacheImages");
		final JSONArray groups = page.getJSONArray("groups");
		final List<Map<Integer, StyledFrameLayout>> pageGroupMaps = new ArrayList<>();
		final List<StyledFrameLayout> rows = new ArrayList<>();
		final List<TableHeadlineFormItem> headlines = new ArrayList<>();
		final LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);

		for (int groupIndex = 0; groupIndex < groups.length(); groupIndex++) {
			final JSONArray items = groups.getJSONArray(groupIndex);
			final Map<Integer, StyledFrameLayout> groupMap = new HashMap<>();
			pageGroupMaps.add(groupMap);
			for (int itemIndex = 0; itemIndex < items.length(); itemIndex++) {
				final JSONObject json = items.getJSONObject(itemIndex);
				final String type = json.getString("type");
				final CustomEntity entity = (CustomEntity) Class.forName(PACKAGE + "entities." + type)
						.getConstructor(JSONObject.class).newInstance(json);
				final StyledFrameLayout view = (StyledFrameLayout) Class
						.forName(PACKAGE + "views." + type + "View")
						.getConstructor(Context.class, boolean.class, boolean.class)
						.newInstance(this, grouped, cacheImages);
				view.injectData(entity);
				if (view instanceof StyledFrameFormLayout) {
					// The maps fill as the page is built; rows read them from addAdditionalData on.
					((StyledFrameFormLayout) view).setPageGroupMaps(pageGroupMaps);
				}
				if (entity instanceof TableHeadlineFormItem) {
					headlines.add((TableHeadlineFormItem) entity);
				}
				groupMap.put(itemIndex, view);
				rows.add(view);
				column.addView(view);
			}
		}

		// Rows that a headline names start hidden; the headline then shows its chosen side.
		for (final TableHeadlineFormItem headline : headlines) {
			FormularHelper.showDependingFormItems(pageGroupMaps, headline.getActiveTargetGroupIndex(),
					headline.getActiveTargetItemIndex(), false);
			FormularHelper.showDependingFormItems(pageGroupMaps,
					headline.getInactiveTargetGroupIndex(), headline.getInactiveTargetItemIndex(), false);
		}
		for (final StyledFrameLayout row : rows) {
			row.addAdditionalData(this);
		}

		final ScrollView scrollView = new ScrollView(this);
		scrollView.addView(column);
		setContentView(scrollView);
		return rows;
	}

}
