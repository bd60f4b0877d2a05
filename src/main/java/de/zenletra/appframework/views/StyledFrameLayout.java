package de.zenletra.appframework.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.zenletra.appframework.ActivityMain;
import de.zenletra.appframework.entities.CustomEntity;

/**
 * A table row: injectData fills it from its item, then addAdditionalData runs once every row of
 * the page exists.
 */
public abstract class StyledFrameLayout extends FrameLayout {

	protected final TableColors mColors;
	private final boolean mCacheImages;
	private View mLayout;

	public StyledFrameLayout(final Context context, final boolean isTableTypeGrouped,
			final boolean cacheImages) {
		super(context);
		mColors = new TableColors(context);
		mCacheImages = cacheImages;
	}

	public abstract void injectData(CustomEntity data);

	public void addAdditionalData(final ActivityMain activity) {
	}

	public void setLayout(final View layout) {
		mLayout = layout;
	}

	public View getLayout() {
		return mLayout;
	}

	/** Loads the image at the URI into the view, cached in memory and on disk when cacheImages. */
	public void displayImage(final String uri, final ImageView imageView) {
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(mCacheImages).cacheOnDisk(mCacheImages).build();
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}

}
