/*
 * Re-exports the remind and force dialog layout ids as constants.
 */
package app.update.resources;

public final class Layouts {
	public static final int layoutRemindDialog      = R.layout.remind_dialog;


	public static final int layoutForceDialog	    = R.layout.force_dialog;


}
