package unnamed;

import calrarel.CalraRel;

/*
 * OK of the VIP dialogs paid with Ken (hub hideBuddy: type 21, the VIP symbol and the server's packs;
 * showBuddy: type 22, the packs): cmd 125 asks the server for the checked pack (its days) with the symbol
 * (0: the one the nick has) for the nick; the server answers S 125 "You just got VIP ..." or S 0 code 39
 * "Not enough money". One of the hub's tasks (au..bv).
 */
class VipKenAction implements Task {
	final String target;
	final boolean withSymbol;

	static {
		CalraRel.classLoaded("bu");
	}

	VipKenAction(String target, boolean withSymbol) {
		this.target = target;
		this.withSymbol = withSymbol;
	}

	public void run() {
		int pack = MenuScreen.items.length - 1;
		for (int i = 0; i < MenuScreen.items.length; i++) {
			if (MenuScreen.items[i].checked) {
				pack = i;
				break;
			}
		}
		int symbol = this.withSymbol ? Integer.parseInt(MainCanvas.picker.getSelectedLabel()) : 0;
		MainCanvas.closeDialog();
		MainCanvas.showWaiting();
		ServerSession.getInstance().sendItemLevel(this.target, ChatUtil.intCache[pack], (short) symbol);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bu");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
