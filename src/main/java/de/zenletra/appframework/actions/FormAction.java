package de.zenletra.appframework.actions;

import de.zenletra.appframework.entities.CustomEntity;
import de.zenletra.appframework.views.StyledFrameFormLayout;

/**
 * A form row's end-editing action: it checks the row.
 */
public class FormAction {

	public void executeFormAction(final CustomEntity item, final StyledFrameFormLayout view) {
		view.checkFormErrors();
	}

}
