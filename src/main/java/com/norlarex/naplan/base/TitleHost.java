/*
 * Lets a fragment set the title shown in its host's action bar.
 */
package com.norlarex.naplan.base;

public interface TitleHost {
	void setActionBarTitle(String title);
}
