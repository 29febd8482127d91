/*
 * Stand-in for the JSR-135 (MMAPI) interface that MicroEmulator 2.0.4 lacks; the parent of
 * VideoControl. Standard members, only those the program calls.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface GUIControl extends Control {
	int USE_GUI_PRIMITIVE = 0;

	Object initDisplayMode(int mode, Object arg);
}
