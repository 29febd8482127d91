package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.app.Headless;

/* The second program, Browser, starts as its own MIDlet (the README command) and startApp reaches startPoint. */
public class BrowserJobsTest {
	@Test
	public void browserStartsAndReachesStartPoint() throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "unnamed.Browser" });
		Emulator.waitFor("Browser.startPoint", new Emulator.Condition() {
			public boolean holds() {
				return Browser.started && Browser.engine != null && Browser.display.getCurrent() instanceof Form;
			}
		}, 20000);
		// the engine (stand-in) thread runs, and the program's screen is shown
		assertTrue(Browser.engine.isAlive());
		assertTrue(Browser.display.getCurrent() instanceof Form);
		assertEquals("Browser", ((Form) Browser.display.getCurrent()).getTitle());
	}
}
