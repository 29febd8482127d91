/*
 * Stand-in for the CalraRel runtime's display: hands each call on to the MIDlet's MIDP Display.
 */
package calrarel;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class FakeDisplay {
	private final Display display;

	private FakeDisplay(Display display) {
		this.display = display;
	}

	public static FakeDisplay getDisplay(FakeMIDlet midlet) {
		return new FakeDisplay(Display.getDisplay(midlet));
	}

	/* The real Display, for calls such as AlertType.playSound that need it. */
	public Display getRealDisplay() {
		return display;
	}

	public void setCurrent(Displayable d) {
		display.setCurrent(d);
	}

	public void setCurrent(Alert alert, Displayable next) {
		display.setCurrent(alert, next);
	}

	public Displayable getCurrent() {
		return display.getCurrent();
	}
}
