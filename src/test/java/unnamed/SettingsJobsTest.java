package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/*
 * The settings screen (OptionsScreen) from a logged-in buddy list: items chosen with the keys,
 * Save -> ApplyListener -> SettingsStore -> record store; a restart reads them back.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsJobsTest {
	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1" });
		Emulator.startProgram();
		JobSteps.login("alice", "secret1");
		JobSteps.buddyList();
	}

	static OptionsScreen openOptions() throws Exception {
		// as a user does: buddy list, left soft key, row 1 (Utilities ▶), its "Settings" item (RefreshAction)
		JobSteps.buddyList();
		Emulator.press(Emulator.SOFT1);
		pressRowOf(MainCanvas.getCurrentScreen().mainItems, MainCanvas.primaryScreen.clearCommand);
		pressRowOf(MainCanvas.getCurrentScreen().overlayItems, BaseScreen.settingsCommand);
		Emulator.waitFor("the settings screen", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof OptionsScreen;
			}
		}, 3000);
		return (OptionsScreen) MainCanvas.getCurrentScreen();
	}

	/* Presses the number key of that item's row in the menu on screen (by the item: its label keeps the language it was built in). */
	static void pressRowOf(StringList rows, MenuItem item) throws Exception {
		for (int i = 0; rows != null && i < rows.count(); i++) {
			if (rows.get(i) == item) {
				Emulator.press('1' + i);
				return;
			}
		}
		throw new AssertionError("no row " + item.label);
	}

	/* Moves down with the keys to the given entry of an item and chooses it with FIRE. */
	static void choose(ItemList item, int entry) throws Exception {
		for (int i = 0; i < 60 && !(item.isFocused() && item.selected == entry); i++) {
			Emulator.press(Emulator.DOWN);
		}
		assertTrue("reached entry " + entry + " of " + item.title, item.isFocused() && item.selected == entry);
		Emulator.press(Emulator.FIRE);
	}

	static void save() throws Exception {
		JobSteps.menuItem(1); // Save
		Emulator.waitFor("the settings screen closed", new Emulator.Condition() {
			public boolean holds() {
				return !(MainCanvas.getCurrentScreen() instanceof OptionsScreen);
			}
		}, 3000);
	}

	/* One record of the settings' record store, as the next start reads it. */
	static String record(int id) throws Exception {
		javax.microedition.rms.RecordStore rs = javax.microedition.rms.RecordStore.openRecordStore("ola3_setting_record_name_38", false);
		try {
			byte[] b = rs.getRecord(id);
			return b == null ? "" : new String(b, "UTF-8");
		} finally {
			rs.closeRecordStore();
		}
	}

	static void closeDialog() throws Exception {
		if (MainCanvas.openDialog != null) {
			Emulator.press(Emulator.FIRE);
		}
	}

	@Test
	public void t1_soundAndVibrationOffAreSavedAndKept() throws Exception {
		OptionsScreen o = openOptions();
		choose(o.soundItem, 1);
		choose(o.musicItem, 1);
		save();
		// in the record store (values[12], values[13] are records 13, 14)
		assertEquals("0", record(13));
		assertEquals("0", record(14));
		assertTrue("alerts silent", !MainCanvas.soundOn && !MainCanvas.vibrateOn);
		JobSteps.restart();
		o = openOptions();
		assertEquals("sound shown Off after restart", 1, o.soundItem.getSelectedIndex());
		assertEquals("vibration shown Off after restart", 1, o.musicItem.getSelectedIndex());
		JobSteps.menuItem(3); // Cancel
	}

	@Test
	public void t2_themeChangesAtOnceCancelRevertsSaveKeeps() throws Exception {
		final int before = MainCanvas.colorIndex;
		final int frame = MainCanvas.colors[40];
		openOptions();
		Emulator.press(Emulator.RIGHT); // the theme picker has the focus first
		Emulator.waitFor("the frame colours change", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.colors[40] != frame;
			}
		}, 3000);
		assertEquals((before + 1) % MainCanvas.colorSchemes.length, MainCanvas.colorIndex);
		JobSteps.menuItem(3); // Cancel
		assertEquals("Cancel reverts the theme", before, MainCanvas.colorIndex);
		assertEquals(frame, MainCanvas.colors[40]);

		openOptions();
		Emulator.press(Emulator.RIGHT);
		save();
		assertEquals(String.valueOf((before + 1) % MainCanvas.colorSchemes.length), record(11));
	}

	@Test
	public void t3_languageSwitchShowsEnglishAfterRestart() throws Exception {
		assertTrue(Strings.getInstance() instanceof VietnameseStrings);
		final String restartText = Strings.getInstance().restartRequiredText;
		OptionsScreen o = openOptions();
		choose(o.screenSizeOption, 1); // English
		JobSteps.waitForDialog("the restart notice");
		assertEquals(JobSteps.norm(restartText), JobSteps.norm(JobSteps.dialogText()));
		closeDialog();
		save();
		assertEquals("1", record(17));
		// the running program keeps its language until restarted
		assertTrue(Strings.getInstance() instanceof VietnameseStrings);

		JobSteps.restart();
		MainCanvas.showStartScreen();
		JobSteps.waitForDialog("the terms notice");
		assertEquals("You must accept the terms to use Ola", JobSteps.norm(JobSteps.dialogText()));
		Emulator.press(Emulator.FIRE);
		JobSteps.buddyList();
		o = openOptions();
		assertEquals("Sound", o.soundItem.title);
		assertEquals("Language", o.screenSizeOption.title);
		assertEquals(1, o.screenSizeOption.getSelectedIndex());
		JobSteps.menuItem(3);
	}

	@Test
	public void t4_saveArchivedMessagesNoIsKeptAfterRestart() throws Exception {
		OptionsScreen o = openOptions();
		choose(o.autoConnectItem, 1); // save archived messages: No
		assertTrue(!AppConfig.ready);
		save();
		assertEquals("0", record(45));
		AppConfig.ready = true; // whatever the running program holds, the next start reads the record
		JobSteps.restart();
		assertTrue("archive off after restart", !AppConfig.ready);
		o = openOptions();
		assertEquals(1, o.autoConnectItem.getSelectedIndex());
		JobSteps.menuItem(3);
	}
}
