/*
 * Fills a list row with a medium landscape image, a title and an optional subtitle from its item.
 * injectData inflates the row, fills the texts, loads the image through the inherited displayImage
 * and attaches the layout.
 */
package de.zenletra.appframework.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.entities.TableLeftMediumImageLandscapeWithTitleAndSubtitleItem;
import de.echo.heinerfest.R;

@SuppressLint("ViewConstructor")
public class TableLeftMediumImageLandscapeWithTitleAndSubtitleItemView extends
		StyledFrameLayout {

	private TableLeftMediumImageLandscapeWithTitleAndSubtitleItem mItem;

	public TableLeftMediumImageLandscapeWithTitleAndSubtitleItemView(
			final Context context, final boolean isTableTypeGrouped,
			final boolean isCacheImages) {
		super(context, isTableTypeGrouped, isCacheImages);
	}

	@Override
	public void injectData(final CustomEntity data) {
		mItem = (TableLeftMediumImageLandscapeWithTitleAndSubtitleItem) data;
		final LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final LinearLayout ll = (LinearLayout) inflater.inflate(
				R.layout.table_left_medium_image_landscape_with_title_and_subtitle,
				null, false);
		setLayout(ll);

		ColoredTextView textview = getLayout().findViewById(
				R.id.title);
		textview.setText(mItem.getTitle());
		textview.setAsTitle();

		// The subtitle view is filled and styled only for a non-empty subtitle; otherwise it keeps
		// whatever the layout defines. The subtitle must not be null, since equals is called on
		// it.
		if (!mItem.getSubtitle().equals("")) {

			textview = getLayout().findViewById(
					R.id.subtitle);
			textview.setText(mItem.getSubtitle());
			textview.setAsSubTitle();
		}

		final ImageView imageView = getLayout().findViewById(
				R.id.image);

		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				displayImage(mItem.getImage(), imageView);
			}
		});

		// An empty image string or the literal "null" gets the launcher icon as a placeholder. The
		// layout height is then set equal to the layout width.
		if (mItem.getImage().equals("") || mItem.getImage().equals("null")) {
			imageView.setImageResource(R.drawable.ic_launcher);
			imageView.getLayoutParams().height = imageView.getLayoutParams().width;
		}

		addView(getLayout());
	}

}
