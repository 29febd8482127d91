package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import server.ChatServer;

/*
 * Ken, VIP, Ola shop, asset storage, egg game, from a logged-in client. Paid things stay paid:
 * the stand-in pays nobody, so a purchase without Ken is refused.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopJobsTest {
	static ChatServer.Ware redHat, blueHat;

	@BeforeClass
	public static void start() throws Exception {
		Emulator.startServer(new String[] { "alice:secret1", "bob:secret2" });
		redHat = Emulator.server.addShopItem("Hats", "Red hat", 500);
		blueHat = Emulator.server.addShopItem("Hats", "Blue hat", 700);
		Emulator.server.addShopItem("Pets", "Cat", 900);
		Emulator.server.addBuddy("alice", "Friends", "bob");
		Emulator.startProgram();
		JobSteps.login("alice", "secret1");
	}

	/* The n-th item of the game tab's menu (1 egg game, 2 Ola shop, 3 asset storage). */
	static void gameTab(int item) throws Exception {
		MainCanvas.closeDialog();
		MainCanvas.navigator.openTab("gameBox");
		Emulator.waitFor("the game tab", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof GameBox;
			}
		}, 3000);
		JobSteps.menuItem(item);
	}

	static String titles(PagedListScreen list) {
		StringBuffer sb = new StringBuffer();
		MenuItem2[] v = list.screenModel.visibleItems;
		for (int i = 0; i < v.length; i++) {
			sb.append(i > 0 ? ", " : "").append(v[i] instanceof ContactGroup ? ((ContactGroup) v[i]).getName2() : v[i].getTitle() + " " + v[i].iconPath);
		}
		return sb.toString();
	}

	/* Main menu row 4 (Buy VIP/KEN), then its item with this label. */
	static void vipItem(String label) throws Exception {
		MainCanvas.closeDialog();
		JobSteps.buddyList();
		Emulator.press(Emulator.SOFT1);
		Emulator.press('4');
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, label);
	}

	static void waitForText(final String text) throws Exception {
		Emulator.waitFor("\"" + text + "\"", new Emulator.Condition() {
			public boolean holds() {
				return JobSteps.dialogText() != null && JobSteps.norm(JobSteps.dialogText()).indexOf(JobSteps.norm(text)) >= 0;
			}
		}, 8000);
	}

	/* The packs of the Ken VIP dialog (type 21/22) as shown. */
	static String packs() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; MenuScreen.items != null && i < MenuScreen.items.length; i++) {
			sb.append(i > 0 ? ", " : "").append(MenuScreen.items[i].text);
		}
		return sb.toString();
	}

	/* The harmless mistake: Give VIP = KEN to bob without Ken: the server's packs, then "Not enough money"; bob gets nothing. */
	@Test
	public void t1_giveVipWithKenIsRefusedWithoutKen() throws Exception {
		vipItem(Strings.getInstance().giveVipLabel + AppConfig.commandSuffix);
		JobSteps.waitForDialog("the receiver's nick");
		Emulator.press(Emulator.FIRE);
		Emulator.typeAndChoose("bob", Strings.getInstance().okLabel);
		Emulator.press(Emulator.DOWN); // to OK
		Emulator.press(Emulator.FIRE); // cmd 124: the packs
		Emulator.waitFor("the VIP symbol and the packs", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null && MainCanvas.openDialog.menuType == 21;
			}
		}, 8000);
		assertTrue(JobSteps.dialogText(), JobSteps.dialogText().indexOf("bob") >= 0);
		assertEquals("30 " + Strings.getInstance().daysText + " (30.000 Ken), 90 " + Strings.getInstance().daysText + " (80.000 Ken)", packs());
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN); // to OK (90 days checked)
		Emulator.press(Emulator.FIRE); // cmd 125
		waitForText(Strings.getInstance().notEnoughMoneyError);
		assertTrue(Emulator.server.refused.contains("125 alice bob 90"));
		assertTrue("bob got no VIP", !Emulator.server.vip.containsKey("bob"));
	}

	/* Register VIP by SMS (symbol, +20 days: SMS to 2222), then Register VIP = KEN with Ken put on alice's account: paid, "You just got VIP". */
	@Test
	public void t2_registerVipBySmsAndWithKen() throws Exception {
		vipItem(Strings.getInstance().registerVipLabel);
		JobSteps.waitForDialog("the VIP symbol dialog");
		assertEquals(15, MainCanvas.openDialog.menuType);
		assertTrue(JobSteps.dialogText(), JobSteps.dialogText().indexOf("alice") >= 0);
		final int sent = org.microemu.cldc.sms.Connection.outbox.size();
		Emulator.press(Emulator.RIGHT); // symbol 2
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN); // to OK (+20 days checked)
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the SMS", new Emulator.Condition() {
			public boolean holds() {
				return org.microemu.cldc.sms.Connection.outbox.size() > sent;
			}
		}, 8000);
		assertEquals("sms://2222|BUYVIP alice 2", org.microemu.cldc.sms.Connection.outbox.lastElement());
		waitForText(Strings.getInstance().vipSmsSentText);

		synchronized (Emulator.server) {
			Emulator.server.ken.put("alice", 30000L);
		}
		vipItem(Strings.getInstance().registerVipLabel + AppConfig.commandSuffix);
		Emulator.waitFor("the VIP symbol and the packs", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.openDialog != null && MainCanvas.openDialog.menuType == 21;
			}
		}, 8000);
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE); // 30 days
		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.DOWN); // to OK
		Emulator.press(Emulator.FIRE); // cmd 125
		waitForText(Strings.getInstance().justGotVipText);
		assertEquals(Long.valueOf(0), Emulator.server.ken.get("alice"));
		assertEquals(1L, Emulator.server.vip.get("alice")[0]);
	}

	/*
	 * In a chat with bob, Menu > Gift: the amount (1000 Ken) and alice's password, typed. Without Ken the
	 * transfer is refused; with Ken put on her account a wrong password is refused, then hers gives bob 1000 Ken.
	 */
	@Test
	public void t3_giftOfKenInAChat() throws Exception {
		String[] typed = { "secret1", "secret0", "secret1" };
		String[] shown = { Strings.getInstance().notEnoughMoneyError, Strings.getInstance().invalidNickOrPasswordError, Strings.getInstance().transferMoneySuccessText };
		for (int i = 0; i < typed.length; i++) {
			if (i == 1) {
				synchronized (Emulator.server) {
					Emulator.server.ken.put("alice", 1200L);
				}
			}
			JobSteps.openChat("bob");
			Emulator.press(Emulator.SOFT1);
			JobSteps.row(MainCanvas.getCurrentScreen().mainItems, Strings.getInstance().menuLabel);
			JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().giftLabel);
			JobSteps.waitForDialog("the gift dialog");
			assertTrue(JobSteps.dialogText(), JobSteps.dialogText().indexOf("@bob") >= 0);
			assertEquals("1000", MainCanvas.input.getText());
			Emulator.press(Emulator.DOWN); // to the password field
			Emulator.press(Emulator.FIRE);
			Emulator.typeAndChoose(typed[i], Strings.getInstance().okLabel);
			Emulator.press(Emulator.DOWN); // to "Send"
			Emulator.press(Emulator.FIRE); // Send (cmd 123)
			waitForText(shown[i]);
		}
		assertEquals(2, Collections.frequency(Emulator.server.refused, "123 alice bob 1000"));
		assertEquals(Long.valueOf(200), Emulator.server.ken.get("alice"));
		assertEquals(Long.valueOf(1000), Emulator.server.ken.get("bob"));
	}

	/* Ola shop > Hats, the Red hat for herself: refused without Ken; with Ken put on her account, bought, and in her asset storage. */
	@Test
	public void t4_shopBuysAnItemWithKen() throws Exception {
		gameTab(2); // Ola shop (cmd 37)
		Emulator.waitFor("the shop's categories", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof CharacterSelectScreen
						&& titles((PagedListScreen) MainCanvas.getCurrentScreen()).equals("Hats, Pets");
			}
		}, 8000);
		final CharacterSelectScreen shop = (CharacterSelectScreen) MainCanvas.getCurrentScreen();
		Emulator.press(Emulator.FIRE); // Hats (cmd 40)
		Emulator.waitFor("the items with their Ken price", new Emulator.Condition() {
			public boolean holds() {
				return titles(shop).equals("Hats, Red hat(1) 500 Ken, Blue hat(1) 700 Ken, Pets");
			}
		}, 8000);
		Emulator.press(Emulator.DOWN);
		// the item's picture (its menu's first row, cmd 93): the viewer shows its price and offers Buy; Exit goes back
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the item's picture", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof MenuScreen2;
			}
		}, 8000);
		assertEquals(500, MainCanvas.kenCountA);
		Emulator.press(Emulator.SOFT1);
		assertEquals(Strings.getInstance().buyLabel, ((MenuItem) MainCanvas.getCurrentScreen().mainItems.get(0)).label);
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.FIRE);
		String[] shown = { Strings.getInstance().notEnoughMoneyError, Strings.getInstance().buyItemSuccessText };
		for (int i = 0; i < shown.length; i++) {
			Emulator.press(Emulator.FIRE); // the item's menu
			Emulator.press(Emulator.DOWN);
			Emulator.press(Emulator.DOWN);
			Emulator.press(Emulator.FIRE); // buy for me
			JobSteps.waitForDialog("the purchase confirmation");
			String confirm = JobSteps.norm(JobSteps.dialogText());
			assertTrue(confirm, confirm.indexOf("Red hat") >= 0 && confirm.indexOf("500 Ken") >= 0);
			Emulator.press(Emulator.FIRE); // confirm (cmd 46)
			waitForText(shown[i]);
			if (i == 0) {
				assertTrue(Emulator.server.refused.contains("46 alice " + redHat.id));
				assertTrue("nothing bought", !Emulator.server.owned.containsKey("alice"));
				Emulator.press(Emulator.RIGHT); // Back: alice stays in the shop, logged in
				Emulator.press(Emulator.FIRE);
				assertTrue("no dialog, still the shop", MainCanvas.openDialog == null && MainCanvas.getCurrentScreen() == shop);
				synchronized (Emulator.server) {
					Emulator.server.ken.put("alice", Emulator.server.ken.get("alice") + 500);
				}
			}
		}
		assertEquals(Long.valueOf(200), Emulator.server.ken.get("alice"));
		assertEquals(Arrays.asList(redHat), Emulator.server.owned.get("alice"));

		gameTab(3); // asset storage (cmd 47)
		Emulator.waitFor("the storage with its category", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof LevelSelectScreen && titles((PagedListScreen) MainCanvas.getCurrentScreen()).equals("Hats");
			}
		}, 8000);
		final PagedListScreen storage = (PagedListScreen) MainCanvas.getCurrentScreen();
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the Red hat with its resale price", new Emulator.Condition() {
			public boolean holds() {
				return titles(storage).equals("Hats, Red hat(1) 250 Ken");
			}
		}, 5000);
	}

	/*
	 * Asset storage with the Red hat and a Blue hat bob bought her: alice equips the Red hat, takes it off and
	 * sells it, each with its result, and the storage comes back without it; with the Blue hat sold too nothing
	 * is owned, and the notice's OK goes back to the game tab, still logged in.
	 */
	@Test
	public void t5_assetStorageEquipTakeOffSell() throws Exception {
		ChatPeer bob = new ChatPeer("bob", "secret2");
		bob.send(new ChatServer.Pkt(46).addLong(15, blueHat.id).add(7, "alice")); // paid with the Ken alice gave him
		bob.await(46, 7, "alice", 5000);
		bob.close();
		ContactJobsTest.waitDialog(Strings.getInstance().isOfflineNotice); // bob's coming and going, told to alice
		gameTab(3); // asset storage (cmd 47)
		Emulator.waitFor("the storage with its category", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof LevelSelectScreen && titles((PagedListScreen) MainCanvas.getCurrentScreen()).equals("Hats");
			}
		}, 8000);
		final PagedListScreen storage = (PagedListScreen) MainCanvas.getCurrentScreen();
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the owned items", new Emulator.Condition() {
			public boolean holds() {
				return titles(storage).equals("Hats, Red hat(1) 250 Ken, Blue hat(1) 350 Ken");
			}
		}, 5000);
		Emulator.press(Emulator.DOWN); // the Red hat
		String[] actions = { Strings.getInstance().equipLabel, Strings.getInstance().takeOffLabel };
		for (int i = 0; i < actions.length; i++) {
			Emulator.press(Emulator.FIRE); // its menu
			JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, actions[i]); // cmd 45
			waitForText(Strings.getInstance().commitChangeSuccessText);
			assertEquals(actions[i], i == 0, Emulator.server.worn.contains("alice " + redHat.id));
			ContactJobsTest.closeDialog();
		}

		Emulator.press(Emulator.FIRE);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().sellItemLabel);
		waitForText("250 Ken?");
		Emulator.press(Emulator.FIRE); // yes (cmd 43)
		waitForText(Strings.getInstance().sellItemSuccessText);
		assertEquals(Arrays.asList(blueHat), Emulator.server.owned.get("alice"));
		ContactJobsTest.closeDialog(); // OK: the storage again (cmd 47)
		Emulator.waitFor("the storage again", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof LevelSelectScreen && MainCanvas.getCurrentScreen() != storage
						&& titles((PagedListScreen) MainCanvas.getCurrentScreen()).equals("Hats");
			}
		}, 8000);
		final PagedListScreen after = (PagedListScreen) MainCanvas.getCurrentScreen();
		Emulator.press(Emulator.FIRE);
		Emulator.waitFor("the Blue hat alone", new Emulator.Condition() {
			public boolean holds() {
				return titles(after).equals("Hats, Blue hat(1) 350 Ken");
			}
		}, 5000);

		Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.FIRE);
		JobSteps.row(MainCanvas.getCurrentScreen().overlayItems, Strings.getInstance().sellItemLabel);
		waitForText("350 Ken?");
		Emulator.press(Emulator.FIRE);
		waitForText(Strings.getInstance().sellItemSuccessText);
		ContactJobsTest.closeDialog();
		waitForText(Strings.getInstance().noItemsText);
		assertTrue(Emulator.server.owned.get("alice").isEmpty());
		ContactJobsTest.closeDialog();
		Emulator.waitFor("the game tab, logged in", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof GameBox && MainCanvas.openDialog == null;
			}
		}, 3000);
		assertTrue(Emulator.server.accounts.get("alice").online());
	}

	/* Three eggs kept in the record store from an earlier run; breaking one is refused without Ken, then, with Ken put on alice's account, wins the stand-in's prize. */
	@Test
	public void t6_eggGameBreaksAnEggWithKen() throws Exception {
		SettingsStore.values[51] = "3";
		SettingsStore.getInstance().saveValues();
		JobSteps.restart();
		gameTab(1); // egg game
		Emulator.waitFor("the egg game", new Emulator.Condition() {
			public boolean holds() {
				return MainCanvas.getCurrentScreen() instanceof TreasureGameScreen;
			}
		}, 3000);
		assertEquals(3, MainCanvas.eggCount);
		Emulator.press(Emulator.FIRE); // Start: the first time says what an egg costs
		JobSteps.waitForDialog("the egg price");
		assertTrue(JobSteps.dialogText(), JobSteps.norm(JobSteps.dialogText()).indexOf("Ken") >= 0);
		Emulator.press(Emulator.FIRE);
		Emulator.press(Emulator.RIGHT); // the second egg
		Emulator.press(Emulator.FIRE); // break it (cmd 68): alice has no Ken
		waitForText(Strings.getInstance().notEnoughMoneyError);
		assertTrue(Emulator.server.refused.contains("68 alice"));
		assertEquals(3, MainCanvas.eggCount);

		synchronized (Emulator.server) {
			Emulator.server.ken.put("alice", Emulator.server.ken.get("alice") + 1000);
			Emulator.server.eggPrizes.add(new String[] { "Gold hammer", "h7" });
		}
		ContactJobsTest.closeDialog();
		Emulator.press(Emulator.FIRE); // break it (cmd 68)
		waitForText(Strings.getInstance().youJustWinText + " Gold hammer");
		assertEquals(2, MainCanvas.eggCount);
		assertEquals(Long.valueOf(200), Emulator.server.ken.get("alice"));
	}
}
